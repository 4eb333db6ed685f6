/*
 * Immutable value record; it does not implement Serializable.
 */
package com.miretix.robotmanager.bean

data class StoriedBuildingBean(
    val sbName: String,
    val sbPid: Long,
    val storiedBuildingId: Long,
    val hasChildren: Boolean,
    val sbIdCode: String,
    val sbGrade: Int
)
