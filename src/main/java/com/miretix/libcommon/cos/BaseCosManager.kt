/*
 * Base for upload managers: it keeps the listener list that results are reported to and declares
 * an asynchronous upload, a suspending updateSync with a nullable result, and delete.
 */
package com.miretix.libcommon.cos

import android.content.Context

/**
 *desc   : 客户端直传 基类
 */
abstract class BaseCosManager {

    // 监听接口.
    var cosResultInterface = mutableListOf<CosResultInterface>()

    fun addCosResultCallBack(callback: CosResultInterface) {
        // contains compares with equals, so adding the same listener twice registers it once and
        // it is notified once.
        if (!cosResultInterface.contains(callback)) {
            cosResultInterface.add(callback)
        }
    }

    fun removeCosResultCallback(callback: CosResultInterface) {
        if (cosResultInterface.contains(callback)) {
            cosResultInterface.remove(callback)
        }
    }

    abstract fun upload(context: Context, cosFileBean: CosFileBean)

    abstract suspend fun updateSync(context: Context, cosFileBean: CosFileBean): String?

    abstract fun delete(context: Context, cosFileBean: CosFileBean)
}
