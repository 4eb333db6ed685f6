/*
 * Fetches one smart device's detail by id, following the same pattern as the scene-list call. A
 * msgCode of "401" cancels the receiver scope and routes to the login page. JSON parse errors
 * return code "5000" with an empty message, and other exceptions return "1000" with their message.
 */
package com.miretix.robotmanager.fragment

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.robotmanager.bean.deviceDetail
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONException

suspend fun CoroutineScope.getSmartDeviceDetailOldApiCall(viewModel: SmartHomeViewModel,
                                                          id: Long
): OldResponseResult<deviceDetail> {
    return try {
        viewModel.mApi.getdeviceDetail(id)
            .apply {
                // auth expired: stop this scope and send the user to the login page
                if (msgCode == "401") {
                    XLog.e(
                        "ApiCaller - request auth invalid"
                    )
                    cancel()
                    // FLAG_ACTIVITY_NEW_TASK lets the login activity start even when no Activity
                    // context is passed to navigation().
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
        // Kept ahead of the Exception catch so that coroutine cancellation still propagates to the
        // caller.
        throw ex
    } catch (ex: Exception) {
        XLog.e("ApiCaller - request error", ex)
        OldResponseResult("1000", ex.message)
    }
}
