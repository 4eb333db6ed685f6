/*
 * Integer codes naming the push channel that produced a registration id.
 */
package com.miretix.module_push.data

object PushDataItem {
    val PUSH_PHONE_TYPE_VIVO = 0
    val PUSH_PHONE_TYPE_OPPO = 1
    val PUSH_PHONE_TYPE_HUAWEI = 2
    val PUSH_PHONE_TYPE_XIAOMI = 3
    val PUSH_PHONE_TYPE_OTHER = 4
}
