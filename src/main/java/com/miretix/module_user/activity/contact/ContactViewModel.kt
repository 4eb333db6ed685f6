/*
 * Backs the emergency-contact screens: it loads, adds, updates and deletes contacts for a crowd id
 * and sends SMS verification codes, publishing each outcome through LiveData fields and the
 * inherited showMessage. Every network method launches a coroutine, calls the Retrofit service on
 * the IO dispatcher, and turns parse errors into code "5000" and other exceptions into "1000". A
 * "401" reply sends the user to the login route and stops that coroutine. Only "0000" counts as
 * success. A successful sendCode posts isStartTimer instead of starting the countdown, so
 * startGetCodeTimer is a separate call, and onCleared cancels whichever timer it created last.
 */
package com.miretix.module_user.activity.contact

import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_user.bean.UrgentContacts
import com.miretix.module_user.net.IContactApi
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException

class ContactViewModel : BaseViewModel() {

    companion object {
        /**
         * Total countdown length in milliseconds, 60,000, handed to CountDownTimer as the time
         * until finish.
         */
        const val GET_CODE_TIME = 60 * 1000L //验证码获取时间
        /**
         * Tick spacing in milliseconds; with the 60-second total this gives about one tick per
         * second.
         */
        const val GET_CODE_COUNT_DOWN_INTERVAL = 1000L //获取验证码倒计时间隔
        /**
         * Accepts exactly 11 digits: a 3-digit prefix from the listed groups followed by 8 digits.
         */
        const val PHONE_NUMBER_REGEX = "^((13[0-9])|(14[0|5|6|7|9])|(15[0-3])|(15[5-9])|(16[6|7])|(17[2|3|5|6|7|8])|(18[0-9])|(19[1|8|9]))\\d{8}$"
    }

    /**
     * Holds the most recent countdown so onCleared can cancel it.
     */
    private var timer: CountDownTimer? = null
    /**
     * False while a code request or countdown is running, and true again on request failure or
     * when the countdown finishes.
     */
    val getCodeBtnEnable = MutableLiveData<Boolean>()
    /**
     * Seconds left in the countdown, in whole seconds.
     */
    val getCodeTime = MutableLiveData<Long>()
    var isStartTimer = MutableLiveData<Boolean>()
    /**
     * The three result flags start false and are set to true or false by their matching request.
     */
    var isdelSuccess = MutableLiveData<Boolean>(false)
    var isAddSuccess = MutableLiveData<Boolean>(false)
    var isUpdateSuccess = MutableLiveData<Boolean>(false)
    private val mApiAuth = RetrofitHelper.getService("https://api.contacts.example/",
            IContactApi::class.java, ApkType.LANDLORD)
    var contactList: MutableLiveData<List<UrgentContacts>> = MutableLiveData()


