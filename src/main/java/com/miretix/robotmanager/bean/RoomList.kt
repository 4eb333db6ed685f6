/*
 * Holds a list of rooms plus an Int total, with Gson reading the JSON key records into rooms.
 */
package com.miretix.robotmanager.bean

import com.google.gson.annotations.SerializedName

data class RoomList(
    @SerializedName("records")
    val rooms: ArrayList<Room> = arrayListOf(),
    val total: Int
)
