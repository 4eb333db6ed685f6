/*
 * Maps Juphoon login-reason codes onto the call manager's numbering. Codes 0 to 3 and 100 keep
 * their value. SDK codes 5 through 11 move down by one to 4 through 10. SDK 4 and any unlisted
 * value become 11. convertTo returns manager codes unchanged.
 */
package com.miretix.module_call.juphoon.convert

import com.miretix.module_call.call.ICodeConvert

/**
 * 登录原因转换类
 */
class LoginReasonConvert : ICodeConvert {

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
            3 -> {
                3
            }
            // From here on each SDK code is one higher than its result; for example, SDK 8 yields
            // 7.
            5 -> {
                4
            }
            6 -> {
                5
            }
            7 -> {
                6
            }
            8 -> {
                7
            }
            9 -> {
                8
            }
            10 -> {
                9
            }
            11 -> {
                10
            }
            100 -> {
                100
            }
            0 -> {
                0
            }
            else -> {
                // No branch lists SDK 4, so it lands here together with unknown codes and non-Int
                // input.
                11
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
