package com.miretix.module_user.bean

/**
 * One entry per hour of a day; StepResponse.Items holds these for that day.
 */
data class StepDayItem(

    /**
     * 时间 正点
     */
    var Hour: Int,
    /**
     * 当前步数
     */
    var Steps: Long,
    /**
     * 当前行走距离，单位M
     */
    var Distance: Float,
    /**
     * 消耗卡洛里，单位 千卡
     */
    var Cariello: Float
)
