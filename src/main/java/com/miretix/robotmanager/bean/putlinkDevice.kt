/*
 * Data holder pairing a fixed factoryType with mutable joinApId and joinDeviceState.
 */
package com.miretix.robotmanager.bean

data class putlinkDevice(
    val factoryType: String,
    var joinApId:Long,
    var joinDeviceState:Boolean)
