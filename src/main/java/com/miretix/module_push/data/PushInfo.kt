/*
 * Registration record that the push receivers hand to PushManager; the receivers here set userId
 * to 0.
 */
package com.miretix.module_push.data

data class PushInfo(
    var userId:Long,
    var pushRegisterId:String = "",
    var pushPhoneType:Int? = PushDataItem.PUSH_PHONE_TYPE_OTHER,
)
