/*
 * Names a door by robotName and sn; visitorGreenCode is false when not passed.
 */
package com.miretix.module_unlock.bean

data class DoorV2(
    val robotName: String,
    val sn: String,
    val visitorGreenCode: Boolean = false
)
