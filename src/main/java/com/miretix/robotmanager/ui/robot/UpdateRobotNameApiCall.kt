/*
 * Sends a prepared request body to rename a robot and wraps the reply or any error in an
 * OldResponseResult. When the reply code is "401", it logs, cancels the caller's scope, opens the
 * login screen with a new-task flag and still returns the reply. Parse errors map to "5000", other
 * failures to "1000" with the message, and cancellation propagates.
 */
package com.miretix.robotmanager.ui.robot

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.RequestBody
import org.json.JSONException

suspend fun CoroutineScope.updateRobotNameApiCall(
    vm: RobotViewModel,
    body: RequestBody
):
        OldResponseResult<String> {

    return try {
        val updateResult = vm.mApi.updateRobotName(body)
        if (updateResult.msgCode == "401") {
            XLog.e("ApiCaller - request auth invalid")
            // The scope is marked cancelled, but this call still finishes and hands back
            // updateResult.
            cancel()
            //需要登录
            ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
        }

        updateResult
    } catch (e: JSONException) {
        XLog.e("ApiCaller - jsonException", e)
        OldResponseResult("5000", "")
    } catch (e: JsonParseException) {
        XLog.e("ApiCaller - jsonException", e)
        OldResponseResult("5000", "")
    } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
        // Rethrown before the broad catch so the coroutine's cancellation is not reported as a
        // request error.
        throw cancellation
    } catch (e: Exception) {
        XLog.e("ApiCaller - request error", e)
        OldResponseResult("1000", e.message)
    }
}
