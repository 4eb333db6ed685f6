/*
 * Looks up one robot's RobotInfo by device id through IHomeService. JSON parse failures become
 * "5000" and other exceptions become "1000" rather than being thrown, while coroutine cancellation
 * passes through.
 */
package com.miretix.robotmanager.ui.robot

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.robotmanager.bean.RobotInfo
import com.miretix.robotmanager.net.IHomeService
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONException

internal suspend fun CoroutineScope.getRobotInfoCall(
    api: IHomeService,
    deviceId: String
): OldResponseResult<RobotInfo> {
    val result: OldResponseResult<RobotInfo> = try {
        api.getRobotByDeviceCode(deviceId)
    } catch (jsonException: JSONException) {
        XLog.e("ApiCaller - jsonException", jsonException)
        return OldResponseResult("5000", "")
    } catch (jsonException: JsonParseException) {
        XLog.e("ApiCaller - jsonException", jsonException)
        return OldResponseResult("5000", "")
    } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
        throw cancellation
    } catch (e: Exception) {
        XLog.e("ApiCaller - request error", e)
        return OldResponseResult("1000", e.message)
    }
    // A 401 cancels the scope this call runs in, so later work in it stops at its next suspension
    // point; the login route is then opened and the result returned.
    if (result.msgCode == "401") {
        XLog.e("ApiCaller - request auth invalid")
        cancel()
        ARouter.getInstance().build("/LibCommon/NeedLogin")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }
    return result
}
