/*
 * ARouter interceptor with priority 1 that logs each navigation's postcard and passes it on
 * unchanged.
 */
package com.miretix.libcommon.interceptor

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.elvishew.xlog.XLog

/**
 * 打印日志的拦截器
 * name 拦截器的名字
 * priority 拦截器的优先级
 */
@Interceptor(name = "startLog", priority = 1)
class LogInterceptorImpl: IInterceptor {
    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        XLog.i("路由页面$postcard")
        // Handing on the same postcard lets navigation proceed unaltered; a null callback is
        // skipped.
        callback?.onContinue(postcard)
    }

    override fun init(context: Context?) {}

}
