/*
 * Calls mApi.controldevice with id and action and returns its OldResponseResult. A thrown JSON or
 * Gson parse error becomes code "5000" with an empty message, and any other exception becomes
 * "1000". A "401" msgCode cancels the passed scope and opens the login route, yet the result is
 * still returned to the caller.
 */
package com.miretix.robotmanager.fragment

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.elvishew.xlog.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun SmartHomeViewModel.controlDeviceRequest(
    scope: CoroutineScope,
    id: Long,
    action: Boolean
): OldResponseResult<String> {
    val result: OldResponseResult<String> = try {
        mApi.controldevice(id, action)
    } catch (jsonException: org.json.JSONException) {
        XLog.e("ApiCaller - jsonException", jsonException)
        return OldResponseResult("5000", "")
    } catch (jsonException: com.google.gson.JsonParseException) {
        XLog.e("ApiCaller - jsonException", jsonException)
        return OldResponseResult("5000", "")
    } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
        // Rethrown so coroutine cancellation is not reported as a "1000" failure.
        throw cancellation
    } catch (e: Exception) {
        XLog.e("ApiCaller - request error", e)
        return OldResponseResult("1000", e.message)
    }
    if (result.msgCode == "401") {
        XLog.e("ApiCaller - request auth invalid")
        scope.cancel()
        ARouter.getInstance()
            .build("/LibCommon/NeedLogin")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }
    return result
}
