package com.miretix.module_download.cos

/**
 * 腾讯云结果回调
 */
interface CosResultInterface {
    /**
     * 上传成功
     */
    fun uploadSuccess(cosFileBean: CosFileBean, url: String)

    /**
     * 上传失败
     */
    fun uploadFail(cosFileBean: CosFileBean)

    /**
     * 删除成功
     */
    fun deleteSuccess(cosFileBean: CosFileBean)

    /**
     * 删除失败
     */
    fun deleteFail(cosFileBean: CosFileBean)
}
