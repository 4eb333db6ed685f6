/*
 * Drives a phone-number login screen: it checks input, requests an SMS code, counts down before
 * another code can be requested, logs in, then fetches the user profile. Results reach the screen
 * only through LiveData and the inherited showMessage, and network steps run in GlobalScope
 * coroutines, so values are posted rather than set. Each request goes through oldApiCall, which
 * runs it on the IO dispatcher and turns exceptions into result codes, so callers only branch on
 * msgCode. A login writes the token first, then getUserInfo stores the profile JSON that isLogin
 * later checks.
 */
package com.miretix.robotmanager.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.bean.LoginResponse
import com.miretix.robotmanager.dialog.TipsDialog
import com.miretix.robotmanager.net.IAppService
import com.miretix.robotmanager.utils.DataSaveUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class LoginViewModel : BaseViewModel() {

    /**
     * False while a code request or countdown is running; set true again when the countdown
     * finishes or the code request fails.
     */
    val getCodeBtnEnable = MutableLiveData<Boolean>()
    /**
     * Whole seconds left in the countdown, from integer division, so 59400 ms left shows as 59.
     */
    val getCodeTime = MutableLiveData<Long>()
    private var timer: CountDownTimer? = null
    /**
     * True from a valid login attempt until getUserInfo finishes, a login error is shown, or a 401
     * reply is handled.
     */
    var isLogging = MutableLiveData(false)
    var isLoginSuccess = MutableLiveData(false)
    var isStartTimer = MutableLiveData<Boolean>()
    var isShowTipDialog = MutableLiveData<Boolean>()
    private val mAppApi = RetrofitHelper.getService(
        "https://robot-api.example/", IAppService::class.java, ApkType.LANDLORD
    )

    /**
     * Kept so a dialog still open from an earlier login can be cancelled before a new one is
     * shown.
     */
    private var mDialogView: TipsDialog? = null

    private val mGson = Gson()

    /**
     * Empties the tokens, device and profile JSON, so a following isLogin call finds no session
     * and posts nothing.
     */
    fun init() {
        //初始化值
        DataSaveUtils.REFRESHTOKEN = ""
        DataSaveUtils.ACCESSTOKEN = ""
        DataSaveUtils.ROBOTDEVICE = ""
        DataSaveUtils.TOKEN = ""
        DataSaveUtils.USER_INFO_JSON = ""
    }

    fun startGetCodeTimer() {
        // Cancels any running countdown first, so only one timer posts to getCodeTime at a time.
        timer?.cancel()
        // With 60000 ms and a 1000 ms interval, onTick fires about once a second and keeps the
        // button disabled until onFinish.
        timer = object : CountDownTimer((GET_CODE_TIME), GET_CODE_COUNT_DOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                getCodeBtnEnable.postValue(false)
                getCodeTime.postValue(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                getCodeBtnEnable.postValue(true)
            }
        }.start()
    }

    override fun onCleared() {
        // Stops the countdown so it cannot keep posting after the ViewModel is gone.
        timer?.cancel()
        super.onCleared()
    }

    fun isLogin() {
        // Both values must be present: TOKEN comes from saveUserInfo and USER_INFO_JSON from a
        // successful getUserInfo.
        if (DataSaveUtils.USER_INFO_JSON.isNotEmpty() && DataSaveUtils.TOKEN.isNotEmpty()) {
            isLoginSuccess.postValue(true)
        }
    }

    fun login(context: Context, deviceId: String, phoneNumber: String, code: String) {
        if (checkUserData(phoneNumber, code)) {
            isLogging.postValue(true)
            GlobalScope.launch {
                val result = oldApiCall {
                    mAppApi.login(deviceId, phoneNumber, code)
                }
                // On "0000" the token is saved before the profile request, which clears isLogging
                // when it completes.
                if (result.msgCode == "0000") {
                    result.msgData?.let { saveUserInfo(phoneNumber, it, code) }
                    getUserInfo(phoneNumber)
                } else if (result.msgCode == "0001") {
                    showTipDialog(context, phoneNumber, code, result)
                } else {
                    // Any other code, including "1000" and "5000" from oldApiCall, ends the
                    // attempt and shows msgDec.
                    isLogging.postValue(false)
                    showMessage.postValue(result.msgDec)
                }
            }
        }
    }

    /**
     * Runs the request on the IO dispatcher, sends the user to the login page on an
     * invalid auth response and turns exceptions into error results.
     */
    private suspend inline fun <T> oldApiCall(
        crossinline call: suspend () -> OldResponseResult<T>
    ): OldResponseResult<T> = withContext(Dispatchers.IO) {
        try {
            val res = call()
            // A 401 reply clears isLogging, cancels the coroutine running this block and opens the
            // login route as a new task.
            if (res.msgCode == "401") {
                XLog.e("ApiCaller - request auth invalid")
                isLogging.postValue(false)
                cancel()
                ARouter.getInstance().build("/LibCommon/NeedLogin")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
            }
            res
        } catch (e: JSONException) {
            XLog.e("ApiCaller - jsonException", e)
            // Parse errors become code "5000" with an empty message, which callers handle like any
            // non-"0000" reply.
            OldResponseResult<T>("5000", "")
        } catch (e: JsonParseException) {
            XLog.e("ApiCaller - jsonException", e)
            OldResponseResult<T>("5000", "")
        } catch (e: Exception) {
            XLog.e("ApiCaller - request error", e)
            // Any other exception becomes code "1000" carrying the exception message, so it can be
            // shown to the user.
            OldResponseResult<T>("1000", e.message)
        }
    }

    private fun showTipDialog(
        context: Context,
        user: String,
        pwd: String,
        msgData: OldResponseResult<LoginResponse>
    ) {
        // The dialog needs an Activity; for any other Context nothing is shown.
        if (context is Activity) {
            // Called from a background coroutine, so the dialog is built on the UI thread.
            context.runOnUiThread {
                // Any earlier dialog is closed, and a new one is created with the Activity passed
                // in.
                mDialogView?.cancel()
                mDialogView = TipsDialog(context, false) {}
                mDialogView?.show()
                mDialogView?.setTitle("提醒")
                mDialogView?.setContext(msgData.msgDec.toString())
                mDialogView?.setButton(false, true, "知道了")
                mDialogView?.setOnDialogClickListener(object : TipsDialog.OnDialogClickListener {
                    override fun onPositiveButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                        mDialogView = null
                        // Uses the same login response that opened the dialog, continuing as a
                        // "0000" login would.
                        saveUserInfo(user, msgData.msgData!!, pwd)
                        getUserInfo(user)
                    }

                    override fun onNegativeButtonClick(dialog: Dialog) {}
                })
            }
        }
    }

    private fun getUserInfo(phone: String) {
        GlobalScope.launch {
            val result = oldApiCall { mAppApi.getUserInfo(phone) }
            if (result.msgCode == "0000") {
                isLoginSuccess.postValue(true)
                XLog.e("获取:: ${result.msgData}")
                DataSaveUtils.USER_INFO_JSON = mGson.toJson(result.msgData)
                // The device id comes from the profile's phoneRobotSn, or becomes empty when it is
                // null.
                SharedPreferencesUtils.DEVICE_ID = result.msgData?.phoneRobotSn?:""
            } else {
                showMessage.postValue(result.msgDec)
            }
            // Runs on success and failure alike, ending the login state begun in login.
            isLogging.postValue(false)
        }
    }

    private fun saveUserInfo(user: String, msgData: LoginResponse, pwd: String) {
        // The token is written to both stores, so later requests and isLogin see the same value.
        SharedPreferencesUtils.TOKEN = msgData.token.toString()
        DataSaveUtils.TOKEN = msgData.token.toString()
        DataSaveUtils.USERNAME = user
        DataSaveUtils.PWD = pwd
    }

    private fun checkUserData(phoneNumber: String, code: String): Boolean {
        // The phone number is checked first, so at most one message is posted per attempt; only
        // emptiness is checked here.
        if (phoneNumber.isEmpty()) {
            showMessage.postValue("请输入手机号")
            return false
        }
        if (code.isEmpty()) {
            showMessage.postValue("请输入验证码")
            return false
        }
        return true
    }

    fun sendCode(phoneNumber: String) {
        if (phoneNumber.isEmpty() || !isMobile(phoneNumber)) {
            showMessage.postValue("请输入正确的手机号！")
        } else {
            // Disabled before the request so repeated taps cannot send several requests; on
            // success it stays disabled and isStartTimer asks the screen to start the countdown.
            getCodeBtnEnable.postValue(false)
            GlobalScope.launch {
                val result = oldApiCall { mAppApi.postPhoneCode(phoneNumber, 0) }
                if (result.msgCode == "0000") {
                    isStartTimer.postValue(true)
                } else {
                    getCodeBtnEnable.postValue(true)
                    XLog.e(result.msgDec)
                    showMessage.postValue(result.msgDec)
                }
            }
        }
    }

    private fun isMobile(mobiles: String): Boolean {
        val p = Pattern.compile(PHONE_NUMBER_REGEX)
        // Spaces are removed before matching the whole string, so "138 0013 8000" becomes
        // "13800138000" and matches the 18[0-9] prefix plus eight digits.
        val m = p.matcher(mobiles.trim().replace(" ", ""))
        return m.matches()
    }

    companion object {
        const val GET_CODE_TIME = 60000L
        const val GET_CODE_COUNT_DOWN_INTERVAL = 1000L
        /**
         * A listed three-digit prefix followed by exactly eight digits, anchored at both ends.
         */
        const val PHONE_NUMBER_REGEX =
                "^((13[0-9])|(14[0|5|6|7|9])|(15[0-3])|(15[5-9])|(16[6|7])|(17[2|3|5|6|7|8])|(18[0-9])|(19[1|8|9]))\\d{8}\$"
    }
}
