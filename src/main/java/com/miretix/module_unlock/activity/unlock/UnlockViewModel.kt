/*
 * Loads the doors a user may open in a community and sends door-open commands to a remote unlock
 * API, reporting results through LiveData. Each call launches in GlobalScope, runs the request on
 * the IO dispatcher, and turns a thrown exception into an error response. A 401 in code or msgCode
 * opens the shared login route. A response whose code is 1000 is success; any other code posts its
 * msg to showMessage.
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
import com.miretix.module_unlock.bean.DoorV2List
import com.miretix.module_unlock.net.IUnlockServiceV2
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnlockViewModel : BaseViewModel() {
    /**
     * The service is built once per view model, against a fixed base URL with the LANDLORD app
     * type.
     */
    private val mUnlockApi = RetrofitHelper.getService(
        "https://api.unlock.example/",
        IUnlockServiceV2::class.java,
        ApkType.LANDLORD
    )

    // 开门列表数据
    var doorListData: MutableLiveData<ArrayList<DoorV2>> = MutableLiveData()

    // 请求开门列表
    fun doorList(communityId: Long) {
        // GlobalScope is not tied to this view model, so the request can outlive it; the code
        // after withContext runs off the main thread, hence postValue.
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mUnlockApi.authList(communityId)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse<DoorV2List>()
                }
                // Either field equal to 401 sends the user to the login route.
                if (response.code == 401 || response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    this.cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            // A null code also counts as failure, so only an explicit 1000 reaches the data
            // branch.
            if (null == result.code || result.code != 1000) {
                XLog.i("返回参数 $result")
                showMessage.postValue(result.msg)
            } else {
                // A missing data body or door list posts null, which observers must handle.
                doorListData.postValue(result.data?.communityDoorList)
            }
        }
    }

    // 控制开门
    fun openDoor(sn: String, userId: String, visitorGreenCode: Long) {
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mUnlockApi.control(sn, userId, visitorGreenCode)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse<Any>()
                }
                if (response.code == 401 || response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    this.cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            if (null == result.code || result.code != 1000) {
                XLog.i("返回参数 $result")
                showMessage.postValue(result.msg)
            } else {
                XLog.i("返回参数 $result")
                // A visitorGreenCode of 1 gets the confirmation-pending message; any other value,
                // 0 included, gets the door-opened message.
                when (visitorGreenCode) {
                    1L -> showMessage.postValue("开门确认成功，等待验证健康码")
                    else -> showMessage.postValue("已为您打开门锁")
                }
            }
        }
    }
}
