/*
 * Receives service state, login and logout results; BaseCall stores these listeners in a set
 * through addLoginCallback and removeLoginCallback.
 */
package com.miretix.module_call.call

interface ICallLoginCallBack {
    /**
     * 服务状态变化
     */
    fun onStateChange(state: Int, oldState: Int)
    /**
     * 登录回调
     */
    fun onLogin(result: Boolean, reason: Int)
    /**
     * 注销
     */
    fun onLogout(reason: Int)
}
