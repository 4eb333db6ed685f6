/*
 * Deletes a device from a crowd through the view model's API and maps every outcome to an
 * OldResponseResult. A "401" reply is logged, cancels the calling scope and navigates to login,
 * but is still returned. Gson or org.json parse errors give "5000" with an empty message. Other
 * exceptions give "1000" carrying the exception message.
 */
package com.miretix.robotmanager.ui.robot

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONException

suspend fun CoroutineScope.unbindRobotApiCall(
    vm: RobotViewModel,
    crowdId: Long,
    deviceId: String
): OldResponseResult<String> {


    return try {
        val queryResult = vm.mApi.delRobot(crowdId, deviceId)
        if (queryResult.msgCode == "401") {
            XLog.e("ApiCaller - request auth invalid")
            // Cancels the caller's scope without throwing here, so queryResult is still returned
            // below.
            cancel()
            //需要登录
            ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
        }

        queryResult
    } catch (e: JSONException) {
        XLog.e("ApiCaller - jsonException", e)
        OldResponseResult("5000", "")
    } catch (e: JsonParseException) {
        XLog.e("ApiCaller - jsonException", e)
        OldResponseResult("5000", "")
    } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
        throw cancellation
    } catch (e: Exception) {
        XLog.e("ApiCaller - request error", e)
        OldResponseResult("1000", e.message)
    }

}
