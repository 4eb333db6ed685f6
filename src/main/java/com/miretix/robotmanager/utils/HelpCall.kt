/*
 * Runs an emergency call-out sequence, placing server-side phone calls to a list of contacts one
 * at a time. help() records the device id and fetches the contacts on Dispatchers.IO, then queues
 * urgent contacts ahead of crowd users. The worker loop in run() takes one entry at a time, speaks
 * a TTS prompt and requests the call. isCalling, shared between that thread and each call's
 * coroutine, keeps only one call in flight. Once an answered state comes back, the rest of the
 * queue is dropped; if the last entry goes unanswered, an emergency notice is sent instead.
 */
package com.miretix.robotmanager.utils

import android.content.Intent
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.robotmanager.bean.CallResponse
import com.miretix.robotmanager.bean.HelpCallBean
import com.miretix.robotmanager.net.IRobotService
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean

/**
 * As a Thread singleton, the queue only drains after start() has been called, and Thread allows
 * start() only once per instance.
 */
object HelpCall : Thread() {
    /**
     * type 1 selects family-member wording and 2 selects emergency-contact wording; any other
     * value, including the default 0, gets the generic prompt.
     */
    data class HelpUserBean(var name: String = "", var mobile: String = "", var type: Int = 0)

    private var onCallPhoneListener: OnCallPhoneListener? = null

    /**
     * Unbounded, so put() never blocks, while take() parks the worker thread when the queue is
     * empty.
     */
    private val mCallQueue = LinkedBlockingQueue<HelpUserBean>()

    @Volatile
    private var isCalling = AtomicBoolean(false)

    private val mRobotService =
        RetrofitHelper.getService("https://api.example/", IRobotService::class.java)

    private const val HELP_USER_TYPE_CROWD_USER = 1
    private const val HELP_USER_TYPE_URGENT = 2
    /**
     * Compared against CallResponse.Message, which is a string, so the code is kept as text.
     */
    private const val CALL_STATE_ANSWER = "4" //已接听

    fun setOnCallPhoneListener(onCallPhoneListener: OnCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener
    }

    override fun run() {
        super.run()
        while (true) {
            // While a call's coroutine is still running, the loop keeps iterating without taking,
            // until the coroutine's finally block clears the flag.
            if (!isCalling.get()) {
                val helpUserBean = mCallQueue.take()
                callHelpPhone(helpUserBean)
            }
        }
    }

