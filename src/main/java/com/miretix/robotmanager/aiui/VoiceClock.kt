package com.miretix.robotmanager.aiui

import android.content.Context
import android.content.Intent
import com.miretix.libcommon.utils.alarm.AlarmInfo
import com.miretix.libcommon.utils.alarm.AlarmManager
import com.miretix.libcommon.utils.alarm.BaseAlarmReceiver
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.module_aiui.audio.PromptManager
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Clocks set and deleted by voice: kept in the app's alarm store (AlarmManager), rung by
 * [Receiver] with the clock tone. The assistant speaks the answer, or why the clock could not be
 * set or deleted.
 */
class VoiceClock(context: Context) : AIUIManager.ClockCallback {

    private val context = context.applicationContext

    override fun addClock(alarmInfo: AlarmInfo, message: String) {
        // A copy with its own id: the caller changes the same object for the end of a range.
        val info = alarmInfo.copy(alarmId = ids.incrementAndGet())
        GlobalScope.launch {
            AlarmManager.setAlarm(context, info, intent(), object : AlarmManager.SetAlarmListener {
                override fun onSetAlarmSuccess(alarmInfo: AlarmInfo) = speak(message)
                override fun onSetAlarmFail(message: String) = speak(message)
            })
        }
    }

    override fun deleteClock(alarmInfo: AlarmInfo, message: String) {
        GlobalScope.launch {
            try {
                AlarmManager.cancelAlarm(context, alarmInfo, intent())
                speak(message)
            } catch (e: IllegalArgumentException) {
                speak(e.message ?: message)
            }
        }
    }

    override fun deleteAllClock(message: String) {
        GlobalScope.launch {
            AlarmManager.cancelAlarmAll(context, intent())
            speak(message)
        }
    }

    private fun intent() = Intent(context, Receiver::class.java)

    private fun speak(text: String) {
        if (text.isNotEmpty()) AIUIManager.get().startTTS(text)
    }

    class Receiver : BaseAlarmReceiver() {
        override fun onAlarmReceive(context: Context, intent: Intent, alarmInfo: AlarmInfo) {
            PromptManager.playClockSound()
        }
    }

    companion object {
        private val ids = AtomicLong(System.currentTimeMillis())
    }
}
