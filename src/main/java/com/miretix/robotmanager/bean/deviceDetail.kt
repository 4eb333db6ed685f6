/*
 * Holds one device's state, room, commands and linked devices as a serializable value.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable

/**
 * Java serialization succeeds only if AppliancesRoom, commandDetails and the supplied list objects
 * are serializable too.
 */
data class deviceDetail(
    var id: Long,
    var appliancesRoom: AppliancesRoom,
    var cmdcode: String,
    var icon: String,
    var state: Boolean,
    var online: Boolean,
    var alias: String,
    var factoryType: String,
    var switchType: String,
    var crowdId: Long,
    var joinNumber: Int,
    var commandDetails: List<commandDetails>,
    var joinDeviceList: List<joinDevice>,
): Serializable {
}
