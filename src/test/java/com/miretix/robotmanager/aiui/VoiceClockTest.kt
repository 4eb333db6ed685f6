/*
 * Runs the voice assistant's clock handling end to end: each test feeds a scheduleX semantic
 * result through AIUISimulator to the VoiceClock callback registered on the AIUIManager singleton.
 * It then checks either the clock store read by clocks() or the system alarms seen through the
 * shadow that listen returns. schedule builds that result from a CREATE or CANCEL intent, a
 * suggestDatetime made of the day plus an optional time, and extra slots such as repeat and
 * content. Voice results are handled asynchronously, so checks wait in app.await, or in settle
 * when nothing is expected to change.
 */
package com.miretix.robotmanager.aiui

import android.os.Looper
import com.iflytek.aiui.AIUISimulator
import com.miretix.libcommon.utils.alarm.AlarmInfo
import com.miretix.libcommon.utils.alarm.AlarmManager
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.module_aiui.bean.RobotType
import com.miretix.robotmanager.AppRule
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoiceClockTest {

    @get:Rule
    val app = AppRule()

    @After
    fun tearDown() {
        // Every test inits this shared singleton and adds its own VoiceClock callback, so it is
        // torn down after each test.
        AIUIManager.get().onDestory()
    }

    @Test
    fun clockSetByVoiceLandsInTheStoreAndIsDeletedByVoice() {
        val context = RuntimeEnvironment.getApplication()
        // This test only reads the clock store, so it inits the assistant directly instead of
        // going through listen and its alarm shadow.
        AIUIManager.get().init(context, RobotType.PHONE_ROBOT)
        AIUIManager.get().addClockCallback(VoiceClock(context))
        // A future day, because a clock set for a past time is not kept (see the last test).
        val tomorrow = LocalDate.now().plusDays(1)

        // The default time slot is T08:00:00, which is why the stored clock is expected at hour 8,
        // minute 0.
        AIUISimulator.result("tpp", schedule("CREATE", tomorrow, """, {"name": "content", "value": "吃药"}"""))
        // The result is handled off the test thread, so the clock has to be waited for.
        assertTrue(app.await { clocks().any(::once) })
        // single fails if more than one one-shot clock is in the store, so the CANCEL steps of
        // other tests must have removed theirs.
        val clock = clocks().single(::once)
        // customTime keeps the date with slashes, so a day printed as YYYY-MM-DD is expected as
        // YYYY/MM/DD.
        assertEquals(listOf(8, 0, "吃药", tomorrow.toString().replace("-", "/")),
            listOf(clock.hour, clock.minute, clock.tips, clock.customTime))

        // The same datetime with no content slot is enough to match and remove the clock.
        AIUISimulator.result("tpp", schedule("CANCEL", tomorrow, ""))
        assertTrue(app.await { clocks().none(::once) })
    }

    @Test
    fun weeklyClockSkippedByVoiceForItsNextDayRingsAWeekLater() {
        // The returned shadow exposes the system alarms the weekly clock schedules.
        val alarms = listen()
        // Two days ahead, so the first ring of the weekly clock falls on that day and not today.
        val day = LocalDate.now().plusDays(2)
        // The repeat value is W plus the ISO day number, Monday 1 to Sunday 7; a Wednesday gives
        // W3.
        val weekly = """, {"name": "repeat", "value": "W${day.dayOfWeek.value}"}, {"name": "content", "value": "散步"}"""
        AIUISimulator.result("tpp", schedule("CREATE", day, weekly))
        // A weekly clock is expected to hold exactly one pending system alarm.
        assertTrue(app.await { alarms.scheduledAlarms.size == 1 })

        // A CANCEL without the repeat slot skips only that day's ring; the clock stays and its
        // alarm moves on by a week.
        AIUISimulator.result("tpp", schedule("CANCEL", day, ""))
        // singleOrNull is null while zero or several alarms are pending, so the check also asserts
        // that exactly one remains, at 08:00 one week on.
        assertTrue(app.await { alarms.scheduledAlarms.singleOrNull()?.triggerAtMs == millis(day.plusWeeks(1).atTime(8, 0)) })
        // The same CANCEL with the repeat slot included deletes the weekly clock itself.
        AIUISimulator.result("tpp", schedule("CANCEL", day, weekly))
        assertTrue(app.await { clocks().none { it.tips == "散步" } })
    }

    @Test
    fun weeklyClockThatRingsIsSetAWeekLater() {
        val alarms = listen()
        // Truncated to the minute, the seconds are zero and LocalTime prints as HH:mm, so ":00" is
        // appended below; 14:30 becomes T14:30:00.
        val at = LocalDateTime.now().plusHours(1).truncatedTo(ChronoUnit.MINUTES)
        val weekly = """, {"name": "repeat", "value": "W${at.dayOfWeek.value}"}, {"name": "content", "value": "喝水"}"""
        // When the hour ahead passes midnight, at's date and weekday move to the next day, and the
        // repeat slot follows them.
        AIUISimulator.result("tpp", schedule("CREATE", at.toLocalDate(), weekly, "T${at.toLocalTime()}:00"))
        assertTrue(app.await { alarms.scheduledAlarms.size == 1 })

        // Firing the pending alarm stands for the clock ringing.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        // After it rings, one alarm must be pending again: the rescheduled one.
        assertTrue(app.await { alarms.scheduledAlarms.size == 1 })
        // Lets the rescheduling finish on the main looper before its exact time is compared.
        settle()
        // The next ring is exactly one week after the first, in the same zone used by millis.
        assertEquals(millis(at.plusWeeks(1)), alarms.scheduledAlarms.single().triggerAtMs)
        AIUISimulator.result("tpp", schedule("CANCEL", at.toLocalDate(), weekly, "T${at.toLocalTime()}:00"))
        assertTrue(app.await { clocks().none { it.tips == "喝水" } })
    }

    @Test
    fun clockCancelledByVoiceForItsWholeDayIsDeleted() {
        listen()
        val tomorrow = LocalDate.now().plusDays(1)
        // An empty moreSlots string creates a one-shot clock at the default 08:00 with no content.
        AIUISimulator.result("tpp", schedule("CREATE", tomorrow, ""))
        assertTrue(app.await { clocks().any(::once) })

        // An empty time leaves suggestDatetime as the bare date, meaning the whole day, and that
        // still matches the 08:00 clock.
        AIUISimulator.result("tpp", schedule("CANCEL", tomorrow, "", ""))
        assertTrue(app.await { clocks().none(::once) })
    }

    @Test
    fun clockSetByVoiceForAPastTimeIsNotKept() {
        listen()
        // Yesterday at 08:00 is already past.
        AIUISimulator.result("tpp", schedule("CREATE", LocalDate.now().minusDays(1), ""))
        // No change is expected to wait for, so the test lets pending work run for a fixed time
        // instead.
        settle()
        // Clocks that are not one-shot are ignored, so only a kept clock from this CREATE could
        // fail the check.
        assertTrue(clocks().none(::once))
    }

    /** The voice assistant with its clocks, and the system alarms they set. */
    private fun listen() = RuntimeEnvironment.getApplication().let { context ->
        AIUIManager.get().init(context, RobotType.PHONE_ROBOT)
        // Each test's init needs a fresh callback, because tearDown destroys the singleton.
        AIUIManager.get().addClockCallback(VoiceClock(context))
        // The shadow is the value of listen, so callers read scheduledAlarms and fire alarms
        // through it.
        shadowOf(context.getSystemService(android.app.AlarmManager::class.java))
    }

    /**
     * Twenty rounds of idling the main looper and sleeping 50 ms, about one second, let work
     * started on other threads post back and be run.
     */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /**
     * Uses the system default zone, the same one LocalDate.now and LocalDateTime.now read, so the
     * values match the alarm trigger times.
     */
    private fun millis(at: LocalDateTime) = at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /** Daily clocks other tests set stay in the store. */
    private fun once(clock: AlarmInfo) = clock.flag == AlarmManager.ALARM_FLAG_ONCE

    /**
     * Blocks the test thread until the store read on Dispatchers.IO returns.
     */
    private fun clocks() = runBlocking(Dispatchers.IO) { AlarmManager.findAllAlarm() }

    /** [time] is the time of day after [day]; empty, the whole day. */
    private fun schedule(intent: String, day: LocalDate, moreSlots: String, time: String = "T08:00:00") = """{"intent": {"rc": 0,
        "text": "明天早上八点提醒我吃药", "service": "scheduleX", "category": "IFLYTEK.scheduleX",
        "shouldEndSession": "true", "answer": {"type": "T", "text": "好的", "alz_answer": "好的"},
        "semantic": [{"intent": "$intent", "slots": [{"name": "datetime",
        "normValue": "{\"suggestDatetime\": \"$day$time\"}"}$moreSlots]}]}}"""
}
