/*
 * ARouter degrade service registered under the SERVICE_DEGRADE path, which logs an error naming
 * the route path when navigation finds no target.
 */
package com.miretix.libcommon.service

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.DegradeService
import com.elvishew.xlog.XLog
import com.miretix.libcommon.ARouterPath

@Route(path = ARouterPath.SERVICE_DEGRADE)
class DegradeServiceImpl : DegradeService {
    override fun onLost(context: Context?, postcard: Postcard?) {
        // A null postcard makes the logged path the text null.
        XLog.e("未找到页面" + postcard?.path)
    }

    override fun init(context: Context?) {

    }
}
