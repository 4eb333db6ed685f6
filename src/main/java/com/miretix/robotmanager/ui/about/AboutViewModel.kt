/*
 * Runs account cancellation and logout against a Retrofit service built for one fixed base URL.
 * Each request is launched in a GlobalScope coroutine and reports back only through LiveData:
 * accountCancelState or isLogout, plus the inherited showMessage and showLoadDialog. The two calls
 * read different response shapes. Cancellation compares code with Global.API_CALL_SUCCESS_CODE,
 * and logout compares msgCode with the string "0000".
 */
package com.miretix.robotmanager.ui.about

import androidx.lifecycle.MutableLiveData
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_call.call.manger.CallManger
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.net.IAppService
import com.miretix.robotmanager.utils.DataSaveUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody

class AboutViewModel : BaseViewModel() {
    private val mApiAuth: IAppService = RetrofitHelper.getService("https://api.example/", IAppService::class.java,
        ApkType.LANDLORD)

    val accountCancelState = MutableLiveData<Boolean>()
    var isLogout: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Sends {"userId": userId} as a UTF-8 JSON body. A null code counts as failure. On success,
     * logout is called with the same userId and its result is never read before true is posted.
     * The load dialog is hidden after both outcomes.
     */
    fun accountCancel(userId: Long) {
        showLoadDialog.postValue(true)
        val jsonObject = JsonObject()
        jsonObject.addProperty("userId",userId)
        val toJson: String = Gson().toJson(jsonObject)
        val body =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), toJson)
        // GlobalScope.launch runs on Dispatchers.Default, off the main thread, so results must go
        // through postValue rather than setValue.
        GlobalScope.launch{
            val response = mApiCall
                .apiCall {
                    mApiAuth.accountCancel(body)
                }
            if ((response.code != null && response.code == Global.API_CALL_SUCCESS_CODE)){
                mApiAuth.logout("Bearer ${DataSaveUtils.TOKEN}",userId, "user")
                accountCancelState.postValue(true)
            }else{
                accountCancelState.postValue(false)
                showMessage.postValue(response.msg)
            }
            showLoadDialog.postValue(false)
        }
    }



    /**
     * Logs out with user id 0 and the bearer token stored in DataSaveUtils.TOKEN. On success it
     * calls CallManger signOut before posting true. No load dialog is shown for this call.
     */
    fun logout() {
        GlobalScope.launch {
            val response = mApiCall
                .oldApiCall {
                    mApiAuth.logout("Bearer ${DataSaveUtils.TOKEN}",0, "user")
                }
            if (response.msgCode == "0000"){
                CallManger.getInstance().signOut()
                isLogout.postValue(true)
            }else{
                isLogout.postValue(false)
                showMessage.postValue(response.msgDec)
            }
        }
    }

}
