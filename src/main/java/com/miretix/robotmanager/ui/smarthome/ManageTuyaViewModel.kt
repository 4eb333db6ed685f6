/*
 * Looks up, binds and unbinds the Tuya account for a given crowId through the smart-home API, and
 * reports each outcome through LiveData for a screen to observe. Each method launches a
 * GlobalScope coroutine and makes its request on Dispatchers.IO. Parse errors, other exceptions
 * and a "401" reply are each turned into a result the same later check can handle. A msgCode of
 * "0000" counts as success, and any other code posts msgDec to the inherited showMessage. The
 * methods share only mApi and the LiveData fields, and they need no call order among them.
 */
package com.miretix.robotmanager.ui.smarthome

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.bean.WWUserInfo
import com.miretix.robotmanager.net.ISmartHomeApi
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class ManageTuyaViewModel:BaseViewModel() {
    /**
     * Built once per view model; every request below goes through this service with the platform
     * string "tuya".
     */
    val mApi:ISmartHomeApi = RetrofitHelper.getService("https://api.smarthome.example/", ISmartHomeApi::class.java,
            ApkType.LANDLORD)
    var tuyaInfo = MutableLiveData<WWUserInfo>()
    /**
     * isUnBindSuccess and isBindSuccess only ever receive true; a failure reaches the screen
     * through showMessage instead.
     */
    var isUnBindSuccess = MutableLiveData<Boolean>()
    var isBindSuccess = MutableLiveData<Boolean>()
    fun getTuyaInfo(crowId:Long){
        // GlobalScope is not tied to this view model, so the request keeps running after the
        // screen that started it is gone.
        GlobalScope.launch {
            var result = withContext(Dispatchers.IO) {
                val response = try {
                    mApi.getWwUserinfo(crowId,"tuya")
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<WWUserInfo>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<WWUserInfo>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult<WWUserInfo>("1000", e.message)
                }
                // Expired login: stop this call and send the user to the login page
                if (response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    // Cancelling the withContext scope makes withContext end with a
                    // CancellationException once the block returns. The navigation below still
                    // runs, but the msgCode check after withContext is skipped for a 401 reply.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            // A fallback "5000" or "1000" result, or any server code other than "0000", takes the
            // else branch and shows msgDec.
            if (result.msgCode == "0000") {
                // postValue is used rather than setValue because this coroutine runs on a
                // background dispatcher, not the main thread.
                tuyaInfo.postValue(result.msgData)
            }else {
                showMessage.postValue(result.msgDec)
            }
        }
    }

    fun bindTuya(user:String,pwd:String,crowId:Long){
        // The dialog is shown before the request starts and hidden after the result is
        // handled or the login is found to have expired.
        showLoadDialog.postValue(true)
        GlobalScope.launch {
            var result = withContext(Dispatchers.IO) {
                val response = try {
                    // user and pwd are sent as given, with no empty or format check here.
                    mApi.bindWwUser( user,pwd,crowId, "tuya","")
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<Any>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<Any>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult<Any>("1000", e.message)
                }
                // Expired login: stop this call and send the user to the login page
                if (response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    // The dialog has to be hidden here because the 401 path never reaches the hide
                    // at the end of the coroutine.
                    showLoadDialog.postValue(false)
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            if (result.msgCode == "0000") {
                isBindSuccess.postValue(true)
            }else {
                showMessage.postValue(result.msgDec)
            }
            // This runs after both the success and failure branches, so the dialog closes either
            // way.
            showLoadDialog.postValue(false)
        }
    }

    fun unBindTuya(crowId:Long){
        GlobalScope.launch {
            var result = withContext(Dispatchers.IO) {
                val response = try {
                    mApi.unbindWwUser(crowId, "tuya")
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<String>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<String>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult<String>("1000", e.message)
                }
                // Expired login: stop this call and send the user to the login page
                if (response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            if (result.msgCode == "0000") {
                // On failure the screen gets no false value, only the message posted in the else
                // branch.
                isUnBindSuccess.postValue(true)
            }else {
                showMessage.postValue(result.msgDec)
            }
        }
    }
}
