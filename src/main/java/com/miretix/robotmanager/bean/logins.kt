/*
 * Holds account fields; isManager and isJob are stored as Int, not Boolean.
 */
package com.miretix.robotmanager.bean

data class logins(
    var id: Long,
    var companyId: Long,
    var userName: String,
    var nickname: String,
    var headurl: String,
    var isManager: Int,
    var isJob: Int
) {
}
