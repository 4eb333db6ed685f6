/*
 * Immutable door robot details; visitorGreenCode defaults to false when the caller omits it.
 */
package com.miretix.robotmanager.bean

data class DoorRobotInfo(
    val channelIndexCode: String,
    val communityName: String,
    val robotName: String,
    val visitorGreenCode: Boolean = false
)
