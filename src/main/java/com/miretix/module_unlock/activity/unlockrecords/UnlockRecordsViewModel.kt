/*
 * Loads pages of unlock records from two versions of a remote service and publishes them through
 * messageList for observers. Each public method launches a coroutine, runs the request on the IO
 * dispatcher, and turns a thrown exception into a response object through ApiCall.ApiException. A
 * 401 status or message code sends the user to the login route. Otherwise a code of 1000 posts the
 * returned list, and any other result posts an empty list plus the server message to showMessage.
 * Both methods write the same LiveData, so the call that finishes last decides what observers see.
 */
package com.miretix.module_unlock.activity.unlockrecords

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

class UnlockRecordsViewModel : BaseViewModel() {
    private val mApiUnlock =
        RetrofitHelper.getService("https://records-api.example/", IUnlockService::class.java, ApkType.LANDLORD)
    private val mApiUnlockV2 =
        RetrofitHelper.getService("https://records-api.example/", IUnlockServiceV2::class.java, ApkType.LANDLORD)

    /**
     * Both loaders write this field, and postValue is needed because they set it from a background
     * coroutine; a failed request replaces any earlier page with an empty list.
     */
    var messageList = MutableLiveData<List<MessageV2>>()

    fun getUnlockRecords(userId: String, pageIndex: Int) {
        GlobalScope.launch {
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    // Requests a page of 20 items at pageIndex; any exception, including network
                    // failure, is logged and converted into a response so the result check below
                    // still runs.
                    mApiUnlock.getMessageList(userId, 2, pageIndex, 20)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // Session no longer valid: stop this call and send the user to login
                if (result.code == 401 || result.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    // Cancelling here makes the withContext block end with cancellation, so the
                    // navigation below still fires but the posts after the block are skipped.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            // Only 1000 counts as success: a null code or, for example, 500 yields an empty list
            // and the response message.
            if (response.code == null || response.code != 1000) {
                messageList.postValue(ArrayList())
                showMessage.postValue(response.msg)
            } else {
                messageList.postValue(response.data)
            }
        }
    }

    fun getUnlockRecordsV2(mCommunityId: Long, type: Int, pageIndex: Int) {
        GlobalScope.launch {
            val response = withContext(Dispatchers.IO) {
                val result = try {
                    // Follows the same flow as getUnlockRecords, but queries by community id and
                    // record type instead of user id.
                    mApiUnlockV2.getMessageListV2(mCommunityId, 2, type, pageIndex, 20)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // Session no longer valid: stop this call and send the user to login
                if (result.code == 401 || result.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            if (response.code == null || response.code != 1000) {
                messageList.postValue(ArrayList())
                showMessage.postValue(response.msg)
            } else {
                messageList.postValue(response.data)
            }
        }
    }
}
