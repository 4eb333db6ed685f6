/*
 * Mutable message record whose content, healthType and temperature may be null; the last two
 * default to null.
 */
package com.miretix.module_unlock.bean

data class MessageV2(
    var createTime: Long,
    var hasDanger: Boolean,
    var healthType: String? = null,
    var messageContent: String?,
    var messageId: Long,
    var messageType: Int,
    var messageTypeId: Long,
    var temperature: String? = null
)
