/*
 * Groups a list of talarmInfositem entries under one alarmTime string.
 */
package com.miretix.robotmanager.bean

data class alarmItem(
    val alarmTime: String,
    val talarmInfos: ArrayList<talarmInfositem>
)
