/*
 * Data holder wrapping a mutable ArrayList of DoorV2 entries under communityDoorList.
 */
package com.miretix.module_unlock.bean

data class DoorV2List(
    val communityDoorList: ArrayList<DoorV2>
)
