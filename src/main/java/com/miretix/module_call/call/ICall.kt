package com.miretix.module_call.call

/**
 * 呼叫组合接口
 */
interface ICall : ICallCtrl, IVideoCall, IVoiceCall
