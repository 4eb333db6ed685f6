/*
 * Loads the communities for a user id on the IO dispatcher and exposes them through
 * `communityList`, or exposes the error text through `showMessage`. A thrown exception becomes a
 * response object, so the result check treats it like a server reply. A 401 reply cancels the
 * coroutine and opens the login route.
 */
package com.miretix.robotmanager.ui.test

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.net.IAppService
import com.elvishew.xlog.XLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

public class TestViewModel : BaseViewModel() {
    val mApi: IAppService = RetrofitHelper.getService("https://api.example/", IAppService::class.java, ApkType.LANDLORD)
    var communityList: MutableLiveData<List<CommunityBean>> = MutableLiveData()

    /**
     * 获取小区列表
     */
    fun getCommunityListInfo(userId: Long){
        // Launched in GlobalScope, so the request is not cancelled together with this view model.
        GlobalScope.launch {
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    mApi.findCommunityListById(userId)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    // Turns the exception into a response whose code is checked like any other
                    // reply below.
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // Authorization expired: stop and route to the login page
                if (result.code == 401 || (result.msgCode != null && result.msgCode == "401")) {
                    XLog.e("ApiCaller - request auth invalid")
                    // Nothing suspends after cancel(), so the navigation below still runs.
                    // withContext then completes with CancellationException, so neither postValue
                    // branch runs.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            if (response.code == Global.API_CALL_SUCCESS_CODE) {
                // postValue is used because this runs on a coroutine thread, not the main thread.
                communityList.postValue(response.data)
            } else {
                showMessage.postValue(response.msg)
            }
        }
    }
}
