/*
 * Turns spoken requests into backend lookups and, where these name someone to call, starts an
 * outgoing video call. Each public entry point launches a coroutine and wraps its Retrofit request
 * in oldApiCall or apiCall. Those wrappers run the request on the IO dispatcher and turn
 * exceptions into error results. The caller then branches on the result code, either building
 * CallInfo lists for toCallVideoActivity or reporting the failure through text-to-speech or
 * showMessage. toCallVideoActivity depends on the call manager's login state, and it stops AIUI
 * audio recording once it has asked for the video screen.
 */
package com.miretix.robotmanager.service

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.manger.CallManger
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.commonservice
import com.miretix.robotmanager.net.IRobotService
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class AIUIServiceViewModel : BaseViewModel() {
    /**
     * Retrofit service behind every lookup below; it is created once for each view model instance.
     */
    private val mRobotService = RetrofitHelper.getService("https://api.robot.example/", IRobotService::class.java)
    /**
     * Call manager whose login state decides whether any outgoing video call can start.
     */
    private val mCallManger = CallManger.getInstance()

    /**
     * Serializes the CallInfo list into the string extra that the video screen receives.
     */
    private val mJson = Gson()


    /**
     * Speaks through the AIUI manager and logs any exception instead of throwing it, so a speech
     * failure never breaks the calling flow.
     */
    private fun startTTS(text: String) {
        try {
            AIUIManager.get().startTTS(text)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 在 IO 线程执行旧接口请求，异常转换为错误结果，401 时取消并跳转登录
     */
    private suspend fun <T> oldApiCall(request: suspend () -> OldResponseResult<T>): OldResponseResult<T> =
        withContext(Dispatchers.IO) {
            // Failures become results rather than exceptions: JSON or Gson parse errors map to
            // "5000" with empty text, and any other exception maps to "1000" carrying the
            // exception message, so callers only branch on msgCode.
            val result = try {
                request()
            } catch (e: JSONException) {
                XLog.e("ApiCaller - jsonException", e)
                return@withContext OldResponseResult<T>("5000", "")
            } catch (e: JsonParseException) {
                XLog.e("ApiCaller - jsonException", e)
                return@withContext OldResponseResult<T>("5000", "")
            } catch (e: Exception) {
                XLog.e("ApiCaller - request error", e)
                return@withContext OldResponseResult<T>("1000", e.message)
            }
            // An auth failure cancels the surrounding withContext scope and opens the shared login
            // route before the result expression is reached.
            if (result.msgCode == "401") {
                XLog.e("ApiCaller - request auth invalid")
                this.cancel()
                ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(268435456).navigation()
            }
            result
        }

    /**
     * 在 IO 线程执行新接口请求，异常转换为错误结果，401 时取消并跳转登录
     */
    private suspend fun <T> apiCall(request: suspend () -> ResponseResult<T>): ResponseResult<T> =
        withContext(Dispatchers.IO) {
            val result = try {
                request()
            } catch (e: Exception) {
                XLog.e("ApiCaller - request error", e)
                // Any exception is converted by ApiCall.ApiException into a ResponseResult, so
                // callers receive a result object in every case.
                return@withContext ApiCall.ApiException.build(e).toResponse()
            }
            // Auth failure is recognised either by the numeric code 401 or by msgCode "401",
            // covering both ways the new API can report it.
            if (result.code == 401 || (result.msgCode != null && result.msgCode == "401")) {
                XLog.e("ApiCaller - request auth invalid")
                this.cancel()
                ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(268435456).navigation()
            }
            result
        }

    /**
     * 常用业务功能
     */
    fun commonService(content: String) {
        // Launched in GlobalScope; oldApiCall moves the request itself onto the IO dispatcher.
        GlobalScope.launch {
            try {
                val result = oldApiCall {
                    mRobotService.commonService(
                        SharedPreferencesUtils.DEVICE_ID,
                        content
                    )
                }
                // "0000" passes the payload on to callCommonService. "1000", which oldApiCall also
                // produces for request exceptions, is spoken aloud. Any other code is dropped
                // silently.
                when (result.msgCode) {
                    "0000" -> {
                        // data 里面包含了业务类别
                        callCommonService(result.msgData)
                    }
                    "1000" -> {
                        // 内部异常语音回复
                        AIUIManager.get().startTTS(result.msgDec.toString())
                    }
                }
            } catch (e: Exception) {
                showMessage.postValue("网络错误: ${e.message}")
            }
        }
    }


    /**
     * Chooses the call from auxiliaryType. Type 1 builds one CallInfo per login of every listed
     * company, so two companies with 3 and 1 logins give 4 entries. Type 2 calls a single user. A
     * null argument or any other value does nothing.
     */
    private fun callCommonService(commonService: commonservice?) {
        if (commonService == null) {
            return
        }
        // 辅助类型(1：呼叫医院、2呼叫用户)
        when (commonService.auxiliaryType) {
            1 -> {
                val data = commonService.companyList
                val list = mutableListOf<CallInfo>()
                for (company_response in data) {
                    for (t in company_response.company.logins) {
                        // Each entry uses the login id as callee id, the company name for display,
                        // and the company's own id as the companyId parameter.
                        list.add(CallInfo(t.id.toString(), company_response.company.companyName, userType = "company", callType = 1).apply {
                            param.put("companyId", company_response.company.id.toString())
                        })
                    }
                }
                toCallVideoActivity(list)
            }
            2 -> {
                val data = commonService.user
                // Goes through the single-callee overload, which defaults the type to "user".
                toCallVideoActivity(data.id.toString(), data.nickName)
            }
        }
    }


    /**
     * 根据名字查找用户
     * @param content 名
     */
    fun findUserByName(content: String) {
        GlobalScope.launch {
            try {
                val result = apiCall {
                    mRobotService.findUserByName(SharedPreferencesUtils.DEVICE_ID, content)
                }
                // Success is judged against Global.API_CALL_SUCCESS_CODE; for any other code,
                // msgCode is posted as the user-visible message.
                when (result.code) {
                    Global.API_CALL_SUCCESS_CODE -> {
                        val r = result.data
                        // If data is null, the id becomes the text "null" and the name is empty.
                        toCallVideoActivity((r?.userId).toString(), r?.remark ?: "")
                    }
                    else -> {
                        showMessage.postValue(result.msgCode)
                    }
                }
            } catch (e: Exception) {
                showMessage.postValue("网络错误: ${e.message}")
            }
        }
    }

    /**
     * Two-step lookup: first find the medical record by patient name, then queryMedical fetches
     * the companies and places the call with that record's id. It starts on Main while oldApiCall
     * moves the request to IO.
     */
    fun findMedicalRecords(name: String, type: String) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = oldApiCall {
                    mRobotService.findMedicalRecordsByName(SharedPreferencesUtils.DEVICE_ID, name)
                }
                when (result.msgCode) {
                    "0000" -> {
                        result.msgData?.let {
                            // A success with null msgData ends without any feedback.
                            queryMedical(name, type, it.medicalRecordsId)
                        }
                    }
                    else -> {
                        // Any non-success code has its description spoken through the
                        // exception-swallowing startTTS.
                        startTTS(result.msgDec.toString())
                    }
                }
            } catch (e: Exception) {
                showMessage.postValue("网络错误: ${e.message}")
            }
        }
    }

    /**
     * The request uses only type and name; medicalId is forwarded solely to the video screen.
     */
    private fun queryMedical(name: String, type: String, medicalId: Long? = -1) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = oldApiCall {
                    mRobotService.medical(SharedPreferencesUtils.DEVICE_ID, type, name)
                }
                when (result.msgCode) {
                    "0000" -> {
                        result.msgData?.let {
                            val list = mutableListOf<CallInfo>()
                            for (companyMedicalRecord in it) {
                                for (t in companyMedicalRecord.company.logins) {
                                    list.add(CallInfo(t.id.toString(), companyMedicalRecord.company.companyName, userType = "company", callType = 1).apply {
                                        // Here companyId comes from each login's companyId field
                                        // rather than from the company object.
                                        param.put("companyId", t.companyId.toString())
                                    })
                                }
                            }
                            // A null medicalId skips the call entirely; the default -1 passes
                            // through unchanged.
                            if (medicalId != null) {
                                toCallVideoActivity(list, medicalId)
                            }
                        }
                    }
                    else -> {
                        AIUIManager.get().startTTS(result.msgDec.toString())
                    }
                }
            } catch (e: Exception) {
                showMessage.postValue("网络错误: ${e.message}")
            }
        }
    }


    /**
     *  跳转视频界面
     *  @param callIdList 呼叫列表 |CallInfo
     *  @param medicalId 病例id
     */

    fun toCallVideoActivity(callIdList: MutableList<CallInfo>, medicalId: Long = -1) {
        // Login is checked before emptiness, so a logged-out device announces the failure even
        // when the list is empty.
        if (!mCallManger.isLogin()) {
            startTTS("视频服务连接失败，请稍候再试!")
            return
        }
        if (callIdList.isNullOrEmpty()) {
            return
        }
        if (mCallManger.isLogin()) {
            // Extras sent: direction 2, medical record id (-1 when none), and the callee list as
            // JSON under CallOutInfoList.
            ARouter.getInstance()
                .build("/Owner/Video/Unlock")
                .withInt("CallInfoDirection", 2)
                .withLong("Medical", medicalId)
                .withString("CallOutInfoList", mJson.toJson(callIdList))
                .navigation()

            XLog.i("拨打电话前停止录音")
            // Recording is stopped only after navigation has been requested.
            AIUIManager.get().stopRecordAudio()
        } else {
            startTTS("视频服务连接失败，请稍候再试!")
        }
    }

    /**
     *  跳转视频界面
     *  @param id 被呼叫方的id
     *  @param name 被呼叫方的名字
     *  @param type 被呼叫方类型 |user:用户  company:医院
     */
    fun toCallVideoActivity(id: String, name: String, type: String = "user") {
        // Wraps one callee into a single-element list with callType 1; medicalId keeps its default
        // of -1.
        val list = mutableListOf<CallInfo>()
        list += CallInfo(id, name, userType = type, callType = 1)
        toCallVideoActivity(list)
    }


}
