/*
 * Turns the putLinklist request on the view model's mApi into an OldResponseResult that never
 * throws except on cancellation. Parse failures from org.json or Gson become code "5000" with an
 * empty body. Any other exception becomes "1000" carrying its message. A "401" reply opens the
 * login route and is still returned.
 */
package com.miretix.robotmanager.fragment

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import okhttp3.RequestBody
import org.json.JSONException

internal suspend fun CoroutineScope.putLinklistOldApiCall(
    model: SmartHomeViewModel,
    body: RequestBody,
    crowdId: Long,
    apId: Long,
    cmdcode: String
): OldResponseResult<String> {
    val result = try {
        model.mApi.putLinklist(body, crowdId, apId, cmdcode)
    } catch (e: JSONException) {
        XLog.e("ApiCaller - jsonException", e)
        return OldResponseResult("5000","")

    } catch (e: JsonParseException) {
        XLog.e("ApiCaller - jsonException", e)
        return OldResponseResult("5000","")

    } catch (e: CancellationException) {
        // This must stay ahead of the Exception branch, which would otherwise catch it and turn
        // cancellation into a "1000" result.
        throw e
    } catch (e: Exception) {
        XLog.e("ApiCaller - request error", e)
        return OldResponseResult("1000",e.message)
    }
    // An expired session cancels the caller and opens the login screen
    if ("401" == result.msgCode) {
        XLog.e("ApiCaller - request auth invalid")
        // This cancels the receiver scope, not just this call; the function keeps running and
        // returns the result below.
        cancel()
        ARouter.getInstance().build("/LibCommon/NeedLogin")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }
    return result
}
