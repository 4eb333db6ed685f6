/*
 * Feeds spoken results through AIUISimulator into the voice assistant while MainActivity is open
 * on an activated, signed-in phone. It then checks what they lead to: calls and emergency notices
 * recorded by the backend, the shop list, the volume, the wake dialog and alarm clocks. Before
 * each test the phone is activated, its robot serial is kept for the expected commands,
 * permissions are granted and an external directory is added. After each test, AIUIManager is shut
 * down. Each result is JSON carrying an intent with rc, text, category and answer, plus semantic
 * slots where the category needs them.
 */
package com.miretix.robotmanager.aiui

import android.Manifest
import android.media.SoundPool
import android.os.Looper
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.iflytek.aiui.AIUIAgent
import com.iflytek.aiui.AIUISimulator
import com.miretix.libcommon.utils.alarm.AlarmManager
import com.miretix.module_aiui.R
import com.miretix.module_aiui.audio.ToneManager
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.dialog.CallDialog
import com.miretix.robotmanager.ui.MainActivity
import com.miretix.robotmanager.ui.shop.ShopListActivity
import com.miretix.robotmanager.utils.DataSaveUtils
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast

/** Spoken intents, through the voice assistant that MainActivity starts on an activated phone. */
@RunWith(RobolectricTestRunner::class)
class AIUIUtilsTest {

    @get:Rule
    val app = AppRule()

    private lateinit var serial: String

    @Before
    fun activatedPhoneWithVoicePermissions() {
        app.signInActivated()
        // The serial is read from the saved user info after activation, which is why
        // signInActivated is used rather than signIn.
        serial = DataSaveUtils.getUserInfo()!!.phoneRobotSn!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
    }

    @After
    fun tearDown() {
        // AIUIManager is reached through get() and so would outlive the test unless shut down
        // here.
        AIUIManager.get().onDestory()
    }

    private fun mainScreen() {
        ARouter.getInstance().build("/App/Main").navigation()
        app.launch<MainActivity>(app.nextStarted()!!)
    }

    private fun say(text: String, category: String) {
        mainScreen()
        AIUISimulator.result("tpp", """{"intent": {"rc": 0, "text": "$text", "category": "$category",
            "answer": {"type": "T", "text": "好的"}}}""")
    }

    /**
     * The help category starts a round of calls to the household's urgent contacts.
     */
    private fun askForHelp() = say("救命", "OS8519828900.help")

    private fun call(phone: String) = "robot.call deviceId=$serial phone=$phone"

    @Test
    fun answeredCallEndsTheRound() {
        askForHelp()
        // The round is over once the call dialog has been shown and closed; the short sleep lets
        // any further command arrive before the list is compared.
        assertTrue(app.await { ShadowDialog.getLatestDialog() is CallDialog && !ShadowDialog.getLatestDialog().isShowing })
        Thread.sleep(300)
        // Only the first number is called, because that contact answers.
        assertEquals(listOf(call("13700137000")), app.server.commands())
    }

    @Test
    fun noAnswerFromAnyoneSendsTheEmergencyNotice() {
        // Marking contact 80001 as not answering makes the round call all three numbers in turn
        // and then send the emergency notice for household 20001.
        app.server.store().find("urgentContacts", "urgentContactsId", 80001).addProperty("answers", false)
        askForHelp()
        assertTrue(app.await { app.server.commands().size == 4 })
        assertEquals(listOf(call("13700137000"), call("13800138000"), call("13900139000"),
            "robot.emergencyNotice deviceId=$serial crowd=20001"), app.server.commands())
    }

