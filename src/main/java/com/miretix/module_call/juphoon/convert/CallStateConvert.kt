/*
 * Maps Juphoon call-state codes onto the call manager's numbering. Codes 0 to 3, 5 and 6 keep
 * their value, SDK 4 and 7 trade places, and any other code becomes 8. convertTo returns manager
 * codes unchanged.
 */
package com.miretix.module_call.juphoon.convert

import com.miretix.module_call.call.ICodeConvert

/**
 * 呼叫状态转换类
 */
class CallStateConvert : ICodeConvert {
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
            // Example: SDK 4 yields manager 7, and SDK 7 yields manager 4.
            4 -> {
                7
            }
            5 -> {
                5
            }
            6 -> {
                6
            }
            7 -> {
                4
            }
            0 -> {
                0
            }
            else -> {
                // Catches every code outside 0..7 and any value that is not an Int.
                8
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
