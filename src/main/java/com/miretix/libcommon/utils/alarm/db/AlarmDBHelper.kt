/*
 * Builds one Room database for alarm records and hands out its DAO; init must run before
 * getAlarmInfoDao, which otherwise throws.
 */
package com.miretix.libcommon.utils.alarm.db

import android.content.Context
import androidx.room.Room

object AlarmDBHelper {

    private var alarmDatabase: AlarmDatabase? = null

    fun init(context: Context) {
        if (alarmDatabase == null) {
            synchronized(this) {
                // If the schema version changes with no migration, Room drops the stored alarm
                // data and recreates the tables.
                alarmDatabase =
                    Room.databaseBuilder(context.applicationContext, AlarmDatabase::class.java, "database-alarm")
                        .fallbackToDestructiveMigration()
                        .build()
            }
        }
    }

    @Throws(Exception::class)
    fun getAlarmInfoDao(): AlarmInfoDao {
        return alarmDatabase?.alarmInfoDao() ?: throw Exception("DBHelper not init")
    }
}
