package com.miretix.robotmanager.fragment

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.robotmanager.bean.AppliancesRoom
import com.elvishew.xlog.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * 获取所有房间数据
 */
suspend fun SmartHomeViewModel.allRoomListRequest(
    scope: CoroutineScope
): OldResponseResult<List<AppliancesRoom>> {
    // Catch order matters. JSON parse errors must come before Exception to give "5000" with an
    // empty message. Cancellation is rethrown. Any other failure gives "1000" with e.message, which
    // may be null.
    val result: OldResponseResult<List<AppliancesRoom>> = try {
        mApi.getroomlist_all()
    } catch (jsonException: org.json.JSONException) {
        XLog.e("ApiCaller - jsonException", jsonException)
        return OldResponseResult("5000", "")
    } catch (jsonException: com.google.gson.JsonParseException) {
        XLog.e("ApiCaller - jsonException", jsonException)
        return OldResponseResult("5000", "")
    } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
        throw cancellation
    } catch (e: Exception) {
        XLog.e("ApiCaller - request error", e)
        return OldResponseResult("1000", e.message)
    }
    if (result.msgCode == "401") {
        XLog.e("ApiCaller - request auth invalid")
        scope.cancel()
        // NEW_TASK lets the login screen start without an Activity context.
        ARouter.getInstance()
            .build("/LibCommon/NeedLogin")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }
    return result
}
