/*
 * Intercepts ARouter navigations: a route whose path contains LibCommon/NeedLogin becomes a forced
 * logout. The stored user info and both tokens are cleared, the login route opens and the original
 * navigation is interrupted. Every other route continues unchanged.
 */
package com.miretix.robotmanager.interceptor

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.miretix.robotmanager.utils.DataSaveUtils

@Interceptor(name = "needLogin", priority = 2)
class LogInterceptorImpl : IInterceptor {

    override fun init(context: Context?) {}

    override fun process(postcard: Postcard, callback: InterceptorCallback?) {
        // This is a substring match, so a longer path that merely contains this segment also
        // triggers the logout.
        if (postcard.path.toString().contains("LibCommon/NeedLogin")) {
            DataSaveUtils.USER_INFO_JSON = ""
            DataSaveUtils.TOKEN = ""
            SharedPreferencesUtils.TOKEN = ""
            // NEW_TASK together with CLEAR_TASK drops the existing activity stack, so Back cannot
            // return to screens of the cleared session.
            ARouter.getInstance().build("/Owner/Login").withFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            ).navigation()
            callback?.onInterrupt(null)
            return
        }
        callback?.onContinue(postcard)
    }

}
