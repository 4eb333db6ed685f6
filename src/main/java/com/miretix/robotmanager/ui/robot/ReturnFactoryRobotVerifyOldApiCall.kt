/*
 * Submits a verification code and username to mApi.returnFactoryRobot_verify2 to confirm a
 * return-to-factory request, using the old API's OldResponseResult<String> shape. Errors follow
 * the same mapping as the other old-API callers, "5000" for parse failures and "1000" otherwise,
 * while cancellation passes through.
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

// old api，验证码验证返航工厂
suspend fun CoroutineScope.returnFactoryRobotVerifyOldApiCall(model: RobotViewModel, code: String, username: String): OldResponseResult<String> {
    val result = try {
        model.mApi.returnFactoryRobot_verify2(code, username)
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
                // Only msgCode is compared here. A 401 cancels the receiver scope and then opens
                // the login route with FLAG_ACTIVITY_NEW_TASK, since navigation() is given no
                // Activity context.
                if ("401" == msgCode) {
                    XLog.e("ApiCaller - request auth invalid")
                    // 登录失效，取消当前协程作用域
                    this@returnFactoryRobotVerifyOldApiCall.cancel()
                    // 跳转登录页
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
            }
}