    private fun callHelpPhone(user: HelpUserBean) {
        Log.e("Phone", "拨打电话：$user")
        // An entry taken before any device id has been set is dropped with no prompt and no
        // callback, and isCalling stays false.
        if (null == mDeviceId) {
            return
        }
        // Set before the coroutine launches so the run loop cannot take the next contact while
        // this request is pending.
        isCalling.set(true)
        when (user.type) {
            HELP_USER_TYPE_CROWD_USER -> {
                sendTts("正在为您通知家庭成员:${user.name}")
            }
            HELP_USER_TYPE_URGENT -> {
                sendTts("正在为您通知紧急联系人:${user.name}")
            }
            else -> {
                sendTts("正在为您通知:${user.name}")
            }
        }

        // Called on the worker thread; the success and failure callbacks below run on
        // GlobalScope's default dispatcher, so neither is on the main thread.
        onCallPhoneListener?.onStartCallPhone(user.mobile)
        GlobalScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    try {
                        val response = mRobotService.qimoor(SharedPreferencesUtils.DEVICE_ID, user.mobile)
                        // Token expired: stop this request and send the user to the login page
                        if (response.msgCode == "401") {
                            XLog.e("ApiCaller - request auth invalid")
                            // cancel() targets the withContext scope; the login navigation below
                            // still runs afterwards.
                            cancel()
                            ARouter.getInstance().build("/LibCommon/NeedLogin")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                        }
                        response
                    } catch (e: JSONException) {
                        XLog.e("ApiCaller - jsonException", e)
                        // Parse failures become code "5000" and other exceptions become "1000", so
                        // both reach the failure branch.
                        OldResponseResult<CallResponse>("5000", "")
                    } catch (e: JsonParseException) {
                        XLog.e("ApiCaller - jsonException", e)
                        OldResponseResult<CallResponse>("5000", "")
                    } catch (e: Exception) {
                        XLog.e("ApiCaller - request error", e)
                        OldResponseResult<CallResponse>("1000", e.message)
                    }
                }
                if (result.msgCode == "0000") {
                    // With msgData present, the answer state is applied first and its Message
                    // string becomes code, e.g. "4"; with msgData null, code is "-1".
                    val code = result.msgData?.run {
                        refreshCallStateByResponse(user, this)
                        return@run Message
                    } ?: "-1"
                    onCallPhoneListener?.onCallPhoneSuccess(user.mobile, code)
                } else {
                    onCallPhoneListener?.onCallPhoneFail(
                        result.msgDec ?: ("服务器返回错误，错误代码:${result.msgCode}")
                    )
                }
            } catch (e: Exception) {
                onCallPhoneListener?.onCallPhoneFail("请求异常，请重试")
            } finally {
                // Runs on success, on failure and on a thrown exception, so the worker loop always
                // resumes.
                isCalling.set(false)
            }
        }
    }

    /**
     * Example: with queue U1, U2, C1, an answer from U1 clears U2 and C1. If none answer, the
     * notice fires only after C1's response, when the queue is empty.
     */
    private fun refreshCallStateByResponse(user: HelpUserBean, mCallResponse: CallResponse) {
        if (CALL_STATE_ANSWER == mCallResponse.Message) {
            mCallQueue.clear()
            when (user.type) {
                HELP_USER_TYPE_CROWD_USER -> {
                    sendTts("家庭成员:${user.name}已收到您的通知")
                }
                HELP_USER_TYPE_URGENT -> {
                    sendTts("紧急联系人:${user.name}已收到您的通知")
                }
                else -> {
                    sendTts("${user.name}已收到您的通知")
                }
            }
        } else {
            if (mCallQueue.isEmpty()) {
                sendTts("对方无应答，请再次重试")
                // mDeviceId is only ever assigned from help()'s non-null parameter, and
                // callHelpPhone already returned early while it was null, so !! holds here.
                sendEmergencyNotice(mDeviceId!!)
            }
        }
    }

    private var mDeviceId: String? = null
    /**
     * A second call while contacts are still pending appends the new list after them and
     * overwrites the stored device id.
     */
    fun help(deviceId: String, crowdId: String) {
        mDeviceId = deviceId
        insertHelpQueue(crowdId)
    }

    private fun insertHelpQueue(crowdId: String) {
        GlobalScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    try {
                        val response = mRobotService.urgentContacts(crowdId, 18)
                        // Token expired: stop this request and send the user to the login page
                        if (response.msgCode == "401") {
                            XLog.e("ApiCaller - request auth invalid")
                            cancel()
                            ARouter.getInstance().build("/LibCommon/NeedLogin")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                        }
                        response
                    } catch (e: JSONException) {
                        XLog.e("ApiCaller - jsonException", e)
                        OldResponseResult<HelpCallBean>("5000", "")
                    } catch (e: JsonParseException) {
                        XLog.e("ApiCaller - jsonException", e)
                        OldResponseResult<HelpCallBean>("5000", "")
                    } catch (e: Exception) {
                        XLog.e("ApiCaller - request error", e)
                        OldResponseResult<HelpCallBean>("1000", e.message)
                    }
                }
                // A success code with no payload is still reported as a failure, because there is
                // nothing to queue.
                if (result.msgCode == "0000") {
                    val msgData = result.msgData
                    if (null != msgData) {
                        insertHelpQueueByResponse(msgData)
                    } else {
                        onCallPhoneListener?.onCallPhoneFail("服务器返回错误，未找到紧急救助信息")
                    }
                } else {
                    onCallPhoneListener?.onCallPhoneFail(
                        result.msgDec ?: ("服务器返回错误，错误代码:${result.msgCode}")
                    )
                }
            } catch (e: Exception) {
                onCallPhoneListener?.onCallPhoneFail("请求异常，请重试")
            }
        }
    }

    /**
     * Queue order is call order. For example, two urgent contacts and one crowd user are dialled
     * as urgent, urgent, crowd.
     */
    private fun insertHelpQueueByResponse(mHelpResponse: HelpCallBean) {
        mHelpResponse.urgentContactsList.forEach {
            mCallQueue.put(HelpUserBean(it.name, it.mobile, HELP_USER_TYPE_URGENT))
        }
        mHelpResponse.crowdUserList.forEach {
            mCallQueue.put(HelpUserBean(it.nickName, it.mobile, HELP_USER_TYPE_CROWD_USER))
        }
    }

    /**
     * Public, so callers outside this object can reuse the same speech channel.
     */
    fun sendTts(voiceCommand: String) {
        AIUIManager.get().startTTS(voiceCommand)
    }

    /**
     * Fire-and-forget. Success is only logged, and any failure goes to onCallPhoneFail.
     */
    private fun sendEmergencyNotice(mDeviceId: String) {
        GlobalScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    try {
                        val response = mRobotService.emergencyNotice(SharedPreferencesUtils.DEVICE_ID)
                        // Token expired: stop this request and send the user to the login page
                        if (response.msgCode == "401") {
                            XLog.e("ApiCaller - request auth invalid")
                            cancel()
                            ARouter.getInstance().build("/LibCommon/NeedLogin")
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                        }
                        response
                    } catch (e: JSONException) {
                        XLog.e("ApiCaller - jsonException", e)
                        OldResponseResult<String>("5000", "")
                    } catch (e: JsonParseException) {
                        XLog.e("ApiCaller - jsonException", e)
                        OldResponseResult<String>("5000", "")
                    } catch (e: Exception) {
                        XLog.e("ApiCaller - request error", e)
                        OldResponseResult<String>("1000", e.message)
                    }
                }
                if (result.msgCode == "0000") {
                    if (result.msgCode == "0000") {
                        XLog.i("紧急联系人发送成功")
                    } else {
                        onCallPhoneListener?.onCallPhoneFail("通知紧急联系人失败:${result.msgDec}")
                    }
                } else {
                    onCallPhoneListener?.onCallPhoneFail("通知紧急联系人失败:${result.msgDec}")
                }
            } catch (e: Exception) {
                onCallPhoneListener?.onCallPhoneFail("请求异常，请重试")
            }
        }
    }

    /**
     * onCallPhoneFail also reports failures from the contact fetch and the emergency notice, not
     * only from individual calls.
     */
    interface OnCallPhoneListener {
        fun onStartCallPhone(phone: String)
        fun onCallPhoneSuccess(phone: String, code: String)
        fun onCallPhoneFail(message: String)
    }
}
