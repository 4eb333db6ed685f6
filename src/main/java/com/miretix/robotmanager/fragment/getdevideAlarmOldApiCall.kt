/*
 * Fetches alarm items for a device, passing the nullable crowdId through as given, and returns the
 * API's response unchanged unless the call throws. Auth expiry, parse errors and other failures
 * are handled as in the other OldApiCall helpers, with codes "5000" and "1000" for failures.
 */
package com.miretix.robotmanager.fragment

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.robotmanager.bean.talarmInfositem
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONException

suspend fun CoroutineScope.getdevideAlarmOldApiCall(viewModel: SmartHomeViewModel,crowdId: Long?,deviceId: String): OldResponseResult<List<talarmInfositem>> {
    return try {
        viewModel.mApi.getdevideAlarm(crowdId,deviceId)
            .apply {
                // auth expired: stop this scope and send the user to the login page
                if (msgCode == "401") {
                    XLog.e(
                        "ApiCaller - request auth invalid"
                    )
                    // Cancels the scope this function extends, so other work in that scope stops,
                    // while this response is still returned.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()

                }
            }
    } catch (ex: JSONException) {
        XLog.e("ApiCaller - jsonException", ex)
        OldResponseResult("5000", "")
    } catch (ex: JsonParseException) {
        XLog.e("ApiCaller - jsonException", ex)
        OldResponseResult("5000", "")
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Exception) {
        XLog.e("ApiCaller - request error", ex)
        // ex.message may be null, so callers can get a "1000" result whose message is null.
        OldResponseResult("1000", ex.message)
    }
}
