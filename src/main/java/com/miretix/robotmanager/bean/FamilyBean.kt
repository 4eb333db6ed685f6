package com.miretix.robotmanager.bean

import androidx.annotation.Keep

/**
 * 用户家庭
 */
@Keep
data class FamilyBean(
    var communityId: Long = 0, //社区id
    var communityName: String = "", //社区名称
    var id: Long = 0, //家庭id
    var name: String = "", //人员name
    var picUri: String = "",  //头像
    var syncDevices: ArrayList<SyncDevice>? = ArrayList(), //公共设备
    var userId: Long = 0, //用户id
)
