/*
 * Names one room and pairs it with two Long identifiers, sbId and sbRoomId.
 */
package com.miretix.robotmanager.bean

data class Room(
    val roomName: String,
    val sbId: Long,
    val sbRoomId: Long
)
