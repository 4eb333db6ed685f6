package com.miretix.robotmanager.bean

/**
 * All fields are val, so a result cannot change once built.
 */
data class VisitantResult(
    val result: String,//结果(1接受，2拒绝)
    val robotName: List<String>,//访客对应的机器人集合
    val time: Long, //时间戳
    val visitantId: Long//访客id
)
