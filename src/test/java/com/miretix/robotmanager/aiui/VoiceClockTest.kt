package com.miretix.robotmanager.aiui

import com.iflytek.aiui.AIUISimulator
import com.miretix.libcommon.utils.alarm.AlarmInfo
import com.miretix.libcommon.utils.alarm.AlarmManager
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.module_aiui.bean.RobotType
import com.miretix.robotmanager.AppRule
import java.time.LocalDate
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

@RunWith(RobolectricTestRunner::class)
class VoiceClockTest {

    @get:Rule
    val app = AppRule()

    @After
    fun tearDown() {
        AIUIManager.get().onDestory()
    }

    @Test
    fun clockSetByVoiceLandsInTheStoreAndIsDeletedByVoice() {
        val context = RuntimeEnvironment.getApplication()
        AIUIManager.get().init(context, RobotType.PHONE_ROBOT)
        AIUIManager.get().addClockCallback(VoiceClock(context))
        val tomorrow = LocalDate.now().plusDays(1)

        AIUISimulator.result("tpp", schedule("CREATE", tomorrow, """, {"name": "content", "value": "吃药"}"""))
        assertTrue(app.await { clocks().any(::once) })
        val clock = clocks().single(::once)
        assertEquals(listOf(8, 0, "吃药", tomorrow.toString().replace("-", "/")),
            listOf(clock.hour, clock.minute, clock.tips, clock.customTime))

        AIUISimulator.result("tpp", schedule("CANCEL", tomorrow, ""))
        assertTrue(app.await { clocks().none(::once) })
    }

    /** Daily clocks other tests set stay in the store. */
    private fun once(clock: AlarmInfo) = clock.flag == AlarmManager.ALARM_FLAG_ONCE

    private fun clocks() = runBlocking(Dispatchers.IO) { AlarmManager.findAllAlarm() }

    private fun schedule(intent: String, day: LocalDate, moreSlots: String) = """{"intent": {"rc": 0,
        "text": "明天早上八点提醒我吃药", "service": "scheduleX", "category": "IFLYTEK.scheduleX",
        "shouldEndSession": "true", "answer": {"type": "T", "text": "好的", "alz_answer": "好的"},
        "semantic": [{"intent": "$intent", "slots": [{"name": "datetime",
        "normValue": "{\"suggestDatetime\": \"${day}T08:00:00\"}"}$moreSlots]}]}}"""
}
