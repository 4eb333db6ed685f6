/*
 * Holds one call request in mutable fields, each with a default, so an empty instance can be
 * filled in later.
 */
package com.miretix.module_unlock.bean

data class CallInfo(
    var userId: String? = null,
    var userName: String? = null,
    var userType: String? = null,
    var callType: Int = 1,      //1、乘梯；2、访客；4、传帧呼叫(绿码二维码)
    var callDirection: Int = 0, //电梯方向 2、上3、下
    var param: HashMap<String, String> = hashMapOf()
)
