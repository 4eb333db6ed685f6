/*
 * Fetches the HomekitBean list for useId; with no separate parse-error branch, every exception
 * except cancellation is turned into a ResponseResult by
 * ApiCall.ApiException.build(e).toResponse().
 */
package com.miretix.robotmanager.fragment

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ResponseResult
import com.miretix.robotmanager.bean.HomekitBean
import com.elvishew.xlog.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun SmartHomeViewModel.homeListRequest(
    scope: CoroutineScope, useId: Long
): ResponseResult<List<HomekitBean>> {
    val result: ResponseResult<List<HomekitBean>> = try {
        mApi.getHomeKit(useId)
    } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
        throw cancellation
    } catch (e: Exception) {
        XLog.e("ApiCaller - request error", e)
        return ApiCall.ApiException.build(e).toResponse()
    }
    // Either the numeric code 401 or msgCode "401" counts as lost login; the scope is cancelled
    // and the login route opened, but the result is still returned.
    if (result.code == 401 || result.msgCode=="401") {
        XLog.e("ApiCaller - request auth invalid")
        scope.cancel()
        ARouter.getInstance()
            .build("/LibCommon/NeedLogin")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }
    return result
}
