/*
 * Offers list, add, edit and delete of alarm clocks as LiveData for the UI. Each method runs a
 * network call through mApi on the IO dispatcher and wraps any thrown exception into a response
 * object. It sends the user to the login route when the reply signals 401. It then posts either
 * the result or the server message to LiveData that the views observe. All add, edit and delete
 * calls show the inherited loading dialog from start to finish.
 */
package com.miretix.robotmanager.ui.clock

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.AlarmInfo
import com.miretix.robotmanager.bean.deleteBody
import com.miretix.robotmanager.net.IClockService
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

class ClockViewModel : BaseViewModel() {

    /**
     * One Retrofit service instance, created with the view model, is shared by all four requests.
     */
    private val mApi: IClockService = RetrofitHelper.getService("https://api.example/",
        IClockService::class.java , ApkType.LANDLORD)

    /**
     * Holds only the content of the last successful page, which may be null if the response has no
     * data.
     */
    val clockList = MutableLiveData<ArrayList<AlarmInfo>>()

    /**
     * Status values for the add, edit and delete results below: 1 means the server returned
     * Global.API_CALL_SUCCESS_CODE and 2 means anything else. An observer sees each result once
     * per call.
     */
    val isAddClockSuccess = MutableLiveData<Int>()

    val isEditClockSuccess = MutableLiveData<Int>()

    val isDeleteClockSuccess = MutableLiveData<Int>()

    /**
     * Requests page pageNum with a fixed page size of 20 for device sn. Unlike the other three
     * calls, it shows no loading dialog.
     */
    fun getClockList(pageNum: Int, sn: String){
        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, which is why every
        // result is delivered with postValue rather than setValue.
        GlobalScope.launch {
            mApiCall
            val response = withContext(Dispatchers.IO) {
                val finalRes = try {
                    mApi.getClockList(pageNum,20,sn)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    // A network or parsing exception becomes a response object, so the code below
                    // branches on its code the same way as on a real server reply.
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // An expired session sends the user to the login page
                with(finalRes) {
                    // && binds tighter than ||, so either a numeric code of 401 or a msgCode of
                    // "401" counts as an expired session.
                    if (code != null && code == 401 || msgCode != null && msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        // This cancels the withContext coroutine, so withContext throws
                        // CancellationException on return. The result checks after it never run
                        // for a 401 reply.
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                }
                finalRes
            }

            if (response.code == Global.API_CALL_SUCCESS_CODE){
                clockList.postValue(response.data?.content)
            }else{
                showMessage.postValue(response.msg)
            }
        }
    }

    fun addClock(alarmInfo: AlarmInfo){
        showLoadDialog.postValue(true)
        // The whole AlarmInfo is serialized to JSON on the caller's thread before the coroutine
        // starts.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
            ,Gson().toJson(alarmInfo))
        GlobalScope.launch {
            mApiCall
            val response = withContext(Dispatchers.IO) {
                val finalRes = try {
                    mApi.addClock(body)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse<Any>()
                }
                with(finalRes) {
                    if (code != null && code == 401 || msgCode != null && msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        // The dialog is hidden here because the cancel below skips the
                        // showLoadDialog.postValue(false) after withContext.
                        showLoadDialog.postValue(false)
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                }
                finalRes
            }
            // This is reached for success, server errors and converted exceptions alike, but not
            // after a 401.
            showLoadDialog.postValue(false)
            if (response.code == Global.API_CALL_SUCCESS_CODE){
                isAddClockSuccess.postValue(1)
            }else{
                // The failure flag is posted before the message, so an observer of
                // isAddClockSuccess runs before it sees the text.
                isAddClockSuccess.postValue(2)
                showMessage.postValue(response.msg)
            }
        }
    }

    /**
     * Sends the edited AlarmInfo as a JSON body and reports through isEditClockSuccess with the
     * same 1/2 values.
     */
    fun putClock(alarmInfo: AlarmInfo){
        showLoadDialog.postValue(true)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
            ,Gson().toJson(alarmInfo))
        GlobalScope.launch {
            mApiCall
            val response = withContext(Dispatchers.IO) {
                val finalRes = try {
                    mApi.editClock(body)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse<Any>()
                }
                with(finalRes) {
                    if (code != null && code == 401 || msgCode != null && msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        showLoadDialog.postValue(false)
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                }
                finalRes
            }
            showLoadDialog.postValue(false)
            if (response.code == Global.API_CALL_SUCCESS_CODE){
                isEditClockSuccess.postValue(1)
            }else{
                isEditClockSuccess.postValue(2)
                showMessage.postValue(response.msg)
            }
        }
    }

    /**
     * Serializes the deleteBody object as the JSON request body and reports through
     * isDeleteClockSuccess.
     */
    fun deleteClock(deleteBody: deleteBody){
        showLoadDialog.postValue(true)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
            ,Gson().toJson(deleteBody))
        GlobalScope.launch {
            mApiCall
            val response = withContext(Dispatchers.IO) {
                val finalRes = try {
                    mApi.deleteClock(body)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse<Any>()
                }
                with(finalRes) {
                    if (code != null && code == 401 || msgCode != null && msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        showLoadDialog.postValue(false)
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                }
                finalRes
            }
            showLoadDialog.postValue(false)
            if (response.code == Global.API_CALL_SUCCESS_CODE){
                isDeleteClockSuccess.postValue(1)
            }else{
                isDeleteClockSuccess.postValue(2)
                showMessage.postValue(response.msg)
            }
        }
    }
}
