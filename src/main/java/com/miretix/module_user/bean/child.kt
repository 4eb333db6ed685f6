/*
 * Data record pairing a userId with a crowdId; every field is non-null.
 */
package com.miretix.module_user.bean

data class child(
        var userId: Long,
        var crowdId: Long,
        var nickName: String,
        var headImg: String,
        var isManage: Int,
        var mobile: String,
        var remark: String
)
