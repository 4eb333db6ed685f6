/*
 * Loads one door-opening record by id on the IO dispatcher and publishes it through openDoorInfo,
 * or posts the server message to showMessage when the response code is not 1000. The request runs
 * in GlobalScope, so it is not bound to this view model's lifecycle. A 401 answer sends the user
 * to the login route and drops the pending result.
 */
package com.miretix.module_unlock.activity.unlockrecords

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_unlock.bean.OpenDoorInfo
import com.miretix.module_unlock.net.IUnlockServiceV2
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnlockRecordsDetailsViewModel : BaseViewModel() {

    /**
     * Client for the V2 unlock API, built for the landlord app type and shared by every call this
     * view model makes.
     */
    val mApiUnlock = RetrofitHelper.getService(
        "https://api.lock-service.example/",
        IUnlockServiceV2::class.java,
        ApkType.LANDLORD
    )

    val openDoorInfo = MutableLiveData<OpenDoorInfo>()

    fun getUnlockRecords(openDoorRecordId : Long){
        GlobalScope.launch {
            withContext<ResponseResult<OpenDoorInfo>>(Dispatchers.IO) {
                val result = try {
                    mApiUnlock.getOpenDoorInfo(openDoorRecordId)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    // A thrown exception becomes a response object, so the run block below handles
                    // it like any other non-success answer.
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // An expired login sends the user back to the login page
                if (result.code == 401 || (result.msgCode != null && result.msgCode == "401")) {
                    XLog.e("ApiCaller - request auth invalid")
                    // Cancelling this scope makes withContext throw CancellationException when the
                    // block returns, so the run block never posts to either LiveData.
                    cancel()
                    ARouter.getInstance()
                        .build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                }
                result
            }.run {
                // Only code 1000 counts as success; any other code shows msg and leaves
                // openDoorInfo unchanged.
                if (this.code != 1000){
                    showMessage.postValue(this.msg)
                }else openDoorInfo.postValue(this.data)
            }
        }
    }
}
