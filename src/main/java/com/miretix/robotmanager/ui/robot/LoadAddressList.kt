/*
 * Fetches a robot's addresses by serial number on the IO dispatcher. It then posts to the view
 * model's LiveData either the addresses or an empty list plus the error message.
 */
package com.miretix.robotmanager.ui.robot

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ResponseResult
import com.miretix.module_user.bean.Address
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.miretix.robotmanager.Global
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

internal suspend fun RobotViewModel.loadAddressList(sn: String) {
    //请求参数
    val requestData = JsonObject().apply {
        // For sn "R1" the body sent is {"addressType":2,"ownerId":"R1"}.
        addProperty("addressType", 2)
        addProperty("ownerId", sn)
    }

    val requestBody = RequestBody.create(
        MediaType.parse("application/json; charset=utf-8"),
        Gson().toJson(requestData)
    )

    val result: ResponseResult<ArrayList<Address>> = withContext(Dispatchers.IO) {
        val response: ResponseResult<ArrayList<Address>> = try {
            mApi.getRobotAddressList(requestBody)
        } catch (e: Exception) {
            XLog.e("ApiCaller - request error", e)
            // Any exception is turned into a ResponseResult by ApiCall.ApiException, so the
            // failure flows into the same code check below.
            return@withContext ApiCall.ApiException.build(e).toResponse()
        }
        if (response.code == 401 || response.msgCode == "401") {
            XLog.e("ApiCaller - request auth invalid")
            // Inside withContext, cancel() targets this block's own scope, the innermost receiver,
            // not any scope of RobotViewModel.
            cancel()
            ARouter.getInstance().build("/LibCommon/NeedLogin")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        }
        response
    }

    // On any non-success code, observers receive an empty list rather than the previous one, along
    // with result.msg.
    if (result.code != Global.API_CALL_SUCCESS_CODE) {
        addresssList.postValue(ArrayList())
        showMessage.postValue(result.msg)
    } else {
        addresssList.postValue(result.data)
    }
}