    @Test
    fun dealsOpenTheShopListWhichHasNoClassifyToList() {
        // The ShopDeal category starts ShopListActivity, which shows the toast and finishes
        // because it has no category to list.
        say("打折优惠", "OS8519828900.ShopDeal")
        val shops = app.nextStarted()!!
        assertEquals(ShopListActivity::class.java.name, shops.component?.className)
        val list = app.launch<ShopListActivity>(shops)
        assertEquals("无法找到该类型下的商家", (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString())
        assertTrue(list.isFinishing)
    }

    @Test
    fun louderFromALowVolumeRaisesItAStep() {
        mainScreen()
        val volume = AIUIManager.get().volumeManager!!
        // Starting from 3, one VOLUME_PLUS step must end at 4.
        volume.setStreamVolume(3)
        AIUISimulator.result("tpp", """{"intent": {"rc": 0, "text": "大声点", "category": "AIUI.control",
            "answer": {"type": "T", "text": "好的"}, "semantic": [{"intent": "VOLUME_PLUS", "slots": []}]}}""")
        assertTrue(app.await { volume.currentVolume == 4 })
    }

    @Test
    fun wakeShowsWhatWasSaidAndTheAnswerUntilItIsSpoken() {
        mainScreen()
        AIUISimulator.wakeUp("小美小美")
        // The wake word opens the assistant's dialog, which then shows the user's words and the
        // answer.
        assertTrue(app.await { AIUIUtils.get().aiuiDialog?.isShowing == true })
        val popup = AIUIUtils.get().aiuiDialog!!
        AIUISimulator.speak("今天天气怎么样")
        // No time passes while the looper only idles, so the answer starts typing as its speech
        // begins; then time moves on until it is typed out, and until its speech ends.
        assertTrue(app.await { popup.tvFromUser?.text.toString() == "今天天气怎么样" && !popup.tvFromRobot?.text.isNullOrEmpty() })
        // Each await round moves the clock on 200 ms, so the typing and then the speech can
        // finish.
        assertTrue(app.await { advance(); popup.tvFromRobot?.text.toString() == AIUIAgent.answerFor("今天天气怎么样") })
        assertTrue(popup.isShowing)
        // The dialog closes by itself once the answer has been spoken.
        assertTrue(app.await { advance(); !popup.isShowing })
    }

    @Test
    fun dailyClockByVoiceKeepsEveryDayAndRings() {
        val alarms = dailyClockByVoice()
        // A single daily clock is stored as seven clocks with seven system alarms.
        assertEquals(7, clocks().size)

        val next = alarms.peekNextScheduledAlarm()!!
        // Android keeps each alarm's intent as it was set (its own clock id); Robolectric keeps the
        // one intent object, which the store went on to change for the later days.
        shadowOf(next.operation).savedIntent.putExtra(AlarmManager.ALARM_CLOCK_ID, shadowOf(next.operation).requestCode)
        alarms.fireAlarm(next)
        // The receiver sets the day's next alarm once it has played the tone.
        assertTrue(app.await { alarms.scheduledAlarms.size == 7 })
        // soundPool is private, so it is read by reflection; Robolectric's SoundPool shadow
        // records which resources were played.
        val tones = ToneManager::class.java.getDeclaredField("soundPool").apply { isAccessible = true }
        val pool = tones.get(ToneManager.get(RuntimeEnvironment.getApplication())) as SoundPool
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.clock))
    }

    @Test
    fun dailyClockCancelledByVoiceLeavesNoAlarm() {
        val alarms = dailyClockByVoice()
        // A second daily clock a minute later, cancelled first: the other keeps its seven days.
        AIUISimulator.result("tpp", schedule("CREATE", inAnHour.plusMinutes(1)))
        // The second daily clock adds its own seven alarms, 14 in all.
        assertTrue(app.await { alarms.scheduledAlarms.size == 14 })
        AIUISimulator.result("tpp", schedule("CANCEL", inAnHour.plusMinutes(1)))
        // Cancelling the clock one minute later by its time leaves seven alarms, all belonging to
        // the first clock's minute.
        assertTrue(app.await { alarms.scheduledAlarms.size == 7 && clocks().count { it.minute == inAnHour.minute } == 7 })
        // A CANCEL at the first clock's time clears both the system alarms and the stored clocks.
        AIUISimulator.result("tpp", schedule("CANCEL"))
        assertTrue(app.await { alarms.scheduledAlarms.isEmpty() && clocks().isEmpty() })
    }

    /** Sets a clock for every day by voice, from the main screen, and waits for its system alarms. */
    private fun dailyClockByVoice(): ShadowAlarmManager {
        mainScreen()
        AIUISimulator.result("tpp", schedule("CREATE"))
        val alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.AlarmManager::class.java))
        assertTrue(app.await { alarms.scheduledAlarms.size == 7 })
        return alarms
    }

    private fun advance() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * findAllAlarm is a suspend call, so it is run blocking on the IO dispatcher.
     */
    private fun clocks() = runBlocking(Dispatchers.IO) { AlarmManager.findAllAlarm() }

    /** Every day, an hour from now unless [at] is given. */
    private fun schedule(intent: String, at: LocalDateTime = inAnHour) = """{"intent": {"rc": 0, "text": "每天提醒我吃药",
        "service": "scheduleX", "category": "IFLYTEK.scheduleX", "shouldEndSession": "true",
        "answer": {"type": "T", "text": "好的", "alz_answer": "好的"}, "semantic": [{"intent": "$intent",
        "slots": [{"name": "datetime", "normValue": "{\"suggestDatetime\": \"$at:00\"}"},
        {"name": "repeat", "value": "EVERYDAY"}, {"name": "content", "value": "吃药"}]}]}}"""

    /**
     * Fixed when the instance is built and cut to the minute: LocalDateTime then prints without
     * seconds, so schedule() appends :00 (T10:05 becomes T10:05:00), and clocks can be compared by
     * minute.
     */
    private val inAnHour = LocalDateTime.now().plusHours(1).truncatedTo(ChronoUnit.MINUTES)
}
