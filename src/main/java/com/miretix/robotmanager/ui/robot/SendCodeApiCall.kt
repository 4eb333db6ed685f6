/*
 * Requests a verification code for a phone number through the view model's API and never lets an
 * ordinary error escape. A "401" reply logs, cancels the calling scope and opens the login route,
 * yet is still returned. JSON parse failures become "5000" with an empty message, other exceptions
 * "1000" with their message, and cancellation is rethrown.
 */
package com.miretix.robotmanager.ui.robot

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONException

suspend fun CoroutineScope.sendCodeApiCall(viewModel: RobotViewModel, phone: String): OldResponseResult<Any> {
    return try {
        val responseResult = viewModel.mApi.postPhoneCode(phone, 0)
        if (responseResult.msgCode == "401") {
            XLog.e("ApiCaller - request auth invalid")
            // cancel() only marks the scope cancelled; execution continues and the response is
            // still returned.
            cancel()
            //需要登录
            ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
        }

        responseResult
    } catch (e: JSONException) {
        XLog.e("ApiCaller - jsonException", e)
        OldResponseResult("5000", "")
    } catch (e: JsonParseException) {
        XLog.e("ApiCaller - jsonException", e)
        OldResponseResult("5000", "")
    } catch (e: Exception) {
        // Needed because the generic catch would otherwise swallow coroutine cancellation.
        if (e is CancellationException) throw e
        XLog.e("ApiCaller - request error", e)
        OldResponseResult("1000", e.message)
    }
}
