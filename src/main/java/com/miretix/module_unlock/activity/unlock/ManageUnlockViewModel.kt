/*
 * Fetches a community's door list and sends door-open requests to the unlock service, then
 * publishes each outcome through LiveData for the screen to observe. Both requests follow the same
 * path: launch on GlobalScope, call the API on the IO dispatcher, and turn any thrown exception
 * into an ordinary response object. A 401 result cancels the coroutine and routes to the login
 * screen. A response code of 1000 counts as success and any other code posts the response message.
 */
package com.miretix.module_unlock.activity.unlock

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_unlock.bean.DoorV2
import com.miretix.module_unlock.net.IUnlockServiceV2
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManageUnlockViewModel : BaseViewModel() {
    /**
     * The service is built once per view model for the LANDLORD app type and shared by both
     * requests.
     */
    private val mUnlockApi = RetrofitHelper.getService(
        "https://api.unlock.example/",
        IUnlockServiceV2::class.java,
        ApkType.LANDLORD
    )
    val communityDoorList = MutableLiveData<ArrayList<DoorV2>>()
    /**
     * Only openDoor writes to this, and it only ever posts true.
     */
    var isShowWaitDialog = MutableLiveData<Boolean>()
    fun getCommunityDoorList(communityId: Long) {
        GlobalScope.launch {
            getMApiCall()
            var response = withContext(Dispatchers.IO) {
                try {
                    mUnlockApi.communityDoorList(communityId)
                } catch (ex: java.lang.Exception) {
                    XLog.e("ApiCaller - request error", ex)
                    // Converting the exception into a response sends network failures through the
                    // same code check below instead of crashing the coroutine.
                    return@withContext ApiCall.ApiException.build(ex).toResponse()
                }.apply {
                    // Either field equal to 401 counts as an auth failure, so a 200 status
                    // carrying msgCode "401" still triggers login.
                    if (this.code == 401 || this.msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        this@withContext.cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                }
            }
            if (response.code != 1000) {
                //显示错误信息
                XLog.i("返回参数 ${response}")
                getShowMessage().postValue(response.msg)
            } else {
                // If data is null, null is posted, so observers must allow an absent list.
                communityDoorList.postValue(response.data?.communityDoorList)
            }
        }
    }

    fun openDoor(sn: String, manageId: Long, visitorGreenCode: Long) {
        GlobalScope.launch {
            getMApiCall()
            var response = withContext(Dispatchers.IO) {
                try {
                    mUnlockApi.managerControl(sn, manageId, visitorGreenCode)
                } catch (ex: java.lang.Exception) {
                    XLog.e("ApiCaller - request error", ex)
                    return@withContext ApiCall.ApiException.build(ex).toResponse()
                }.apply {
                    if (this.code == 401 || this.msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        this@withContext.cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                }
            }
            if (response.code != 1000) {
                //显示错误信息
                XLog.i("返回参数 ${response}")
                getShowMessage().postValue(response.msg)
            } else {
                XLog.i("返回参数 ${response}")
                // A value of 1 posts the wait-dialog flag and a confirmation message; any other
                // value, such as 0, only posts the door-opened message.
                if (visitorGreenCode == 1L) {
                    //需要显示等待弹窗
                    isShowWaitDialog.postValue(true)
                    getShowMessage().postValue("开门确认成功，等待验证健康码")
                }else{
                    getShowMessage().postValue("已为您打开门锁")
                }
            }
        }
    }
}
