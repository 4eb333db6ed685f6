package com.miretix.robotmanager.bean

import java.io.Serializable

/**
 * @ClassName: AlarmInfo
 * @Description: 闹钟-提醒的传参和解析实体类
 */
data class AlarmInfo(
    var alarmId: Long? = 0,//提醒-的闹钟id,扫地，拖地，拍照
    var flag: Int? = 0,//闹钟模式0:日期间隔 1:周间隔
    var repeatFlag: Int? = -1,//周间隔时为1,每周间隔为1   日期间隔为 编辑页面选择的日期间隔
    var hour: Int? = -1,//时
    var minute: Int? = -1,//分
    var repeatWeek: String? = "",//选择周期 0, 1-7  0代表当天
    var customTime: String? = "",//选择哪天
    var tips: String? = "",//提醒的内容
    var enable: Boolean = true,//启用状态
    val extra: String? = "",
    var sn: String? = "",
    var isSelect: Boolean = false,//是否选中
) : Serializable
