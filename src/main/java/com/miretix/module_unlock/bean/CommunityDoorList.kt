/*
 * Wraps a list of CommunityDoor values in a single object under one field.
 */
package com.miretix.module_unlock.bean

data class CommunityDoorList(
    val communityDoorList: List<CommunityDoor>
)
