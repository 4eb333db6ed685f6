/*
 * Immutable data record of alarm flags, duration and smsType for one deviceId.
 */
package com.miretix.robotmanager.bean

data class robotAlarm(
    val id:Long,
    val deviceId:String,
    val isHealth:Boolean,
    val isIllegal:Boolean,
    val isHome:Boolean,
    val duration:Int,
    val isSms:Boolean,
    val smsType:Int
)
