/*
 * Sends a return-to-factory request for one robot, named by crowdid and deviceid, through the old
 * API and returns the reply as an OldResponseResult<String>. Gson or org.json parse failures map
 * to code "5000" with an empty message. Any other error except cancellation maps to "1000" with
 * the exception's message, which may be null.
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

// old api，返航工厂
suspend fun CoroutineScope.returnFactoryRobotOldApiCall(model: RobotViewModel, crowdid: Long, deviceid: String) : OldResponseResult<String> {
    val result = try {
        model.mApi.returnFactoryRobot(crowdid, deviceid)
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
                if ("401" == msgCode) {
                    XLog.e("ApiCaller - request auth invalid")
                    // 登录失效，取消当前协程作用域
                    this@returnFactoryRobotOldApiCall.cancel()
                    // 跳转登录页
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
            }

}
