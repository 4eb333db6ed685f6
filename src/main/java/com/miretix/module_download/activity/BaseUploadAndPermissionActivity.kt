package com.miretix.module_download.activity

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.miretix.libcommon.activity.BasePermissionsActivity
import com.miretix.module_download.UpdateService
import com.miretix.module_download.UpdateUtils
import com.miretix.module_download.bean.DownloadType
import com.miretix.module_download.bean.apkResponse

abstract class BaseUploadAndPermissionActivity<T : ViewBinding, VM : ViewModel> : BasePermissionsActivity<T, VM>() {

    var dialogThread: UpdateUtils.MyThread? = null

    override fun onDestroy() {
        super.onDestroy()
        if (dialogThread != null) {
            dialogThread!!.interrupt()
            dialogThread = null
        }
        // A screen below, resumed before this one is destroyed, keeps its own callback.
        if (UpdateUtils.get().getUpdateCallback() == callback) UpdateUtils.get().removeAllUpdateCallback()
    }

    override fun initView() {
        super.initView()
        // Called after super.initView(); the callback is dropped again in onDestroy.
        UpdateUtils.get().setUpdateCallback(callback)
    }

    override fun onResume() {
        super.onResume()
        // UpdateUtils holds one callback: the screen in front takes it back from one closed above.
        UpdateUtils.get().setUpdateCallback(callback)
    }

    var callback: UpdateUtils.UpdateCallback = object : UpdateUtils.UpdateCallback {

        override fun onUpdate(date: apkResponse) {
            if (UpdateUtils.get().downType == DownloadType.FRONT) {
                dialogThread = UpdateUtils.MyThread(this@BaseUploadAndPermissionActivity, date)
                dialogThread!!.start()
            } else {
                val load = UpdateService(this@BaseUploadAndPermissionActivity)
                load.download(date.apkUrl)
            }
        }

        override fun NoUpdate() {
            // runOnUiThread posts the toast to the UI thread, whichever thread calls NoUpdate.
            runOnUiThread { showToast("已是最新版本") }
        }
    }
}
