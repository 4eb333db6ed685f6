/*
 * Fetches a device's health readings and step counts from a remote API and publishes them through
 * LiveData. Each call launches a coroutine, runs the request on the IO dispatcher and turns thrown
 * exceptions into failure results. A "401" code opens the login route, "0000" posts the payload to
 * the matching LiveData, and any other code posts the result's description to showMessage.
 */
package com.miretix.module_user.activity.health

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_user.bean.StepResponse
import com.miretix.module_user.bean.heartdayitems
import com.miretix.module_user.net.IHealthApi
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class HealthViewModel : BaseViewModel() {
    /**
     * Built once per view model and shared by both fetch methods.
     */
    private val mApiAuth: IHealthApi = RetrofitHelper.getService("https://api.health.example/", IHealthApi::class.java, ApkType.LANDLORD)

    /**
     * Receives the payload of successful requests with typeId 1.
     */
    var heartdayitems: MutableLiveData<heartdayitems> = MutableLiveData()
    /**
     * Receives the payload of successful requests with typeId 2, in the same item type as heart
     * data.
     */
    var blooddayitems: MutableLiveData<heartdayitems> = MutableLiveData()
    var stepResponse:MutableLiveData<StepResponse> = MutableLiveData()
    /**
     * A successful result for a typeId other than 1 or 2 posts nothing and shows no message.
     */
    fun getHealthByType(startTime: String, end: String, imei: String, timeOffset: Int, typeId: Int) {
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mApiAuth.getHealthByType(startTime, end, imei, timeOffset, typeId)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    // Parse errors from either JSON library map to code "5000"; the generic
                    // handler below catches everything else as "1000" with the exception message.
                    return@withContext OldResponseResult<heartdayitems>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<heartdayitems>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult<heartdayitems>("1000", e.message)
                }
                // Session expired: stop this request and send the user to the login screen
                if (response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    // Cancels only the scope of this withContext block; the navigation call below
                    // still runs because it does not suspend.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            // postValue is used because this code runs on a background dispatcher, not the main
            // thread.
            if (result.msgCode == "0000") {
                // For example, typeId 2 with code "0000" updates blooddayitems and leaves
                // heartdayitems unchanged.
                if (typeId == 1) {
                    heartdayitems.postValue(result.msgData)
                } else if (typeId == 2) {
                    blooddayitems.postValue(result.msgData)
                }

            } else {
                showMessage.postValue(result.msgDec)
            }
        }
    }

    fun getStepByType(startTime: String, imei: String, timeOffset: Int) {
        GlobalScope.launch {
            var result = withContext(Dispatchers.IO) {
                val response = try {
                    // The API takes timeOffset before imei, unlike this method's own parameter
                    // order.
                    mApiAuth.getStepDay(startTime, timeOffset, imei)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<StepResponse>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<StepResponse>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult<StepResponse>("1000", e.message)
                }
                // Session expired: stop this request and send the user to the login screen
                if (response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            // Steps have a single LiveData, so any successful payload is posted without checking
            // its type.
            if (result.msgCode == "0000") {
                stepResponse.postValue(result.msgData)
            } else {
                showMessage.postValue(result.msgDec)
            }
        }
    }

}
