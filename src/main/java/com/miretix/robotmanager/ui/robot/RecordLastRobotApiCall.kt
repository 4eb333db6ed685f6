/*
 * Records the last used robot for a crowid and deviceId through mApi.recordLastRobot and returns
 * the reply as a ResponseResult<Any>. Failures other than cancellation are turned into a result by
 * ApiCall.ApiException, so callers receive a value instead of an exception.
 */
package com.miretix.robotmanager.ui.robot

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ResponseResult
import com.elvishew.xlog.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

suspend fun CoroutineScope.recordLastRobotApiCall(
    model: RobotViewModel,
    crowid: Long,
    deviceId: String
): ResponseResult<Any> {
    val result = try {
        model.mApi.recordLastRobot(crowid, deviceId)
    } catch (cancellation: kotlin.coroutines.cancellation.CancellationException) {
        throw cancellation
    } catch (e: Exception) {
        XLog.e("ApiCaller - request error", e)
        return ApiCall.ApiException.build(e).toResponse()
    }
    return result
        .apply {
            // Unlike the old-API callers, this checks both the numeric code and msgCode, so either
            // form of 401 starts the logout path.
            if (code == 401 || "401" == msgCode) {
                XLog.e("ApiCaller - request auth invalid")
                // 登录失效，取消当前协程作用域
                this@recordLastRobotApiCall.cancel()
                // 跳转登录页
                ARouter.getInstance().build("/LibCommon/NeedLogin")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
            }
        }
}
