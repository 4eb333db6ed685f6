/*
 * Same two nullable avatar fields as the file response, in a separate type.
 */
package com.miretix.module_user.bean

data class updateIoncRespnse(
    var avatarPath :String ?,
    var avatarName :String ?
)
