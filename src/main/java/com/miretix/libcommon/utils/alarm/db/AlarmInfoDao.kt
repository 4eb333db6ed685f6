/*
 * Room queries over the alarm_alarminfo table that read rows by time window, date prefix, clock id
 * or repeat pattern, and that insert, update and delete them. Most reads skip rows whose next_time
 * text starts with '1970-'. Inserts replace any row whose key conflicts. getDayByNextTime returns
 * the 24-hour window from time up to, but not including, time + 86400000 ms.
 */
package com.miretix.libcommon.utils.alarm.db

import android.annotation.SuppressLint
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.miretix.libcommon.utils.alarm.AlarmInfo

@Dao
interface AlarmInfoDao {

    /**
     * 根据下次提醒时间获取当天的所有提醒（自带排序）
     * time：当天零点的时间戳，取此后一天内的提醒
     */
    @Query("SELECT * FROM alarm_alarminfo WHERE next_time >= :time AND next_time < :time + 86400000 AND next_time NOT LIKE '1970-%'  ORDER BY next_time ASC")
    fun getDayByNextTime(time: Long): List<AlarmInfo>

    /**
     * Only exact date matches are returned, ordered latest time of day first.
     */
    @Query("SELECT * FROM alarm_alarminfo WHERE date=:date AND next_time NOT LIKE '1970-%'  ORDER BY hour DESC, minute DESC")
    fun getByDate(date: String): List<AlarmInfo>

    @Query("SELECT * FROM alarm_alarminfo")
    fun getAll(): List<AlarmInfo>

    /**
     * Returns one row id for each argument, in argument order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlarmInfo(vararg alarmInfo: AlarmInfo): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAlarmInfo(alarmInfo: AlarmInfo): Long

    @Delete
    fun deleteByBean(alarmInfo: AlarmInfo)

    @Update
    fun update(alarmInfo: AlarmInfo)

    /**
     * The result holds at most one row and is empty when the id is absent.
     */
    @Query("SELECT * FROM alarm_alarminfo WHERE id=:id limit 1")
    fun getById(id: Long): List<AlarmInfo>

    /**
     * next_time must equal time exactly; the ORDER BY has no effect among equal values.
     */
    @Query("SELECT * FROM alarm_alarminfo WHERE next_time=:time AND next_time NOT LIKE '1970-%'  ORDER BY next_time ASC")
    fun getByNextTime(time: Long): List<AlarmInfo>

    /**
     * Deleting an absent id changes nothing.
     */
    @Query("DELETE FROM alarm_alarminfo WHERE id=:id")
    fun deleteById(id: Long)

    @Query("DELETE FROM alarm_alarminfo")
    fun deleteAll()

    /**
     * 获取所有不重复的闹钟，用于区分并重启闹钟
     */
    @SuppressLint("WrongConstant")
    @Query("SELECT * FROM alarm_alarminfo WHERE `group` = 0 AND next_time NOT LIKE '1970-%'  ORDER BY clock_id DESC, hour DESC, minute DESC")
    fun getAllDistinct(): List<AlarmInfo>

    /**
     * clock_id：闹钟的唯一标识
     */
    @SuppressLint("WrongConstant")
    @Query("SELECT * FROM alarm_alarminfo WHERE `group` = 0 AND next_time NOT LIKE '1970-%' AND clock_id = :clockId limit 1")
    fun getByClockId(clockId: Int): AlarmInfo?

    @Query("SELECT * FROM alarm_alarminfo WHERE date LIKE :date||'%' AND hour=:hour  ORDER BY hour DESC, minute DESC")
    fun getByDateHour(date: String, hour: Int): List<AlarmInfo>

    /**
     * date works as a prefix through LIKE with :date||'%', so longer date strings that start with
     * it also match, and any % or _ in it acts as a wildcard.
     */
    @Query("SELECT * FROM alarm_alarminfo WHERE date LIKE :date||'%' AND hour=:hour AND minute=:minute  ORDER BY hour DESC, minute DESC")
    fun getByDateHourMinute(date: String, hour: Int, minute: Int): List<AlarmInfo>

    @Query("DELETE FROM alarm_alarminfo WHERE date LIKE :date||'%' AND hour=:hour AND minute=:minute")
    fun deleteByDateHourMinute(date: String, hour: Int, minute: Int)

    /**
     * Only group 0 rows whose repeat_week starts with repeatWeek are returned, earliest time of
     * day first.
     */
    @SuppressLint("WrongConstant")
    @Query("SELECT * FROM alarm_alarminfo WHERE `group` = 0 AND repeat_week LIKE :repeatWeek||'%' AND next_time NOT LIKE '1970-%'  ORDER BY hour ASC, minute ASC")
    fun getByRepeatWeek(repeatWeek: String): List<AlarmInfo>

}
