/*
 * Tests the health screen's day page and HealthViewModel with the readings app.server holds for
 * the band IMEI. Once the day fragment's view exists, showMayFirst waits for the server to go
 * quiet, picks a day in the calendar popup, and waits for that day's heart rate, blood pressure
 * and step text. The first test repeats this on an activity rebuilt from saved state and the same
 * intent, so the restored fragment must find the band again. The view-model test requests one
 * reading type over a range and checks item order and an empty result.
 */
package com.miretix.module_user.activity.health

import android.os.Bundle
import android.widget.PopupWindow
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.alibaba.android.arouter.launcher.ARouter
import com.haibin.calendarview.CalendarView
import com.miretix.module_user.R
import com.miretix.module_user.fragment.HealthDayFragment
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HealthTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun pickedDayShowsTheBandsReadings() {
        app.signIn()
        ARouter.getInstance().build("/robotapp/Health").withString("imei", IMEI).withLong("crowID", 20001)
            .withLong("userID", 10001).navigation()
        val screen = app.launch<HealthActivity>(app.nextStarted()!!)
        // fragmentHealthDay may be null or have no view until it is created, so both are awaited
        // before the binding is used.
        app.await { screen.fragmentHealthDay?.view != null }
        showMayFirst(screen.fragmentHealthDay!!)
        // Rebuilt by the system after the app's process was ended, the day page reads the same band.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, it) }
        val restored = Robolectric.buildActivity(HealthActivity::class.java, screen.intent).setup(saved).get()
        // single fails if restoring left zero day fragments or more than one.
        val again = restored.supportFragmentManager.fragments.filterIsInstance<HealthDayFragment>().single()
        app.await { again.view != null }
        showMayFirst(again)
    }

    private fun showMayFirst(page: HealthDayFragment) {
        val day = page.mFragmentBinding
        // Waiting until no request has arrived for 300 ms keeps late responses for today from
        // overwriting the picked day's values.
        assertTrue(app.await { app.server.quietFor(300) }) // today's own requests are answered first
        day.tvTime.performClick()
        // The date picker is a PopupWindow, so it is found through the application shadow rather
        // than ShadowDialog.
        val picker: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        picker.contentView.findViewById<CalendarView>(R.id.calendarView)!!.scrollToCalendar(2024, 5, 1)
        picker.contentView.findViewById<TextView>(R.id.enter)!!.performClick()
        assertEquals("2024-05-01", day.tvTime.text.toString())
        // The middle of the day's six heart readings, oldest first.
        assertTrue(app.await { day.heartNum.text.toString() == "81次/分钟" })
        assertTrue(app.await { day.bloodHigh.text.toString() == "收缩压:135" })
        assertTrue(app.await { day.tvStep.text.toString() == "步数: 6820" })
    }

    @Test
    fun readingsOfADayComeNewestFirst() {
        app.signIn()
        val vm = HealthViewModel()
        vm.getHealthByType("2024-05-01", "2024-05-02", IMEI, 8, 2)
        app.await { vm.blooddayitems.value != null }
        // The Shrink values are compared in the order the view model delivers them.
        assertEquals(listOf(124f, 135f, 128f), vm.blooddayitems.value!!.Items.map { it.Shrink })
        vm.getHealthByType("2024-05-02", "2024-05-03", IMEI, 8, 1)
        app.await { vm.heartdayitems.value != null }
        // A range with no readings yields an empty Items list, not a null value.
        assertEquals(0, vm.heartdayitems.value!!.Items.size)
    }

    companion object {
        const val IMEI = "868000000000001"
    }
}
