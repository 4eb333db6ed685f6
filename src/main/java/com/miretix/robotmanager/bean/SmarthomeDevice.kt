/*
 * Holds one device whose state, appliancesRoom, ischeck, online and joinNumber can change in
 * place; Java serialization also needs AppliancesRoom to be serializable.
 */
package com.miretix.robotmanager.bean

import java.io.Serializable

data class SmarthomeDevice(
    val id: Long,
    val cmdcode: String,
    val name: String,
    var state: Boolean,//状态
    var appliancesRoom: AppliancesRoom,//位置
    val icon: String,
    val alias: String,
    val factoryType: String,//品牌
    val switchType: String,//开关类型
    val appliancesType: String,//电器类型
    val crowdId: Long,//群id
    var ischeck: Boolean,
    var online: Boolean,
    var joinNumber:Int
): Serializable
