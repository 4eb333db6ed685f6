/*
 * Receives call events from BaseCall; onCallMissed has an empty default, and onCallRemove is the
 * only event sent for every call type.
 */
package com.miretix.module_call.call

import com.miretix.module_call.bean.CallBean

/**
 * 视频呼叫相关监听器
 */
interface IVideoCallCallBack {
    fun onCallAdd(callBean: CallBean)

    /**
     * 呼叫中断
     */
    fun onCallMissed(callBean: CallBean){}

    /**
     * 呼叫更新
     */
    fun onCallUpdate(callBean: CallBean)

    /**
     * 呼叫结束
     */
    fun onCallRemove(callBean: CallBean, reason: Int, description: String?)

    /**
     * 收到消息
     */
    fun onCallMessage(callBean: CallBean, type: String, message: String)


}
