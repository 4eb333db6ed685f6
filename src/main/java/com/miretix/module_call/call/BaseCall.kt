/*
 * Base for call implementations: it turns raw SDK call callbacks (call info plus direction, state
 * and reason codes) into CallBean objects. It does this through the three converters subclasses
 * supply, passes the result to the registered video listeners and posts it to mCurCallBeanLive.
 * callUpdate sets mCurCallBean, callMissed and callRemove clear it, and callAdd only posts.
 * getCallParam builds the CallInfo those callbacks need from an extra-parameter string, either as
 * JSON or as a comma-separated fallback. termByReason maps a local reason back to an SDK code
 * before delegating to the subclass's term.
 */
package com.miretix.module_call.call

import androidx.lifecycle.MutableLiveData
import com.miretix.module_call.bean.CallBean
import com.miretix.module_call.bean.CallInfo
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import java.util.concurrent.CopyOnWriteArraySet

abstract class BaseCall : ICall {
    /**
     * Only callUpdate assigns this; callMissed and callRemove reset it to null, while callAdd and
     * callMessage leave it unchanged.
     */
    var mCurCallBean: CallBean? = null
    /**
     * A CopyOnWriteArraySet ignores duplicate registrations, and dispatch loops iterate a
     * snapshot, so a listener may add or remove listeners while being notified.
     */
    protected val mLoginCallbackList = CopyOnWriteArraySet<ICallLoginCallBack>()
    protected val mVideoCallbackList = CopyOnWriteArraySet<IVideoCallCallBack>()
    protected val mGson = Gson()
    /**
     * Written with postValue, so the callbacks may run on any thread; observers get the value on
     * the main thread, and rapid posts can collapse to the latest one.
     */
    var mCurCallBeanLive = MutableLiveData<CallBean?>()

    /**
     * 呼叫状态转换器
     */
    abstract val callStateConvert: ICodeConvert
    /**
     * 呼叫方向转换器
     */
    abstract val directionConvert: ICodeConvert
    /**
     * 呼叫结束原因转换
     */
    abstract val removeStateConvert: ICodeConvert


    fun callAdd(
        callInfo: CallInfo?,
        direction: Any,
        state: Any
    ) {
        if (callInfo != null) {
            val callBean = CallBean(
                callInfo,
                directionConvert.convert(direction),
                callStateConvert.convert(state)
            )
            // Video listeners hear only call types 1 and 3 (video and monitor in getCallParam);
            // type 2 skips them, but the bean is still posted below.
            when (callInfo.callType) {
                1, 3 -> {
                    for (tempCallBack in mVideoCallbackList) {
                        tempCallBack.onCallAdd(callBean)
                    }
                }
            }
            mCurCallBeanLive.postValue(callBean)
        } else {
            XLog.e("获取呼叫参数失败")
        }
    }


    fun callMissed(
        callInfo: CallInfo?,
        direction: Int,
        state: Int
    ) {
        if (callInfo != null) {
            val callBean = CallBean(
                callInfo,
                directionConvert.convert(direction),
                callStateConvert.convert(state)
            )
            when (callInfo.callType) {
                1, 3 -> {
                    for (tempCallBack in mVideoCallbackList) {
                        tempCallBack.onCallMissed(callBean)
                    }
                }
            }
            // Both the field and the LiveData are cleared, so observers see null once a missed
            // call ends.
            mCurCallBean = null
            mCurCallBeanLive.postValue(null)
        } else {
            XLog.e("获取呼叫参数失败")
        }
    }

    fun callUpdate(
        callInfo: CallInfo?,
        direction: Any,
        state: Any
    ) {
        if (callInfo != null) {
            val callBean = CallBean(
                callInfo,
                directionConvert.convert(direction),
                callStateConvert.convert(state)
            )
            when (callInfo.callType) {
                1, 3 -> {
                    for (tempCallBack in mVideoCallbackList) {
                        tempCallBack.onCallUpdate(callBean)
                    }
                }
            }
            // callUpdate is the only method here that makes the bean the current call.
            mCurCallBean = callBean
            mCurCallBeanLive.postValue(callBean)
        } else {
            XLog.e("获取呼叫参数失败")
        }
    }


