/*
 * Callback for upload and delete outcomes; each method receives the CosFileBean concerned, and an
 * upload success also gets a url.
 */
package com.miretix.libcommon.cos

interface CosResultInterface {


     fun uploadSuccess(cosFileBean: CosFileBean,url:String)

     fun uploadFail(cosFileBean: CosFileBean,message:String="")


     fun deleteSuccess(cosFileBean: CosFileBean)


     fun deleteFail(cosFileBean: CosFileBean,message:String="")



}
