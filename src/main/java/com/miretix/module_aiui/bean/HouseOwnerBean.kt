package com.miretix.module_aiui.bean

/**
 * 描述: 业主信息类
 */
data class HouseOwnerBean(
    var name: String,
    var phone: String?,
    var userId: String?
)
