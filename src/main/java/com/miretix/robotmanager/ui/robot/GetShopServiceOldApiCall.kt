/*
 * Fetches the home company service classifies through mApi.findHomeCompanyClassifies(1) and
 * returns an OldResponseResult. Gson or org.json parse errors give code "5000" with an empty
 * message, and other failures give "1000" with the exception message. A reply whose msgCode is
 * "401" starts the logout path before it is returned.
 */
package com.miretix.robotmanager.ui.robot

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.robotmanager.bean.CompanyService
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import org.json.JSONException

// old api
suspend fun CoroutineScope.getShopServiceOldApiCall(model : RobotViewModel) : OldResponseResult<List<CompanyService>> {
    val result = try {
        model.mApi.findHomeCompanyClassifies(1)
    } catch (e: JSONException) {
        XLog.e("ApiCaller - jsonException", e)
        return OldResponseResult("5000", "")
    }catch (e: JsonParseException) {
        XLog.e("ApiCaller - jsonException", e)
        return OldResponseResult("5000", "")
    }catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
        throw cancellation
    }catch (e: Exception) {
        XLog.e("ApiCaller - request error", e)
        return OldResponseResult("1000", e.message)
    }
    return result
            .apply {
                // The reply is still returned, but its scope is cancelled first, so the caller's
                // next suspension point throws CancellationException.
                if ("401" == msgCode) {
                    XLog.e("ApiCaller - request auth invalid")
                    // 登录失效，取消当前协程作用域
                    this@getShopServiceOldApiCall.cancel()
                    // 跳转登录页
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
            }
}
