/*
 * Handles an alarm broadcast by loading the stored AlarmInfo for the clock id in its extras and,
 * off the main thread, passing it to the subclass's onAlarmReceive. After that, a one-time alarm
 * (flag 0) is cancelled and a repeating one (flag 1) is rescheduled through
 * AlarmManager.nextAlarmTime. An id with no stored alarm is cancelled.
 */
package com.miretix.libcommon.utils.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.gson.Gson

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseAlarmReceiver : BroadcastReceiver() {
    private val mJson = Gson()
    /**
     * Three hours in milliseconds: 3 × 3,600,000 = 10,800,000.
     */
    internal val mOffsetTime = 3 * 60 * 60 * 1000
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context != null && intent != null) {
            try {
                val extra = intent.extras
                if (extra!= null) {
                    // getInt yields 0 when the key is absent.
                    val clockId = extra.getInt("alarm_clock_id")
                    // The lookup and rescheduling finish after onReceive has returned; goAsync
                    // keeps the broadcast, and so the process, alive until they are done.
                    val pending = goAsync()
                    GlobalScope.launch {
                        val alarmInfo = AlarmManager.findAlarmByClockId(clockId)
                        if (alarmInfo != null) {
                            // A broadcast that arrives more than three hours before nextTime is
                            // ignored, with no callback, no cancel and no reschedule.
                            if (alarmInfo.nextTime > System.currentTimeMillis()+mOffsetTime) {
                                return@launch
                            }
                            onAlarmReceive(context, intent, alarmInfo)
                            // Any other flag, including null, gets the callback but is neither
                            // cancelled nor rescheduled.
                            when(alarmInfo.flag) {
                                0 -> {
                                    AlarmManager.cancelAlarmByClockId(context, clockId, intent)
                                }
                                1 -> {
                                    AlarmManager.nextAlarmTime(context, alarmInfo, intent)
                                }
                            }
                        } else {
                            AlarmManager.cancelAlarmByClockId(context, clockId, intent)
                        }
                    }.invokeOnCompletion { pending.finish() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 处理闹钟
     */
    abstract fun onAlarmReceive(context: Context, intent: Intent, alarmInfo: AlarmInfo)
}
