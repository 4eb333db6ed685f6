/*
 * Immutable message record: content text, Int id and type, Long creation time.
 */
package com.miretix.module_unlock.bean

data class Message(
    val messageContent: String,
    val messageId: Int,
    val messageType: Int,
    val createTime: Long
)
