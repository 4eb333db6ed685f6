/*
 * Mutable record of one user's profile fields; implementing Serializable lets Java serialization
 * write the whole object out.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable

data class user_new(
    var version:Int,
var id: Long,
var valid: Int,
var nickName: String,
var realName: String,
var imei: String,
var birthday: String,
var headImg: String,
var mobile: String,
var sex: Int
):Serializable
