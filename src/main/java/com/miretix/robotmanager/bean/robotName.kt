/*
 * Mutable data pair of deviceId and robotName; equality compares both fields.
 */
package com.miretix.robotmanager.bean

data class robotName(
    var deviceId:String,
    var robotName:String,
)
