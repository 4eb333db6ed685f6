/*
 * Describes one linked device, the element type of deviceDetail.joinDeviceList.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable

data class joinDevice(
    var alias: String,
    var joinApId: Long,
    var roomName:String,
    var joinDeviceState:Boolean
): Serializable {
}
