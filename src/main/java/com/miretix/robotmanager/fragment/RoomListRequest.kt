/*
 * Loads the rooms for crowId from mApi.getroomlist and hands back the OldResponseResult as
 * returned, unless a thrown exception replaces it with a fixed error code. Only msgCode is checked
 * for "401"; on a match the given scope is cancelled and the login route is opened with a new-task
 * flag before the result is returned.
 */
package com.miretix.robotmanager.fragment

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.robotmanager.bean.AppliancesRoom
import com.elvishew.xlog.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.CancellationException

suspend fun SmartHomeViewModel.roomListRequest(
    scope: CoroutineScope, crowId: Long
): OldResponseResult<List<AppliancesRoom>> {
    // Failures return early: "5000" for JSON parse errors, "1000" for anything else but
    // cancellation, which is rethrown. Parse errors are caught first so the generic branch never
    // sees them.
    val result: OldResponseResult<List<AppliancesRoom>> = try {
        mApi.getroomlist(crowId)
    } catch (jsonException: org.json.JSONException) {
        XLog.e("ApiCaller - jsonException", jsonException)
        return OldResponseResult("5000", "")
    } catch (jsonException: com.google.gson.JsonParseException) {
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
        scope.cancel()
        ARouter.getInstance()
            .build("/LibCommon/NeedLogin")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }
    return result
}
