package com.miretix.module_call.call

import com.miretix.module_call.bean.CallBean

/**
 * In getCallParam a "voice" prefix gives callType 2, the voice type.
 */
interface IVoiceCall {
    /**
     * 呼入语音
     * @param callBean 呼叫参数
     */
    fun callVoice(callBean: CallBean)
}
