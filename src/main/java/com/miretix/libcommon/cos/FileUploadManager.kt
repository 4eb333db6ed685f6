/*
 * Keeps one process-wide BaseCosManager, built from a token url on the first init call.
 */
package com.miretix.libcommon.cos

object FileUploadManager {
    var mCosManager: BaseCosManager? = null
        private set

    fun initUploadManager(ossTokenUrl:String){
       // Later calls keep the first manager, whatever url they pass.
       if(mCosManager == null) {
           mCosManager = AliCosManager(ossTokenUrl)
       }
    }

}
