/*
 * Calls recordLastHomeKit on the view model's mApi and hands back its ResponseResult. Cancellation
 * is rethrown, and every other exception is logged and turned into a result. Unlike the older
 * wrappers, this one treats either a numeric code of 401 or a msgCode of "401" as an expired
 * session.
 */
package com.miretix.robotmanager.fragment

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ResponseResult
import com.elvishew.xlog.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal suspend fun CoroutineScope.recordLastHomeKitApiCall(
    model: SmartHomeViewModel,
    useId: Long,
    crowId: Long
): ResponseResult<Any> {
    val result = try {
        model.mApi.recordLastHomeKit(useId, crowId)
    } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
        throw cancellation
    } catch (e: Exception) {
        XLog.e("ApiCaller - request error", e)
        // The failed result is built from the exception itself rather than from a fixed code
        // string.
        return ApiCall.ApiException.build(e).toResponse()
    }
    // An expired session cancels the caller and opens the login screen
    if (result.code == 401 || "401" == result.msgCode) {
        XLog.e("ApiCaller - request auth invalid")
        cancel()
        ARouter.getInstance().build("/LibCommon/NeedLogin")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }
    return result
}
