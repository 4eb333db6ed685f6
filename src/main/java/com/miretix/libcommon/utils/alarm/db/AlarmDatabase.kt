/*
 * Declares the Room database that stores AlarmInfo rows at schema version 1 and exposes its DAO.
 */
package com.miretix.libcommon.utils.alarm.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.miretix.libcommon.utils.alarm.AlarmInfo

@Database(entities = [AlarmInfo::class], version = 1)
abstract class AlarmDatabase : RoomDatabase() {
    abstract fun alarmInfoDao(): AlarmInfoDao
}
