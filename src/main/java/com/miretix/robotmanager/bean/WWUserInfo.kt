/*
 * Holds one account record with two ids, a username, a password and a status flag.
 */
package com.miretix.robotmanager.bean

data class WWUserInfo(
    var id: Long,
    var userId: Long,
    var username: String,//用户名
    var password: String,//密码
    var status: Boolean//状态
)
