/*
 * Covers the reminder (alarm) list, the add form and the weekday picker for robot RB-0001. Data
 * lives in the test server's store under "alarms", keyed by "sn"; some tests seed it, then drive
 * the screens and read rows back from it. Screens started for a result are run by hand: the
 * request intent is taken from the starting activity's shadow, the picker is built with
 * Robolectric, and its result is fed back through receiveResult. Lists are measured and laid out
 * before rows are read, because a RecyclerView creates no children until then.
 */
package com.miretix.robotmanager.ui.clock

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.crowdRobot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ClockTest {

    @get:Rule
    val app = AppRule()

    /**
     * Device id RB-0001 and user 10001 match the seeded alarms queried by "sn".
     */
    private val robot = crowdRobot("RB-0001", 1, "客厅机器人", 1, true, 10001)

    /**
     * Measures and lays out the list so that getChildAt(i) returns a bound row for on-screen
     * positions.
     */
    private fun RecyclerView.row(i: Int): View {
        measure(0, 0)
        layout(0, 0, 1080, 2000)
        return getChildAt(i)
    }

    @Test
    fun pullingUpLoadsTheNextPageOfReminders() {
        // Twenty more reminders make more than a page (20): pulling up appends the next page.
        val store = app.server.store()
        // Each copy clones the first stored alarm and gives it a new alarmId from 61100 to 61119,
        // and an hour of 9 for i below 10 and 10 otherwise; together with the seeded alarm that
        // makes 21 rows.
        repeat(20) { i ->
            store.add("alarms", store.where("alarms", "sn", "RB-0001").first().deepCopy().apply {
                addProperty("alarmId", 61100 + i)
                addProperty("hour", 9 + i / 10)
            })
        }
        app.signIn()
        ARouter.getInstance().build("/App/ClockList").withSerializable("robot", robot).navigation()
        // Built with setup() rather than app.launch so that the controller is kept; the second
        // test uses it to pause and resume the list.
        val list = Robolectric.buildActivity(ClockActivity::class.java, app.nextStarted()).setup().get().mActivityBinding
        // The first page stops at 20 of the 21 alarms.
        assertTrue(app.await { list.recyclerView.adapter?.itemCount == 20 })
        list.swipelayout.autoLoadMore()
        // Idling the main looper for 100 ms on each check lets the load-more work run; the 21st
        // row must be appended to the page, not replace it.
        assertTrue(app.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); list.recyclerView.adapter?.itemCount == 21 })
    }

    @Test
    fun reminderAddedForChosenWeekdaysSwitchedOffAndDeleted() {
        app.signIn()
        ARouter.getInstance().build("/App/ClockList").withSerializable("robot", robot).navigation()
        val screen = Robolectric.buildActivity(ClockActivity::class.java, app.nextStarted()).setup()
        val list = screen.get().mActivityBinding
        assertTrue(app.await { list.recyclerView.adapter?.itemCount == 1 })

        list.tvAdd.performClick()
        val add = app.launch<ClockAddActivity>(app.nextStarted()!!)
        val form = add.mActivityBinding
        // Wheel positions 21 and 5 come back as hour 21 and minute 5 in the stored alarm.
        form.wheelviewHour.currentItem = 21
        form.wheelviewMinute.currentItem = 5
        form.etContent.setText("量血压")
        form.clockLinearRepeat.performClick()
        // The repeat choice is a popup window, found as the application's latest one.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.dialog_txt_repeat_custom)!!.performClick()
        val custom = shadowOf(add).nextStartedActivityForResult
        val week = Robolectric.buildActivity(ClockCustomActivity::class.java, custom.intent).setup().get()
        week.mActivityBinding.customWeek1.performClick()
        week.mActivityBinding.customWeek3.performClick()
        week.mActivityBinding.customBtnSave.performClick()
        // Hands the picker's own result intent back with RESULT_OK, as the framework would once
        // the picker finishes.
        shadowOf(add).receiveResult(custom.intent, Activity.RESULT_OK, shadowOf(week).resultIntent)
        // Weekdays 1 and 3 are shown together as a single label.
        assertEquals("每周一,周三", form.tvType.text)
        form.btSave.performClick()
        assertTrue(app.await { add.isFinishing })

        val alarms = app.server.store().where("alarms", "sn", "RB-0001")
        val added = alarms.single { it.get("tips").asString == "量血压" }
        // flag 1 and repeatFlag 3 go with the custom weekday repeat; repeatWeek below lists the
        // chosen days.
        assertEquals(listOf(21, 5, 1, 3), listOf("hour", "minute", "flag", "repeatFlag").map { added.get(it).asInt })
        assertEquals("w1,w3", added.get("repeatWeek").asString)

        // Pausing and resuming the list screen makes it reload, so the new alarm appears as a
        // second row.
        screen.pause().resume()
        assertTrue(app.await { list.recyclerView.adapter?.itemCount == 2 })
        list.recyclerView.row(1).findViewById<Switch>(R.id.item_alarm_switch)!!.performClick()
        // Reads enable from the same object the store query above returned, so the switch's change
        // must land on that stored object.
        assertTrue(app.await { !added.get("enable").asBoolean })

        // A long press starts selection mode, shown by the delete bar and the count label.
        assertTrue(list.recyclerView.row(1).findViewById<View>(R.id.layout)!!.performLongClick())
        assertEquals(View.VISIBLE, list.layoutDelete.visibility)
        assertEquals("已选择 1 项", list.tvSelectNum.text)
        list.layoutDelete.performClick()
        // Deleting removes the row on the server and in the list, and leaves selection mode.
        assertTrue(app.await { app.server.store().where("alarms", "sn", "RB-0001").size == 1 })
        assertTrue(app.await { list.recyclerView.adapter?.itemCount == 1 })
        assertEquals(View.GONE, list.layoutDelete.visibility)
    }

    @Test
    fun cancelledCustomRepeatKeepsAOneOffReminder() {
        app.signIn()
        ARouter.getInstance().build("/App/ClockAdd").withSerializable("robot", robot).navigation()
        val add = app.launch<ClockAddActivity>(app.nextStarted()!!)
        val form = add.mActivityBinding
        form.wheelviewDay.currentItem = 1 // tomorrow
        form.etContent.setText("复诊")
        form.clockLinearRepeat.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.dialog_txt_repeat_custom)!!.performClick()
        val custom = shadowOf(add).nextStartedActivityForResult
        val week = Robolectric.buildActivity(ClockCustomActivity::class.java, custom.intent).setup().get()
        // Backs out of the picker without saving; whatever result code and intent it set are
        // passed back unchanged.
        week.onBackPressedDispatcher.onBackPressed()
        shadowOf(add).receiveResult(custom.intent, shadowOf(week).resultCode, shadowOf(week).resultIntent)
        // A cancelled picker leaves the repeat label at "不重复".
        assertEquals("不重复", form.tvType.text)
        form.btSave.performClick()
        assertTrue(app.await { add.isFinishing })

        val added = app.server.store().where("alarms", "sn", "RB-0001").single { it.get("tips").asString == "复诊" }
        // flag 0 marks a one-off alarm; its date is the text of the day wheel's item 1.
        assertEquals(0, added.get("flag").asInt)
        assertEquals(add.mDayItems[1], added.get("customTime").asString)
    }
}
