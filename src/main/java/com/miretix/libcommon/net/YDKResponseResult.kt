/*
 * Serializable response envelope variant keyed by result, with a string success field beside msg
 * and data.
 */
package com.miretix.libcommon.net

import java.io.Serializable

data class YDKResponseResult<T>(
        var result: Int? = -1000,
        var msg: String? = "",
        var success: String? = "",
        var data: T? = null,
        var time: Long? = 0
) : Serializable
