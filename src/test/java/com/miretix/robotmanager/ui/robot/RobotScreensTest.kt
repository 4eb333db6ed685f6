/*
 * Drives the robot screens under Robolectric. The tests cover binding a scanned device code,
 * unbinding, renaming, a factory reset confirmed by SMS code, and the function grid's navigation.
 * Each test signs in through the AppRule, navigates an ARouter path, then takes the intent that
 * navigation recorded with nextStarted() and launches it. It then clicks through views and checks
 * both the screens and the rule's server store and command log. The route must be navigated before
 * nextStarted() is read, because the launched screen is built from that recorded intent.
 */
package com.miretix.robotmanager.ui.robot

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_user.activity.address.AddressAddV2Activity
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.ui.chat.ChatActivity
import com.miretix.robotmanager.ui.clock.ClockActivity
import com.miretix.robotmanager.ui.monitor.MonitorActivity
import com.miretix.robotmanager.ui.monitor.MonitorTimeSetActivity
import com.miretix.robotmanager.ui.video.UnlockCallVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RobotScreensTest {

    @get:Rule
    val app = AppRule()

    /**
     * Only the device id and name vary between robots. The last constructor value, 10001, matches
     * the user=10001 that the factory-reset command is expected to carry.
     */
    private fun robot(deviceId: String, name: String) = crowdRobot(deviceId, 1, name, 1, true, 10001)

    /** The settings screen, opened as the robot tab opens it. */
    private fun settings(robot: crowdRobot): RobotSetActivity {
        // Navigation only records the intent. The !! on nextStarted() fails the test if the route
        // started nothing.
        ARouter.getInstance().build("/App/RobotSet").withSerializable("robot", robot).navigation()
        return app.launch(app.nextStarted()!!)
    }

    @Test
    fun scannedRobotIsBoundNamedAddressedAndUnbound() {
        app.signIn()
        // What the main screen sends for a scanned robot code.
        ARouter.getInstance().build("/App/BindRobot").withString("deviceId", "RB-0003").navigation()
        // The launched type is inferred from the variable's declared type.
        val bind = app.launch<BindingRobotActivity>(app.nextStarted()!!)
        bind.mActivityBinding.bindingRobotTextName.setText("书房机器人")
        bind.mActivityBinding.bindingRobotBtnConfirm.performClick()

        // Confirming the binding starts the address-adding screen with the device code as "sn" and
        // the crowd as "crowID", and finishes the binding screen.
        val address = app.nextStarted()!!
        assertEquals(AddressAddV2Activity::class.java.name, address.component?.className)
        assertEquals("RB-0003", address.getStringExtra("sn"))
        assertEquals(AppRule.CROWD, address.getLongExtra("crowID", 0))
        assertTrue(bind.isFinishing)
        val store = app.server.store()
        // The store is looked up by deviceId, so this proves the typed name reached the server,
        // not just the screen.
        assertEquals("书房机器人", store.find("crowdRobots", "deviceId", "RB-0003")!!.get("robotName").asString)

        // The settings screen is opened with a robot built locally to match the one just bound, as
        // the robot tab would pass it.
        val set = settings(robot("RB-0003", "书房机器人"))
        set.mActivityBinding.robotsetUnbind.performClick()
        // The unbind confirmation lives in the activity's popupWindow, whose confirm button has
        // the id bt_add.
        set.popupWindow!!.contentView.findViewById<View>(R.id.bt_add)!!.performClick()
        // await keeps polling because the unbind answer arrives asynchronously. The screen then
        // finishes with result code 888, and the store no longer holds the device.
        assertTrue(app.await { set.isFinishing })
        assertEquals(888, shadowOf(set).resultCode)
        assertNull(store.find("crowdRobots", "deviceId", "RB-0003"))
    }

    @Test
    fun settingsRenameTheRobotThenResetItWithAnSmsCode() {
        app.signIn()
        val set = settings(robot("RB-0001", "客厅机器人"))
        set.mActivityBinding.robotEdit.performClick()
        val edit = set.popupWindow!!.contentView
        edit.findViewById<EditText>(R.id.robotset_editname)!!.setText("客厅小莉")
        edit.findViewById<View>(R.id.bt_add)!!.performClick()
        // The new name appears on screen only after the server answers, hence the await before the
        // store check.
        assertTrue(app.await { set.mActivityBinding.robotsetName.text == "客厅小莉" })
        assertEquals("客厅小莉", app.server.store().find("crowdRobots", "deviceId", "RB-0001")!!.get("robotName").asString)

        set.mActivityBinding.returnFactory.performClick()
        // The first confirmation replaces popupWindow with the reset popup, so the reset popup is
        // read only after this click.
        set.popupWindow!!.contentView.findViewById<View>(R.id.bt_add)!!.performClick()
        val reset = set.popupWindow!!.contentView
        // The code sent at sign-in is remembered so that the wait below ends only once a new code
        // has been issued for the reset.
        val loginCode = app.server.lastCode(AppRule.PHONE)
        reset.findViewById<View>(R.id.tv_getcode)!!.performClick()
        assertTrue(app.await { app.server.lastCode(AppRule.PHONE) != loginCode })
        reset.findViewById<EditText>(R.id.password)!!.setText(app.server.lastCode(AppRule.PHONE))
        reset.findViewById<View>(R.id.bt_add)!!.performClick()
        assertTrue(app.await { set.isFinishing })
        assertEquals(888, shadowOf(set).resultCode)
        // The command log must hold exactly this one entry, with the robot's device, crowd 20001
        // and user 10001.
        assertEquals(listOf("robot.factoryReset deviceId=RB-0001 crowd=20001 user=10001"), app.server.commands())
    }

    @Test
    fun functionGridOpensEachScreenForTheRobot() {
        app.signIn()
        ARouter.getInstance().build("/App/RobotFunction").withSerializable("robot", robot("RB-0001", "客厅机器人")).navigation()
        val grid = app.launch<RobotFunctionActivity>(app.nextStarted()!!)
        val list: RecyclerView = grid.mActivityBinding.funRecyRobotFun
        // Without measure and layout the RecyclerView creates no child views and childCount stays
        // 0.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        // Each grid cell is clicked in order, and the class started by each click is collected.
        // The six classes must come back in exactly this order.
        val opened = (0 until list.childCount).map {
            list.getChildAt(it).performClick()
            app.nextStarted()!!.component?.className
        }
        assertEquals(listOf(MonitorActivity::class, ClockActivity::class, ChatActivity::class, UnlockCallVideoActivity::class,
            RobotSetActivity::class, MonitorTimeSetActivity::class).map { it.java.name }, opened)
    }
}