    /**
     * 呼叫销毁
     * @param callInfo 呼叫参数
     * @param direction 方向
     * @param state 状态
     * @param reason 原因
     */
    fun callRemove(
        callInfo: CallInfo?,
        direction: Int,
        state: Int,
        reason: Int,
        description: String?,
    ) {
        if (callInfo != null) {
            val callBean = CallBean(
                callInfo,
                directionConvert.convert(direction),
                callStateConvert.convert(state)
            )

            // Unlike add, missed, update and message, removal reaches listeners for every call
            // type, including type 2.
            for (tempCallBack in mVideoCallbackList) {
                // The SDK reason goes through removeStateConvert, so listeners receive a local
                // reason code.
                tempCallBack.onCallRemove(callBean, removeStateConvert.convert(reason), description)
            }
            mCurCallBean = null
            mCurCallBeanLive.postValue(null)
        } else {
            XLog.e("获取呼叫参数失败")
        }
    }

    /**
     * 收到消息
     */
    fun callMessage(
        callInfo: CallInfo?,
        direction: Int,
        state: Int,
        type: String?,
        content: String?,
    ) {
        if (callInfo != null) {
            val callBean = CallBean(
                callInfo,
                directionConvert.convert(direction),
                callStateConvert.convert(state)
            )
            when (callInfo.callType) {
                1, 3 -> {
                    for (tempCallBack in mVideoCallbackList) {
                        // A null type drops the message for every listener, and a null content is
                        // sent as an empty string.
                        if (type != null) {
                            if (content != null) {
                                tempCallBack.onCallMessage(callBean, type, content)
                            } else {
                                tempCallBack.onCallMessage(callBean, type, "")
                            }
                        }
                    }
                }
            }
        } else {
            XLog.e("获取呼叫参数失败")
        }
    }

    fun getCallParam(extraParam: String?, direction: Int): CallInfo? {
        extraParam?.let {
            var callParam: CallInfo? = null
            // A string that is not valid CallInfo JSON throws here; the exception is printed and
            // parsing moves on to the comma format.
            try {
                callParam = mGson.fromJson(
                    extraParam,
                    CallInfo::class.java
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (callParam != null) {
                // 赋值方向
                callParam.callDirection = direction
                // A parsed object counts as complete only when callType is above 0 and userId is
                // non-null; otherwise the comma format is tried next.
                if (callParam.callType > 0 && callParam.userId != null && callParam.userId != null) {
                    return callParam
                }
            }
            // The format is "type,name,id", and fields past the third are ignored; for example
            // "voice,Desk,42" gives callType 2, userName "Desk", userId "42".
            val callPlacement = it.split(",")
            if (callPlacement.size >= 3) {
                callParam = CallInfo()
                when (callPlacement[0]) {
                    "monitor" -> {
                        callParam.callType = 3
                    }
                    "voice" -> {
                        callParam.callType = 2
                    }
                    else -> {
                        callParam.callType = 1
                    }
                }
                callParam.userName = callPlacement[1]
                callParam.userId = callPlacement[2]
                // 赋值方向
                callParam.callDirection = direction
            } else {
                // With fewer than three fields, the result is null or the incomplete JSON-parsed
                // object, direction already set.
                XLog.e("呼叫参数少于3个，请检查呼叫参数！")
            }
            return callParam
        }
        // Reached only when extraParam is null.
        XLog.e("视频通讯呼叫参数传递错误！")
        return null
    }

    /**
     * Listeners are only stored here; this class never calls them itself.
     */
    fun addLoginCallback(loginCallBack: ICallLoginCallBack) {
        mLoginCallbackList.add(loginCallBack)
    }

    fun removeLoginCallback(loginCallBack: ICallLoginCallBack) {
        mLoginCallbackList.remove(loginCallBack)
    }

    fun addVideoCallbackList(videoCallCallBack: IVideoCallCallBack) {
        mVideoCallbackList.add(
            videoCallCallBack
        )
    }

    fun removeVideoCallbackList(videoCallCallBack: IVideoCallCallBack) {
        mVideoCallbackList.remove(
            videoCallCallBack
        )
    }

    fun termByReason(
        reason: Int,
        param: HashMap<String, String>?
    ) {
        // A local reason is mapped back to the SDK's code with removeStateConvert.convertTo before
        // the subclass's term runs.
        term(removeStateConvert.convertTo(reason), param)
    }


}
