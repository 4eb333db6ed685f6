package com.miretix.robotmanager.bean

import java.io.Serializable

/**
 * @ClassName: AppliancesRoom
 * @Description:已添加的家电对应的房间信息----用于家电要上传到那个房间
 */
data class AppliancesRoom(
    var appliancesRoomId: Long,//房间id
    var roomName: String,//房间名称
    var ischeck: Boolean,//设备是否选中
) : Serializable
