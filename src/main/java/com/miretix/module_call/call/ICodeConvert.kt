package com.miretix.module_call.call

/**
 * convert maps SDK codes to local Int codes. convertTo maps local codes back for outgoing calls.
 */
interface ICodeConvert {
    /**
     * 根据sdk的code转换为本地的
     * @param code sdk的code
     */
    fun convert(code: Any):Int
    /**
     * 根据本地的code转换为sdk的，在进行呼叫时可使用
     * @param code 本地的code
     */
    fun convertTo(code: Int):Any
}
