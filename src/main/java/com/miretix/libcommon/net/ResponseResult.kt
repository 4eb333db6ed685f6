/*
 * Serializable API response envelope holding a status code, message, message code, typed data and
 * a time value.
 */
package com.miretix.libcommon.net

import java.io.Serializable

data class ResponseResult<T>(
        var code: Int? = -1000,
        var msg: String? = "",
        var msgCode: String? = "",
        var data: T? = null,
        var time: Long? = 0
) : Serializable
