/*
 * Read-only data record wrapping a robotAlarm together with two existence flags.
 */
package com.miretix.robotmanager.bean

data class robotAlarmUp(
    val imeiIsExist:Boolean,
    val homekitUserIsExist:Boolean,
    val setAlarm:robotAlarm
)
