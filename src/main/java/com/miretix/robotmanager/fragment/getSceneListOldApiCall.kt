/*
 * Fetches the scene list for crowId through the view model's API and returns its response. JSON
 * parse failures come back as code "5000" and other request errors as code "1000" instead of being
 * thrown. A msgCode of "401" also cancels the calling scope and opens the login route.
 */
package com.miretix.robotmanager.fragment

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.robotmanager.bean.SceneList
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONException

suspend fun CoroutineScope.getSceneListOldApiCall(viewModel: SmartHomeViewModel,crowId: Long): OldResponseResult<List<SceneList>> {
    return try {
        viewModel.mApi.getscenelist(crowId).apply {
            // auth expired: stop this scope and send the user to the login page
            if (msgCode == "401") {
                XLog.e(
                    "ApiCaller - request auth invalid"
                )
                // cancel() does not throw here, so the 401 response is still returned to the
                // caller after navigation.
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
        // Rethrown ahead of the catch-all below, which would otherwise turn cancellation into a
        // "1000" result.
        throw ex
    } catch (ex: Exception) {
        XLog.e("ApiCaller - request error", ex)
        OldResponseResult("1000", ex.message)
    }
}
