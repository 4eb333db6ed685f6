/*
 * Reacts to update-check results delivered through EventBus. An available update either starts an
 * UpdateUtils.MyThread or passes the apk URL to UpdateService, depending on the UpdateUtils
 * download type, and no update shows a toast. Registration is in initData and unregistration in
 * onDestroy, so a subclass that overrides initData must call super to receive events.
 */
package com.miretix.module_download.activity

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_download.UpdateService
import com.miretix.module_download.UpdateUtils
import com.miretix.module_download.bean.DownloadType
import com.miretix.module_download.bean.SmartEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseUploadActivity<T : ViewBinding, VM : ViewModel> : BaseActivity<T, VM>() {

    var dialogThread: UpdateUtils.MyThread? = null

    override fun initView() {
    }

    override fun initData() {
        // The subscriber is sticky, so a result posted before this call is still delivered here.
        EventBus.getDefault().register(this)
    }


    // 处理更新检查结果事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(eventObject: SmartEvent) {
        val event = eventObject.event

        if (event is SmartEvent.Update) {
            if (UpdateUtils.get().downType == DownloadType.FRONT) {
                dialogThread = UpdateUtils.MyThread(this, event.data)
                dialogThread!!.start()
            } else {
                val load = UpdateService(this)
                load.download(event.data.apkUrl)
            }
        } else if (event is SmartEvent.UpdateNo) {
            showToast("当前已是最新版本")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dialogThread != null) {
            // Stops a running FRONT-path thread so it does not outlive the screen.
            dialogThread!!.interrupt()
            dialogThread = null
        }
        EventBus.getDefault().unregister(this)
    }
}
