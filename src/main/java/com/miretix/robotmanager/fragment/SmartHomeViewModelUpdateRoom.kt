/*
 * Sends a room update through mApi.updateroom and reports the outcome as an OldResponseResult.
 * JSON parse errors give "5000" with an empty body. Other exceptions give "1000" with the message.
 * Cancellation passes through unchanged. A reply whose msgCode is "401" cancels the calling scope
 * and opens the login screen.
 */
package com.miretix.robotmanager.fragment

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.RequestBody
import org.json.JSONException

internal suspend fun CoroutineScope.updateRoomOldApiCall(
    model: SmartHomeViewModel,
    body: RequestBody
): OldResponseResult<String> {
    val result = try {
        model.mApi.updateroom(body)
    } catch (e: JSONException) {
        XLog.e("ApiCaller - jsonException", e)
        return OldResponseResult("5000","")

    } catch (e: JsonParseException) {
        XLog.e("ApiCaller - jsonException", e)
        return OldResponseResult("5000","")

    } catch (e: CancellationException) {
        // If this branch sat after the Exception branch, cancellation would be swallowed and
        // reported as "1000".
        throw e
    } catch (e: Exception) {
        XLog.e("ApiCaller - request error", e)
        return OldResponseResult("1000",e.message)
    }
    // An expired session cancels the caller and opens the login screen
    if ("401" == result.msgCode) {
        XLog.e("ApiCaller - request auth invalid")
        // The scope is cancelled before navigating, and this call then falls through to return the
        // "401" result.
        cancel()
        ARouter.getInstance().build("/LibCommon/NeedLogin")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }
    return result
}
