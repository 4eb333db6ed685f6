/*
 * Loads pages of unlock message records from a remote service and publishes them through
 * messageList. Two loaders, one by user id and one by community id, follow the same path: run the
 * request on the IO dispatcher, turn a thrown exception into an error response, send the user to
 * login on a 401, then post either the data or an empty list plus the message text. Both write the
 * same LiveData, so the result posted last is what observers see.
 */
package com.miretix.module_unlock.activity.callrecords

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_unlock.bean.MessageV2
import com.miretix.module_unlock.net.IUnlockService
import com.miretix.module_unlock.net.IUnlockServiceV2
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CallRecordsViewModel : BaseViewModel() {
    @JvmField
    val mApiUnlock: IUnlockService = RetrofitHelper.getService(
        "https://api.service.example/",
        IUnlockService::class.java,
        ApkType.LANDLORD
    )
    /**
     * Shared by both loaders; on any failure it gets an empty list rather than keeping the
     * previous page.
     */
    var messageList: MutableLiveData<List<MessageV2>> = MutableLiveData()
    @JvmField
    val mApiUnlockV2: IUnlockServiceV2 = RetrofitHelper.getService(
        "https://api.service.example/",
        IUnlockServiceV2::class.java,
        ApkType.LANDLORD
    )

    /**
     * Fetches one page for userId with a page size of 20, reading and writing messageList the same
     * way as getUnlockRecordsManager.
     */
    fun getUnlockRecords(userId: String, pageIndex: Int) {
        GlobalScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                val result = try {
                    mApiUnlock.getMessageList(userId, 1, pageIndex, 20)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    // Returns only from withContext, so the built error response still goes
                    // through the code check below.
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // Expired login: stop this request and send the user to the login page
                if (result.code == 401 || (result.msgCode != null && result.msgCode == "401")) {
                    XLog.e("ApiCaller - request auth invalid")
                    // cancel() does not stop this block at once, so the navigation still runs;
                    // withContext then ends cancelled, and neither messageList nor showMessage is
                    // updated for this request.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            // Only code 1000 counts as success; any other code posts an empty list and shows msg.
            if (responseResult.code == 1000) {
                messageList.postValue(responseResult.data)
            } else {
                messageList.postValue(java.util.ArrayList())
                showMessage.postValue(responseResult.msg)
            }
        }
    }

    /**
     * Same flow as getUnlockRecords, but queries the V2 service by communityId.
     */
    fun getUnlockRecordsManager(communityId: Long, pageIndex: Int) {
        GlobalScope.launch {
            val responseResult = withContext(Dispatchers.IO) {
                val result = try {
                    mApiUnlockV2.getMessageListV2(communityId, 1, 0, pageIndex, 20)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // Expired login: stop this request and send the user to the login page
                if (result.code == 401 || (result.msgCode != null && result.msgCode == "401")) {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            if (responseResult.code == 1000) {
                messageList.postValue(responseResult.data)
            } else {
                messageList.postValue(java.util.ArrayList())
                showMessage.postValue(responseResult.msg)
            }
        }
    }
}
