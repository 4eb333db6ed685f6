package com.miretix.robotmanager.bean

import java.io.Serializable

/**
 * 小区
 * */
data class CommunityBean(
    var area: String = "",
    var city: String = "",
    var communityDoorList: ArrayList<CommunityDoor> = ArrayList(),
    var communityId: Long = -1,
    var communityName: String = "",
    var communityType: Int = 1,
    var dpsAuditStatus: Int = 1,
    var pick: Boolean = false,
    var province: String = ""
) : Serializable
