/*
 * Pairs a nullable avatar path with a nullable avatar name.
 */
package com.miretix.module_user.bean

data class updateFileRespnse(
    var avatarPath :String ?,
    var avatarName :String ?
)
