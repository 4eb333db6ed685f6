/*
 * Immutable record naming one community door by channel code, channel name and sn.
 */
package com.miretix.module_unlock.bean

data class CommunityDoor(
    val channelIndexCode: String,
    val channelIndexName: String,
    val sn: String
)
