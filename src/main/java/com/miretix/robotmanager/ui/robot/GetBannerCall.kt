/*
 * Fetches the banner list as strings through IHomeService and wraps every outcome in an
 * OldResponseResult: parse errors from org.json or Gson become "5000", other exceptions become
 * "1000" with their message, and cancellation is rethrown.
 */
package com.miretix.robotmanager.ui.robot

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.robotmanager.net.IHomeService
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONException

internal suspend fun CoroutineScope.getBannerCall(
    api: IHomeService
): OldResponseResult<List<String>> {
    val result: OldResponseResult<List<String>> = try {
        api.getBananerList()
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
    // Only the string msgCode is checked for 401; on a match the receiver scope is cancelled and
    // the login route opened, and the server's result is still returned.
    if (result.msgCode == "401") {
        XLog.e("ApiCaller - request auth invalid")
        cancel()
        ARouter.getInstance().build("/LibCommon/NeedLogin")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }
    return result
}
