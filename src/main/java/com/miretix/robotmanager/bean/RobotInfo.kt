/*
 * Holds one robot device record as an immutable data class, so equals, hashCode, toString and copy
 * cover all twenty-six constructor properties.
 */
package com.miretix.robotmanager.bean

/**
 * Properties typed Any accept any value without a type check, so callers must cast them before
 * use.
 */
data class RobotInfo(
    val beginRow: Any,
    val beginTime: Any,
    val communityId: Long,
    val createBy: String,
    val createTime: String,
    val deviceCode: String,
    val deviceName: String,
    val deviceType: Any,
    val enabled: String,
    val endTime: Any,
    val fields: Any,
    val flagPage: Any,
    val id: Long,
    val pageSize: Any,
    val periodType: Int,
    val robotIdNo: String,
    val robotTypeCode: String,
    val robotTypeId: Int,
    val sellId: Int,
    val sn: Any,
    val token: Any,
    val type: Any,
    val updateBy: String,
    val updateTime: String,
    val valid: Int,
    val version: Int
)
