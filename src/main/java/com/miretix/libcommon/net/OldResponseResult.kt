/*
 * Serializable envelope with a string code, a description and a payload, all nullable.
 */
package com.miretix.libcommon.net

import java.io.Serializable

class OldResponseResult<T>(
    var msgCode: String? = null,
    var msgDec: String? = null,
    var msgData: T? = null
) : Serializable
