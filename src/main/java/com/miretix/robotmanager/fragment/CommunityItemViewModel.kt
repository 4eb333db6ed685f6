/*
 * Sends a door-control request off the main thread and reports the result through LiveData.
 * openDoor launches a coroutine and calls mOwnerApi.control inside an IO context. An exception
 * there becomes an error response built by ApiCall.ApiException, and a 401 routes to the login
 * screen. Back in the launched coroutine, a success code posts a confirmation through
 * getShowMessage(), and also sets isShowWaitDialog when visitorGreenCode is 1. Any other code
 * posts the response's msg instead.
 */
package com.miretix.robotmanager.fragment

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.net.IAppService
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommunityItemViewModel : BaseViewModel() {
     /**
      * Created once per view model, so every openDoor call shares this service instance.
      */
     private val mOwnerApi: IAppService = RetrofitHelper.getService("https://ownerapi.example/", IAppService::class.java,ApkType.LANDLORD)

     /**
      * Only ever posted true, after a successful request with visitorGreenCode 1; this class never
      * resets it.
      */
     var isShowWaitDialog=MutableLiveData<Boolean>()

    /**
     * userId is sent as its decimal string, for example 42 becomes "42", while visitorGreenCode is
     * passed unchanged.
     */
    fun openDoor(sn:String,userId:Long,visitorGreenCode:Long ) {


        GlobalScope.launch {
            var rsp = withContext(Dispatchers.IO) {
                val result = try {
                    mOwnerApi.control(sn,userId.toString(),visitorGreenCode)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    // Returning from withContext makes the built error response the block's value,
                    // so the code check below still runs on it.
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // Login expired: stop this request and send the user to the login page
                if (result.code == 401 || (result.msgCode != null && result.msgCode == "401")) {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            if (rsp.code == Global.API_CALL_SUCCESS_CODE) {
                // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so LiveData
                // must be updated with postValue rather than setValue.
                XLog.i("返回参数 $rsp")
                if (visitorGreenCode==1L)
                {
                    getShowMessage().postValue("开门确认成功，等待验证健康码")
                    isShowWaitDialog.postValue(true)
                }else
                {
                    getShowMessage().postValue("已为您打开门锁")
                }

            } else {
                XLog.i("返回参数 $rsp")
                getShowMessage().postValue(rsp.msg)
            }
        }
    }
}
