package com.miretix.module_user.bean

/**
 * 走路锻炼统计数据
 */
data class StepResponse(
    /**
     * 总步数
     */
    var Step: Long,
    /**
     * 总公里数，单位M
     */
    var Distance: Float,
    /**
     * 消耗卡洛里，单位 千卡
     */
    var Cariello: Float,

    /**
     * 当天每个小时数据
     */
    var Items: List<StepDayItem>





)
