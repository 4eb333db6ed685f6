/*
 * Immutable record of one urgent contact: name, mobile, tags and ids.
 */
package com.miretix.robotmanager.bean

data class UrgentContacts(
    val crowdId: Long,
    val mobile: String,
    val name: String,
    val tags: Int,
    val urgentContactsId: Int
)
