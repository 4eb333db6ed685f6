/*
 * Immutable data record of one alarm entry, with read flag, URL fields and status.
 */
package com.miretix.robotmanager.bean

import java.util.Date

/**
 * Generated equals and hashCode include alarmTime, which compares by the Date's millisecond value.
 */
data class talarmInfositem(
    val alarmInfoId:Long,
    val alarmTime:Date,
    val alarmType:String,
    val infoType:String,
    val alarmInfo:String,
    val urlName:String,
    val urlPath:String,
    val isRead:Boolean,
    val alarmDeviceId:String,
    val crowdId:Long,
    val status:Boolean
)
