/*
 * Links a userId to a crowdId with an integer isManage; Serializable, so instances can be
 * serialized.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable

data class crowd(
    var userId:Long,
    var crowdId:Long,
    var isManage:Int
):Serializable
