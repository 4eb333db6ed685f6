/*
 * Immutable record of one crowd member; data class equality compares every field.
 */
package com.miretix.robotmanager.bean

data class CrowdUser(
    val crowdId: Long,
    val headImg: String,
    val isManage: Int,
    val mobile: String,
    val nickName: String,
    val userId: Long
)
