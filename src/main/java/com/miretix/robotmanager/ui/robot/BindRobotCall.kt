/*
 * Sends a bind request for a user and device through IHomeService and folds every outcome into an
 * OldResponseResult, so callers can branch on msgCode alone. A reply whose msgCode is "401" also
 * cancels the calling scope and opens the login route, yet is still returned.
 */
package com.miretix.robotmanager.ui.robot

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.robotmanager.net.IHomeService
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONException

internal suspend fun CoroutineScope.bindRobotCall(
    api: IHomeService,
    userId: Long,
    deviceId: String
): OldResponseResult<Any> {
    // Errors never propagate to the caller: parse failures map to "5000", and any other exception
    // maps to "1000" with its message. Coroutine cancellation is rethrown.
    val result: OldResponseResult<Any> = try {
        api.bindRobot(userId, deviceId)
    } catch (jsonException: JSONException) {
        XLog.e("ApiCaller - jsonException", jsonException)
        return OldResponseResult("5000", "")
    } catch (jsonException: JsonParseException) {
        XLog.e("ApiCaller - jsonException", jsonException)
        return OldResponseResult("5000", "")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        XLog.e("ApiCaller - request error", e)
        return OldResponseResult("1000", e.message)
    }
    if (result.msgCode == "401") {
        XLog.e("ApiCaller - request auth invalid")
        // cancel() only marks the receiver scope as cancelled and does not throw here, so the
        // navigation and the return below still run.
        cancel()
        ARouter.getInstance().build("/LibCommon/NeedLogin")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }
    return result
}
