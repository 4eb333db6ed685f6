/*
 * Translates call-removal reasons both ways between Juphoon SDK codes and call manager codes.
 * convert turns SDK 12, 13, 8 and 5 into manager 7, SDK 0 into 8, SDK 4 into 10, and any other
 * unlisted code into 9. convertTo reverses the one-to-one cases. Codes without a branch there
 * become 100.
 */
package com.miretix.module_call.juphoon.convert

import com.miretix.module_call.call.ICodeConvert

/**
 * 呼叫移除状态转换类
 */
class RemoveCallStateConvert : ICodeConvert {

    /**
     * JUPHOON SDK 类型->[com.miretix.module_call.call.manger.CallManger]
     */
    override fun convert(code: Any): Int {
        return when (code) {
            6 -> {
                1
            }
            3 -> {
                2
            }
            7 -> {
                3
            }
            9 -> {
                4
            }
            10 -> {
                5
            }
            11 -> {
                6
            }
            // Four SDK codes share manager 7, so the trip is lossy: SDK 5 becomes 7, and convertTo
            // turns 7 into SDK 8.
            12, 13, 8,
            5 -> {
                7
            }
            4 -> {
                10
            }
            0 -> {
                8
            }
            else -> {
                9
            }
        }
    }

    /**
     * JUPHOON SDK 类型<-[com.miretix.module_call.call.manger.CallManger]
     */
    override fun convertTo(code: Int): Any {
        return when (code) {
            1 -> {
                6
            }
            2 -> {
                3
            }
            3 -> {
                7
            }
            4 -> {
                9
            }
            5 -> {
                10
            }
            6 -> {
                11
            }
            7 -> {
                8
            }
            10 -> {
                4
            }
            8 -> {
                0
            }
            else -> {
                // Manager 9 lands here and becomes 100, and convert turns 100 back into 9.
                100
            }
        }
    }
}
