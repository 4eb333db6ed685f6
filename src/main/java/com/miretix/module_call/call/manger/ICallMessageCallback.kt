package com.miretix.module_call.call.manger

import com.miretix.module_call.bean.CallBean

/**
 * Every listener added through addCallMessageCallback receives each message from the call SDK.
 */
interface ICallMessageCallback {

    /**
     * 收到呼叫消息的回调
     * @param callBean 当前呼叫对象
     * @param type 消息类型
     * @param content 消息内容
     */
    fun onMessage(callBean: CallBean, type: String, content: String)
}
