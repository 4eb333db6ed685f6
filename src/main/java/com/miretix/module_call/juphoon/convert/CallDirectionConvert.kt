/*
 * Translates call-direction codes between the Juphoon SDK and the call manager: convert turns SDK
 * 0 into 1 and SDK 1 into 2, and turns anything else into 0, while convertTo hands codes back
 * unchanged.
 */
package com.miretix.module_call.juphoon.convert

import com.miretix.module_call.call.ICodeConvert

class CallDirectionConvert : ICodeConvert {
    /**
     * JUPHOON SDK 类型->[com.miretix.module_call.call.manger.CallManger]
     * JUPHOON 0 -> 1
     * JUPHOON 1 -> 2
     * 其他 -> 0
     */
    override fun convert(code: Any): Int {
        // Comparing an Any with the literal uses equals, so only a boxed Int matches; for example,
        // a Long 1 falls through to 0.
        return (if (code == 1) {
            2
        } else if (code == 0) {
            1
        } else {
            0
        })
    }

    /**
     * JUPHOON SDK 类型<-[com.miretix.module_call.call.manger.CallManger]
     */
    override fun convertTo(code: Int): Any {
        return when (code) {
            else -> {
                code
            }
        }
    }
}
