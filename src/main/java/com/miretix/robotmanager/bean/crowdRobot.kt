/*
 * Describes a robot by deviceId, name, type id, robotPick and owning userId; Serializable for
 * passing whole.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable

data class crowdRobot(
    var deviceId:String,
    var isManage:Int,
    var robotName:String,
    var robotTypeId:Int,
    var robotPick:Boolean,
    var userId:Long
):Serializable
