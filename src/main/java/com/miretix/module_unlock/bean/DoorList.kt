/*
 * Holds a list of Door values together with a separate total count.
 */
package com.miretix.module_unlock.bean

data class DoorList(
    val list: List<Door>,
    val total: Int
)
