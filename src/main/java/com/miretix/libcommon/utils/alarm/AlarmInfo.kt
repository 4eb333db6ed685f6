package com.miretix.libcommon.utils.alarm

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * @param alarmId 系统闹钟ID
 * @param clock_id 自定义闹钟ID
 * @param flag 闹钟类型 0为单次 1为重复
 * @param hour 小时
 * @param minute 分钟
 * @param repeatFlag 重复标记
 * @param repeatWeek 重复周
 * @param customTime 单次闹钟时间串
 * @param tips 闹钟提示
 * @param enable 闹钟状态
 * @param extra 闹钟额外字段 可自行保存需要的数据
 * @param nextTime 下次提醒时间
 * @param sn sn码
 */

@Entity(tableName = "alarm_alarminfo")
data class AlarmInfo(
    @ColumnInfo(name = "id") var alarmId: Long,
    @PrimaryKey(autoGenerate = true) var clock_id: Int = 0,
    var flag: Int? = 0,
    var repeatFlag : Int? = -1,
    var hour: Int? = -1,
    var minute: Int? = -1,
    @ColumnInfo(name = "repeat_week") var repeatWeek: String? = "",
    @ColumnInfo(name = "date") var customTime: String? = "",
    var tips : String? = "",
    var enable: Boolean = true,
    var extra: String? = "",
    @ColumnInfo(name = "next_time") var nextTime: Long = 0,
    var sn: String? = "",
) {
    /** The store's queries read stored alarms from group 0. */
    var group: Int = 0
}
