package com.miretix.module_call.call.manger

import com.miretix.module_call.bean.CallBean

/**
 * Listeners receive SDK state events. onError also comes from the call thread for bad call types,
 * dial exceptions or rejected entries.
 */
interface ICallStateCallback {

    /**
     * 呼叫已添加
     */
    fun onCallAdd(callBean: CallBean)

    /**
     * 接听
     * @param callBean 的状态是已接通
     */
    fun onCallAnswer(callBean: CallBean)

    /**
     * 呼叫结束
     * @param isNext 呼叫队列中是否还有待呼叫的对象
     */
    fun onCallTerm(callBean: CallBean, reason: Int, isNext: Boolean)

    /**
     * 错误
     */
    fun onError(callBean: CallBean, message: String)

    /**
     * 呼叫状态更新
     */
    fun onCallStateUpdate(callBean: CallBean)

    /**
     * 呼叫未接收
     */
    fun onCallMissed(callBean: CallBean){}
}
