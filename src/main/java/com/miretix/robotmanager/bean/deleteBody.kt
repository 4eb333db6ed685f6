/*
 * Carries a list of Long alarm ids, possibly empty, in the single alarmIds field.
 */
package com.miretix.robotmanager.bean

data class deleteBody(
    var alarmIds:List<Long>
)
