/*
 * Tests the care monitor screens for robot RB-0001. Before each test the user signs in and the
 * call manager is initialized, as the main screen would do. The first test adds a care period in
 * the time settings, saves it, reopens the screen to read it back and checks that an overlapping
 * period is refused. The second test logs the call manager in, lets the monitor screen place a
 * call and answers it through JCPeer. It then checks the turn controls, the mute button and
 * leaving the screen.
 */
package com.miretix.robotmanager.ui.monitor

import android.Manifest
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.contrarywind.view.WheelView
import com.juphoon.cloud.JCPeer
import com.miretix.module_call.call.manger.CallManger
import com.miretix.robotmanager.App
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.crowdRobot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MonitorTest {

    @get:Rule
    val app = AppRule()

    private val robot = crowdRobot("RB-0001", 1, "客厅机器人", 1, true, 10001)

    @Before
    fun signIn() {
        app.signIn()
        // The main screen does this at the start.
        CallManger.getInstance().init(App.instance, appType = 1)
    }

    /**
     * Each call starts a fresh settings screen for the same robot.
     */
    private fun settings(): MonitorTimeSetActivity {
        ARouter.getInstance().build("/App/Monitor/SetTime").withSerializable("robot", robot).navigation()
        return app.launch(app.nextStarted()!!)
    }

    @Test
    fun carePeriodsAreSavedAndReadBack() {
        val set = settings()
        val view = set.mActivityBinding
        // The saved setting loads with the third option checked.
        assertTrue(app.await { view.customMonitor3.isChecked })
        view.customMonitorImgAdd.performClick()
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Wheel positions 8, 10 and 30, with the start minute left where it is, give the period
        // "08:00 ~ 10:30" that is read back below.
        picker.findViewById<WheelView>(R.id.monitor_start_hour)!!.currentItem = 8
        picker.findViewById<WheelView>(R.id.monitor_end_hour)!!.currentItem = 10
        picker.findViewById<WheelView>(R.id.monitor_end_minute)!!.currentItem = 30
        picker.findViewById<View>(R.id.monitor_time_txt_add)!!.performClick()
        assertTrue(app.await { view.customMonitorRecycler.adapter?.itemCount == 1 })
        // Adding a period moves the choice to the second option.
        assertTrue(view.customMonitor2.isChecked)
        view.monitorSetBtnSave.performClick()
        assertTrue(app.await { set.isFinishing })

        val second = settings()
        val again = second.mActivityBinding
        assertTrue(app.await { again.customMonitor2.isChecked && again.customMonitorRecycler.adapter?.itemCount == 1 })
        val rows: RecyclerView = again.customMonitorRecycler
        rows.measure(0, 0)
        rows.layout(0, 0, 1080, 1000)
        assertEquals("08:00 ~ 10:30", rows.getChildAt(0).findViewById<TextView>(R.id.item_monitor_time_txt_time)!!.text)

        // A period that covers the stored one is refused.
        again.customMonitorImgAdd.performClick()
        val wider = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Hours 7 and 11 wrap the stored period, so it is refused with a toast and the list stays
        // at one row.
        wider.findViewById<WheelView>(R.id.monitor_start_hour)!!.currentItem = 7
        wider.findViewById<WheelView>(R.id.monitor_end_hour)!!.currentItem = 11
        wider.findViewById<View>(R.id.monitor_time_txt_add)!!.performClick()
        assertTrue(app.await { (ShadowToast.getLatestToast()?.view as? TextView)?.text == "时间段重叠" })
        assertEquals(1, again.customMonitorRecycler.adapter?.itemCount)
        again.monitorSetBtnSave.performClick()
        assertTrue(app.await { second.isFinishing })
        // After the second save, the store keeps only the first period.
        assertEquals(1, app.server.store().find("robots", "deviceCode", "RB-0001")!!.getAsJsonArray("monitorPeriods").size())
    }

    @Test
    fun careCallTurnsTheRobotAndUnmutesOnRequest() {
        // The call needs the microphone permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val manager = CallManger.getInstance()
        manager.login("10001", "小明", null)
        assertTrue(app.await { manager.isLogin })
        // Sets periodType 1 on the stored robot before the screen loads it.
        app.server.store().find("robots", "deviceCode", "RB-0001")!!.addProperty("periodType", 1)

        ARouter.getInstance().build("/App/Monitor").withSerializable("robot", robot).navigation()
        // Built with setup() to keep the controller, which destroys the screen at the end.
        val screen = Robolectric.buildActivity(MonitorActivity::class.java, app.nextStarted()).setup()
        val view = screen.get().mActivityBinding
        // The screen places the call on launch; callState 1 must be reached before the peer
        // answers.
        assertTrue(app.await { manager.mCall.callState == 1 })
        // Clears earlier messages so that only those from the touches below are checked.
        JCPeer.clearMessages()
        assertTrue(JCPeer.answer())
        assertTrue(app.await { view.ownerVideoLinearMute.visibility == View.VISIBLE })
        // Answering leaves the microphone off, so the button offers to turn it on.
        assertEquals("打开麦克风", view.monitorVideoTxtMute.text)
        // One video view is added to the container.
        assertEquals(1, view.monitorLineVideo.childCount)

        // A single ACTION_DOWN on each arrow sends one control message, left first and then right.
        view.monitorImgLeft.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        view.monitorImgRight.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        assertEquals(listOf("control.left", "control.right"), JCPeer.messages().map { it[0] })
        view.monitorVideoBtnMute.performClick()
        // Tapping the mute button turns the microphone on, and the label flips.
        assertEquals("关闭麦克风", view.monitorVideoTxtMute.text)

        view.back.performClick()
        assertTrue(app.await { screen.get().isFinishing })
        // Destroys the screen once it has finished.
        screen.destroy()
    }
}
