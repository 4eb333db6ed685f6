/*
 * Sends robot alarm edits and loads a crowd's robot alarm settings through a Retrofit service,
 * posting results to LiveData. Each public method starts a GlobalScope coroutine and runs the
 * request on the IO dispatcher. Failures are mapped into an OldResponseResult: JSON parse errors
 * become code "5000" and any other exception becomes "1000" with its message. A "401" result opens
 * the login route. Only getRobotAlarm publishes data: robotAlarmUp on "0000", or showMessage plus
 * null otherwise.
 */
package com.miretix.robotmanager.ui

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.bean.robotAlarmUp
import com.miretix.robotmanager.net.ISmartHomeApi
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONException

class DeviceSettingViewModel : BaseViewModel() {
    /**
     * Built once per ViewModel with the LANDLORD apk type, and shared by every request method
     * below.
     */
    val mApi =
        RetrofitHelper.getService(
            "https://api.robotmanager.example/",
            ISmartHomeApi::class.java,
            ApkType.LANDLORD
        )

    /**
     * Holds the last loaded alarm settings. It is set to null on any failure, so observers can
     * tell a failed load from a missing one.
     */
    var robotAlarmUp = MutableLiveData<robotAlarmUp?>()

    /**
     * Sends the body to the same editrobotAlarm endpoint as the method below. The success branch
     * is empty and there is no else, so callers get no result or error message.
     */
    fun editSMS(body: RequestBody) {
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Both JSON exception types are caught before Exception so that parse failures get
                // "5000" rather than the generic "1000".
                val r = try {
                    mApi.editrobotAlarm(body)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    OldResponseResult("1000", e.message)
                }
                // Session expired: stop the request scope and send the user to login
                if (r.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    // This cancels the withContext job, not the launch directly. Navigation still
                    // runs, but withContext then throws CancellationException, so no code after
                    // the block runs for a 401 response.
                    cancel()

                    ARouter.getInstance()
                        .build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                }
                r
            }
            if (result.msgCode == "0000") {

            }
        }
    }


    /**
     * Uses the same request and error mapping as editSMS, but the result is discarded and type and
     * b are never read.
     */
    fun editrobotAlarm(body: RequestBody, type: Int, b: Boolean) {

        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val r = try {
                    mApi.editrobotAlarm(body)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    OldResponseResult("1000", e.message)
                }
                // Session expired: stop the request scope and send the user to login
                if (r.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()

                    ARouter.getInstance()
                        .build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()
                }
                r
            }
        }
    }


    fun getRobotAlarm(crowdId: Long) {
        // Only negative ids are rejected, and zero is still sent. For example, -1 posts the
        // message and returns without a request or a robotAlarmUp update.
        if (crowdId < 0){
            showMessage.postValue("请先创建家庭群或者加入群")
            return
        }
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val r = try {
                    mApi.getrobotAlarm(crowdId)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    OldResponseResult("1000", e.message)
                }
                // Session expired: stop the request scope and send the user to login
                if (r.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()

                    ARouter.getInstance()
                        .build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .navigation()

                }
                r
            }
            // This is posted from a background thread, so postValue is used rather than setValue.
            // Any code other than "0000", including the mapped "5000" and "1000", takes the else
            // branch.
            if (result.msgCode == "0000") {
                robotAlarmUp.postValue(result.msgData)
            } else {
                showMessage.postValue(result.msgDec)
                robotAlarmUp.postValue(null)
            }
        }
    }
}
