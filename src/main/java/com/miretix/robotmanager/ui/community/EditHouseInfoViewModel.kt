/*
 * Loads building levels and rooms for a community through a Retrofit service and publishes the
 * results to LiveData for the UI. Each public method launches a coroutine in GlobalScope, turns on
 * the inherited loading flag, sends its request through apiCall, and then posts either the server
 * message or the data. apiCall runs the request on the IO dispatcher, turns thrown exceptions into
 * an error ResponseResult, and on an auth failure cancels its context and routes to login. The
 * loading flag is posted false again once a result is handled.
 */
package com.miretix.robotmanager.ui.community

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.Room
import com.miretix.robotmanager.bean.StoriedBuildingBean
import com.miretix.robotmanager.net.IBindCommunityApi
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EditHouseInfoViewModel : BaseViewModel() {

    /**
     * Only these sbType values are passed to findBuilding; getBuildingList uses SEARCH_TYPE_LOWER
     * unless another is given.
     */
    companion object{
        const val SEARCH_TYPE_SUPERIOR = 1
        const val SEARCH_TYPE_LOWER = 2
        const val SEARCH_TYPE_LEVEL = 3
    }

    /**
     * Receives sbVoList on success, which can be null if the response has no data.
     */
    val buildingLevel: MutableLiveData<ArrayList<StoriedBuildingBean>> = MutableLiveData()
    /**
     * Always gets a non-null list: an empty one on failure or when rooms is missing.
     */
    val roomLevel: MutableLiveData<ArrayList<Room>> = MutableLiveData()
    /**
     * Nothing is posted here when the request fails; only showMessage changes then.
     */
    val showRoomPopup: MutableLiveData<Boolean> = MutableLiveData()

    private val mBindCommunityApi = RetrofitHelper.getService(
        "https://robot-api.example/",
        IBindCommunityApi::class.java,
        ApkType.LANDLORD
    )

    /**
     * Runs the request on the IO dispatcher. Failures are turned into an error response;
     * an auth-invalid response (401) cancels the scope and routes to the login page.
     */
    private suspend fun <T> apiCall(block: suspend () -> ResponseResult<T>): ResponseResult<T> =
        withContext(Dispatchers.IO) {
            val response = try {
                block()
            } catch (e: Exception) {
                XLog.e("ApiCaller - request error", e)
                return@withContext ApiCall.ApiException.build(e).toResponse()
            }
            // Either signal counts: a numeric code of 401 or a msgCode of "401".
            if (response.code == 401 || (response.msgCode != null && response.msgCode == "401")) {
                XLog.e("ApiCaller - request auth invalid")
                showLoadDialog.postValue(false)
                // Cancelling the withContext job makes withContext end with cancellation, so the
                // caller skips its result handling. The navigation below still runs because it
                // does not suspend.
                cancel()
                // navigation() is called without a context, so the new-task flag lets the login
                // page start outside an activity.
                ARouter.getInstance().build("/LibCommon/NeedLogin")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
            }
            response
        }

    fun getBuildingList(communityId: Long, storiedBuildingId: Long, sbType : Int = SEARCH_TYPE_LOWER) {
        GlobalScope.launch {
            showLoadDialog.postValue(true)
            val result = apiCall {
                mBindCommunityApi.findBuilding(communityId,sbType,storiedBuildingId)
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE){
                showMessage.postValue(result.msg)
                showLoadDialog.postValue(false)
            }else{
                buildingLevel.postValue(result.data?.sbVoList)
            }
            showLoadDialog.postValue(false)
        }
    }

    fun getRoomList(sbId: Long) {
        GlobalScope.launch {
            showLoadDialog.postValue(true)
            val result = apiCall {
                mBindCommunityApi.findRoom(sbId)
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE){
                showMessage.postValue(result.msg)
                roomLevel.postValue(ArrayList())
                showLoadDialog.postValue(false)
            }else{
                // A null rooms field is posted as an empty list, so observers never receive null.
                if (result.data?.rooms != null){
                    roomLevel.postValue(result.data?.rooms)
                }else{
                    roomLevel.postValue(ArrayList())
                }
            }
            showLoadDialog.postValue(false)
        }
    }

    fun queryShowRoomList(sbId: Long) {
        GlobalScope.launch {
            showLoadDialog.postValue(true)
            val result = apiCall {
                mBindCommunityApi.findRoom(sbId)
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE){
                showMessage.postValue(result.msg)
                showLoadDialog.postValue(false)
            }else if (result.data == null){
                showRoomPopup.postValue(false)
            }else{
                // For example, rooms = [] posts false, while rooms = null posts true because the
                // safe call yields null, not true.
                if (result.data?.rooms?.isEmpty() == true){
                    showRoomPopup.postValue(false)
                }else{
                    showRoomPopup.postValue(true)
                }
            }
            showLoadDialog.postValue(false)
        }
    }

}
