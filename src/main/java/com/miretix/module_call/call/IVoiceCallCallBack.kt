package com.miretix.module_call.call

/**
 * 语音呼叫实现接口
 */
interface IVoiceCallCallBack {
}