    /**
     * 获取紧急联系人
     */
    fun getContactList(crowdId:Long) {
        GlobalScope.launch {
            mApiCall
            // IO work returns either the server response or a locally built result, so the code
            // below always has a msgCode to branch on.
            val response = withContext(Dispatchers.IO) {
                val resp = try {
                    mApiAuth.getUrgentContactsByCrowdId(crowdId)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult("1000", e.message)
                }
                // A "401" reply ends this coroutine; navigation still runs because cancel() only
                // marks the scope, and withContext then throws CancellationException, so the
                // branch below is skipped.
                if (resp.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    // The new-task flag is needed because navigation() is given no Activity
                    // context here.
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                resp
            }

            if (response.msgCode == "0000") {
                contactList.postValue(response.msgData)
            } else {
                // Failure posts an empty list so observers clear any stale contacts before the
                // message is shown.
                contactList.postValue(ArrayList())
                showMessage.postValue(response.msgDec)
            }
        }
    }

    /**
     * 获取验证码
     */
    fun sendCode(phoneNumber: String, type: Int) {
        // Validation runs before any state changes, so an invalid number leaves the button
        // enabled.
        if (phoneNumber.isEmpty() || !isMobile(phoneNumber)) {
            showMessage.postValue("请输入正确的手机号！")
            return
        }
        // Disables the button before the request so repeated taps cannot send duplicate codes
        // while it is in flight.
        getCodeBtnEnable.postValue(false)

        GlobalScope.launch {
            mApiCall
            val response = withContext(Dispatchers.IO) {
                val resp = try {
                    mApiAuth.postPhoneCode(phoneNumber,type)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult("1000", e.message)
                }
                if (resp.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                resp
            }

            if (response.msgCode == "0000") {
                // Only signals success; the countdown itself starts when startGetCodeTimer is
                // called.
                isStartTimer.postValue(true)
            } else {
                // Re-enables the button so the user can retry after a failed send.
                getCodeBtnEnable.postValue(true)
                showMessage.postValue(response.msgDec)
            }
        }
    }

    fun startGetCodeTimer() {
        // Each call builds and starts a new timer and overwrites the reference, so onCleared
        // cancels only the latest one.
        timer  = object : CountDownTimer(GET_CODE_TIME, GET_CODE_COUNT_DOWN_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                getCodeBtnEnable.postValue(false)
                // Integer division truncates, so 59,900 ms left shows as 59.
                getCodeTime.postValue(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                getCodeBtnEnable.postValue(true)
            }
        }.apply {
            start()
        }
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }

    //格式化手机
    fun formatPhoneNum(phoneNum: String?): String {
        // Groups digits as 3-4-4 with spaces, for example "13812345678" becomes "138 1234 5678";
        // null or empty input gives "".
        return if (phoneNum.isNullOrEmpty()) ""
        else {
            val result = StringBuilder()
            for (i in phoneNum.indices) {
                // Indexes 3 and 8 are where separators sit in already formatted text, so their
                // spaces are kept rather than doubled: "138 1234 5678" passes through unchanged.
                if (i == 3 || i == 8 || phoneNum[i] != ' ') { //第 3、8 位的字符总是输出，其余位置跳过空格
                    result.append(phoneNum[i])
                    // When the output reaches length 4 or 9 and the last character is a digit, a
                    // space is inserted before that digit. For example "1381" becomes "138 1", and
                    // then "138 12345" becomes "138 1234 5".
                    if (result.length == 4 || result.length == 9) {//当格式化后的输出的字串长度为4或9个字符时，若最后一个字符不为' '，则加一个' '
                        if (result[result.length - 1] != ' ')
                            result.insert(result.length - 1, ' ')
                    }
                }
            }
            result.toString()
        }
    }

    /**
     * 验证手机格式
     */
    fun isMobile(mobiles: String): Boolean {
        var mobiles = mobiles
        // Removes all spaces so text produced by formatPhoneNum, such as "138 1234 5678", still
        // matches.
        mobiles = mobiles.trim().toString().replace(" ", "")
        val telRegex = "^((13[0-9])|(14[0|5|6|7|9])|(15[0-3])|(15[5-9])|(16[6|7])|(17[2|3|5|6|7|8])|(18[0-9])|(19[1|8|9]))\\d{8}\$"
        return Pattern.compile(telRegex).matcher(mobiles).matches()
    }

    /**
     * 紧急联系人删除
     */
    fun delect(id: Long) {
        GlobalScope.launch {
            mApiCall
            val response = withContext(Dispatchers.IO) {
                val resp = try {
                    mApiAuth.deleteUrgentContacts(id)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult("1000", e.message)
                }
                if (resp.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                resp
            }
            // The delete, add and update methods each post their flag in both branches, so an
            // observer sees false after a failure even if an earlier call succeeded.
            if (response.msgCode == "0000") {
                isdelSuccess.postValue(true)
                showMessage.postValue("删除成功")
            } else {
                isdelSuccess.postValue(false)
                showMessage.postValue(response.msgDec)
            }
        }
    }

    /**
     * 添加紧急联系人
     */
    fun addUrgentContacts(code: String, phone: String, name: String, tag: Int,crowdId: Long) {
        // The constructor is positional; this passes 0 as the first value for a new record, where
        // updateEmergencyContact passes the existing id.
        val contacts = UrgentContacts(0,crowdId,phone,code,name,tag)
        // Gson serialises the contact, and the body is sent as UTF-8 JSON.
        val body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(contacts))
        GlobalScope.launch {
            mApiCall
            val response = withContext(Dispatchers.IO) {
                val resp = try {
                    mApiAuth.addUrgentContacts(body)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult("1000", e.message)
                }
                if (resp.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                resp
            }

            if (response.msgCode == "0000") {
                isAddSuccess.postValue(true)
                showMessage.postValue("添加成功")
            } else {
                isAddSuccess.postValue(false)
                showMessage.postValue(response.msgDec)
            }
        }
    }

    /**
     * 修改紧急联系人
     */
    fun updateEmergencyContact(urgentContactsId: Long, code: String, phone: String, name: String, tag: Int,crowdId: Long) {
        // Same body layout as addUrgentContacts, but with urgentContactsId in the first position
        // so the server can identify the record to change.
        val contacts = UrgentContacts(urgentContactsId,crowdId,phone,code,name,tag)
        val body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(contacts))
        GlobalScope.launch {
            mApiCall
            val response = withContext(Dispatchers.IO) {
                val resp = try {
                    mApiAuth.updateUrgentContacts(body)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult("1000", e.message)
                }
                if (resp.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                resp
            }
            if (response.msgCode == "0000") {
                isUpdateSuccess.postValue(true)
                showMessage.postValue("修改成功")
            } else {
                isUpdateSuccess.postValue(false)
                showMessage.postValue(response.msgDec)
            }
        }
    }

}
