/*
 * Immutable data class that pairs a user id with a remark and a head image string.
 */
package com.miretix.robotmanager.bean

data class userresponse(
    val userId: Long,
    val remark: String,
    val headImg:String
)
