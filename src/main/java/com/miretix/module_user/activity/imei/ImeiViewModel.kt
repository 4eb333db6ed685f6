/*
 * Backs the IMEI screens: it fetches a user's IMEI record, binds or unbinds an IMEI, and attaches
 * a phone number to an IMEI through one Retrofit service built per view model. Each public method
 * launches a coroutine, runs its request on the IO dispatcher, turns any thrown Exception into a
 * fallback OldResponseResult, and answers a 401 code by opening the login route. Results reach the
 * UI only through LiveData: on code 0000 they go to imeiInfo or a success flag, and otherwise the
 * description goes to the shared message LiveData from BaseViewModel. The methods share only these
 * LiveData, so calls may run in any order and overlap.
 */
package com.miretix.module_user.activity.imei

import android.content.Intent
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_user.bean.imei_info
import com.miretix.module_user.net.IMeiApi
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException

class ImeiViewModel : BaseViewModel() {

    /**
     * Each flag starts false and is updated with postValue from a background thread, so observers
     * see true only after a response with code 0000, and a later failure posts false again.
     */
    var isBindSuccess = MutableLiveData(false)
    var isUnBindSuccess = MutableLiveData(false)
    var isEditImeiPhoneSuccess = MutableLiveData(false)
    /**
     * This single instance, built with the LANDLORD apk type, serves all four requests.
     */
    private val mApiAuth = RetrofitHelper.getService(
        "https://api.example/",
        IMeiApi::class.java, ApkType.LANDLORD
    )
    /**
     * Has no initial value and is filled only by a successful getImei, so a failure leaves the
     * last posted record in place.
     */
    var imeiInfo = MutableLiveData<imei_info>()

    //获取IMEI信息
    fun getImei(userid: Long) {
        // Every update in these methods uses postValue rather than setValue because this coroutine
        // runs on the default dispatcher, not the main thread.
        GlobalScope.launch {
            // Called before each request; its return value is not used here.
            getMApiCall()
            val result = withContext(Dispatchers.IO) {
                // Exceptions become results instead of escaping, so the code check below always
                // has an object. JSON parse failures from org.json or Gson map to code 5000 with
                // an empty description, and any other Exception maps to 1000 with the exception
                // message.
                try {
                    //请求接口
                    mApiAuth.getimei(userid)
                } catch (jsonException: JSONException) {
                    XLog.e("ApiCaller - jsonException", jsonException)
                    //json解析失败
                    OldResponseResult("5000", "")
                } catch (jsonException: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", jsonException)
                    //json解析失败
                    OldResponseResult("5000", "")
                } catch (ex: Exception) {
                    XLog.e("ApiCaller - request error", ex)
                    //请求异常统一处理返回
                    OldResponseResult("1000", ex.message)
                }.apply {
                    //处理401
                    if (msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        // Inside apply, whose receiver has no cancel, cancel() resolves to the
                        // withContext block's CoroutineScope. The login route is then opened with
                        // FLAG_ACTIVITY_NEW_TASK because navigation() is given no Activity
                        // context.
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation()
                    }
                }
            }
            // For example, msgCode 0000 posts msgData to imeiInfo, while a 5000 fallback instead
            // posts its empty msgDec to the message LiveData.
            if (result.msgCode == "0000") {
                imeiInfo.postValue(result.msgData)
            } else {
                getShowMessage().postValue(result.msgDec)
            }
        }
    }

    //绑定
    fun bindImei(userid: Long, imei: String) {
        GlobalScope.launch {
            getMApiCall()
            val result = withContext(Dispatchers.IO) {
                try {
                    //请求接口
                    mApiAuth.bindImei(userid, imei)
                } catch (jsonException: JSONException) {
                    XLog.e("ApiCaller - jsonException", jsonException)
                    //json解析失败
                    OldResponseResult("5000", "")
                } catch (jsonException: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", jsonException)
                    //json解析失败
                    OldResponseResult("5000", "")
                } catch (ex: Exception) {
                    XLog.e("ApiCaller - request error", ex)
                    //请求异常统一处理返回
                    OldResponseResult("1000", ex.message)
                }.apply {
                    //处理401
                    if (msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation()
                    }
                }
            }
            // Unlike getImei, both branches post the flag, so on failure observers receive false
            // together with the message.
            if (result.msgCode == "0000") {
                isBindSuccess.postValue(true)
            } else {
                isBindSuccess.postValue(false)
                getShowMessage().postValue(result.msgDec)
            }
        }
    }

    //解绑
    fun unbindImei(userid: Long) {
        GlobalScope.launch {
            getMApiCall()
            val result = withContext(Dispatchers.IO) {
                try {
                    //请求接口
                    mApiAuth.unbindImei(userid)
                } catch (jsonException: JSONException) {
                    XLog.e("ApiCaller - jsonException", jsonException)
                    //json解析失败
                    OldResponseResult("5000", "")
                } catch (jsonException: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", jsonException)
                    //json解析失败
                    OldResponseResult("5000", "")
                } catch (ex: Exception) {
                    XLog.e("ApiCaller - request error", ex)
                    //请求异常统一处理返回
                    OldResponseResult("1000", ex.message)
                }.apply {
                    //处理401
                    if (msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation()
                    }
                }
            }
            // Follows the bindImei pattern: a request that throws, such as a timeout, yields code
            // 1000, which posts false and shows the exception message.
            if (result.msgCode == "0000") {
                isUnBindSuccess.postValue(true)
            } else {
                isUnBindSuccess.postValue(false)
                getShowMessage().postValue(result.msgDec)
            }
        }
    }

    //添加IMEI号码
    fun editImeiPhone(imei:String,phone: String) {
        GlobalScope.launch {
            getMApiCall()
            val result = withContext(Dispatchers.IO) {
                try {
                    //请求接口
                    mApiAuth.addImeiPhone("0002",imei, phone)
                } catch (jsonException: JSONException) {
                    XLog.e("ApiCaller - jsonException", jsonException)
                    //json解析失败
                    OldResponseResult("5000", "")
                } catch (jsonException: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", jsonException)
                    //json解析失败
                    OldResponseResult("5000", "")
                } catch (ex: Exception) {
                    XLog.e("ApiCaller - request error", ex)
                    //请求异常统一处理返回
                    OldResponseResult("1000", ex.message)
                }.apply {
                    //处理401
                    if (msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .navigation()
                    }
                }
            }
            // Like the other flags, isEditImeiPhoneSuccess is posted on both outcomes.
            if (result.msgCode == "0000") {
                isEditImeiPhoneSuccess.postValue(true)
            } else {
                isEditImeiPhoneSuccess.postValue(false)
                getShowMessage().postValue(result.msgDec)
            }
        }
    }
}
