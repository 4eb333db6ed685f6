/*
 * Loads a community's door list on a background thread and exposes it through communityDoorList
 * for the screen to observe. Failures and result codes other than 1000 go to showMessage instead,
 * and an expired login also routes to the login screen.
 */
package com.miretix.module_unlock.activity.video

import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_unlock.bean.DoorV2
import com.miretix.module_unlock.bean.DoorV2List
import com.miretix.module_unlock.net.IUnlockServiceV2
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DoorVideoListViewModel : BaseViewModel(){
    private val mUnlockApi: IUnlockServiceV2 =
        RetrofitHelper.getService("https://api.unlock.example/", IUnlockServiceV2::class.java, ApkType.LANDLORD)

    val communityDoorList : MutableLiveData<ArrayList<DoorV2>> = MutableLiveData()

    fun getCommunityDoorList(communityId:Long){
        GlobalScope.launch {
            val result = withContext<ResponseResult<DoorV2List>>(Dispatchers.IO) {
                val response = try {
                    mUnlockApi.communityDoorList(communityId)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    // The exception becomes a ResponseResult, so network errors reach the code
                    // check below.
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // 登录失效时取消请求并跳转登录
                if (response.code == 401 || response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            if(result.code == 1000){
                val data = result.data
                // postValue is needed off the main thread; null data posts null, which the screen
                // hides like an empty list.
                communityDoorList.postValue(data?.communityDoorList)
            }else{
                XLog.i("返回参数 $result")
                showMessage.postValue(result.msg)
            }
        }
    }
}
