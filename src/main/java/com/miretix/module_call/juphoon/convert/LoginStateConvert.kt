/*
 * Passes Juphoon login-state codes 0, 1, 2 and 4 to the call manager with the same values and
 * turns every other code, including 3, into 0. convertTo returns its input unchanged.
 */
package com.miretix.module_call.juphoon.convert

import com.miretix.module_call.call.ICodeConvert

/**
 * 登录状态转换类
 */
class LoginStateConvert : ICodeConvert {

    /**
     * JUPHOON SDK 类型->[com.miretix.module_call.call.manger.CallManger]
     */
    override fun convert(code: Any): Int {
        return when (code) {
            1 -> {
                1
            }
            2 -> {
                2
            }
            4 -> {
                4
            }
            0 -> {
                0
            }
            else -> {
                // Unknown states share 0 with SDK state 0, so callers cannot tell the two apart.
                0
            }
        }
    }

    /**
     * JUPHOON SDK 类型<-[com.miretix.module_call.call.manger.CallManger]
     */
    override fun convertTo(code: Int): Any {
        return code
    }
}
