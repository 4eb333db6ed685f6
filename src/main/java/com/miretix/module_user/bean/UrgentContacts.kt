/*
 * Serializable data record of one contact; only code may be null.
 */
package com.miretix.module_user.bean

import java.io.Serializable

data class UrgentContacts(
    var urgentContactsId: Long,
    var crowdId: Long,
    var mobile: String,
    var code: String?,
    var name: String,
    var tags: Int
) : Serializable
