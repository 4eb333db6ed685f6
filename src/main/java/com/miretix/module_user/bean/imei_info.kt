/*
 * Data record keyed by id, holding imei, nickName and helpPhone as non-null strings.
 */
package com.miretix.module_user.bean

data class imei_info(
    var id: Long,
    var imei: String,
    var nickName: String,
    var helpPhone: String
)
