/*
 * Exercises the smart home screens end to end. It covers the tabs and where their taps lead,
 * renaming a device and moving it between rooms, and a scene being added, run, edited and deleted.
 * It also covers an alarm device's links and alarms, and unbinding then rebinding the smart home
 * account. Every test signs in first. open() navigates a route and launches the intent it started.
 * row() lays a list out and finds a row by its text. record() reads the rule's server store, so
 * each UI change can be checked on the server too.
 */
package com.miretix.robotmanager.ui.smarthome

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.fragment.FragmentScenePage
import com.miretix.robotmanager.fragment.FragmentSmartHomePage
import com.miretix.robotmanager.fragment.MineFragment
import com.miretix.robotmanager.fragment.SmartHomeFragment
import com.miretix.robotmanager.ui.DeviceSettingActivity
import com.miretix.robotmanager.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmartHomeScreensTest {

    @get:Rule
    val app = AppRule()

    @Before
    fun signIn() = app.signIn()

    /** The row of a list, laid out, whose view [id] shows [text]. */
    private fun RecyclerView.row(id: Int, text: String): View? {
        // Laying out at 4000 pixels high lets every row in these short lists become a child view.
        // Only laid-out children are searched.
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        // This returns the first row whose view with that id shows the text. It is null while the
        // list is still empty, so it can be polled inside await.
        return (0 until childCount).map { getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(id)?.text?.toString() == text }
    }

    private fun <T : Activity> open(path: String, build: (Postcard) -> Unit = {}): T {
        // The caller's block adds extras to the Postcard before navigating. The default block adds
        // none.
        ARouter.getInstance().build(path).also(build).navigation()
        return app.launch(app.nextStarted()!!)
    }

    /** Clicks guarded against fast double clicks (by the wall clock) go through a second after the last. */
    private fun later(click: () -> Unit) {
        // A real sleep is used, since the guard reads the wall clock and Robolectric's clock does
        // not move it.
        Thread.sleep(1000)
        click()
    }

    /**
     * This is the latest toast's text, or null when no toast is shown or its view is not a
     * TextView.
     */
    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /**
     * This fails the test when nothing was started.
     */
    private fun started(): String = app.nextStarted()!!.component!!.className

    private fun record(collection: String, field: String, value: Any): JsonObject? =
        app.server.store().find(collection, field, value)

    @Test
    fun tabsOpenTheSmartHomeScreens() {
        ARouter.getInstance().build("/App/Main").navigation()
        val main = app.launch<MainActivity>(app.nextStarted()!!)
        main.mActivityBinding.navView.selectedItemId = R.id.navigation_smarthome
        // Pending transactions are run so the newly selected tab's fragment exists before it is
        // looked up. single() fails unless exactly one is present.
        main.supportFragmentManager.executePendingTransactions()
        val smartHome = main.supportFragmentManager.fragments.filterIsInstance<SmartHomeFragment>().single()
        // The smart home tab adds its child pages asynchronously.
        assertTrue(app.await { smartHome.childFragmentManager.fragments.isNotEmpty() })
        val devices = (smartHome.childFragmentManager.fragments.first() as FragmentSmartHomePage).mFragmentBinding.recycler
        // Advancing the main looper by 500 ms runs the delayed work the device page schedules
        // before it fills.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(app.await { devices.row(R.id.item_smarthome_name, "厨房烟感") != null })
        // Rows of different device types open different screens: the light opens the control
        // screen, and the smoke sensor opens the link screen.
        devices.row(R.id.item_smarthome_name, "客厅灯")!!.findViewById<View>(R.id.layout)!!.performClick()
        assertEquals(DeviceControlActivity::class.java.name, started())
        devices.row(R.id.item_smarthome_name, "厨房烟感")!!.findViewById<View>(R.id.layout)!!.performClick()
        assertEquals(DeviceControlLinkActivity::class.java.name, started())
        smartHome.mFragmentBinding.ivSceneList.performClick()
        assertEquals(SceneListActivity::class.java.name, started())
        smartHome.mFragmentBinding.tvBindTuya.performClick()
        assertEquals(ManagerTuYaActivity::class.java.name, started())
        val scenes = smartHome.mFragmentBinding.recyclerViewMode
        assertTrue(app.await { scenes.row(R.id.mode_name, "回家模式") != null })
        // Tapping a scene row opens its edit screen.
        scenes.row(R.id.mode_name, "回家模式")!!.findViewById<View>(R.id.layoutview)!!.performClick()
        assertEquals(SceneEditActivity::class.java.name, started())

        main.mActivityBinding.navView.selectedItemId = R.id.navigation_mine
        main.supportFragmentManager.executePendingTransactions()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.mFragmentBinding.mineConsDevice.performClick()
        assertEquals(DeviceSettingActivity::class.java.name, started())
    }

    @Test
    fun deviceRenamedAndMovedToAnotherRoom() {
        // Device 91001 is opened with switch type "kg".
        val screen = open<DeviceControlActivity>("/App/DeviceControl") { it.withLong("id", 91001).withString("switchtype", "kg") }
        val view = screen.mActivityBinding
        // The room name shows only once the device has loaded.
        assertTrue(app.await { view.position.text == "客厅" })
        view.edit.performClick()
        val nameDialog = ShadowDialog.getLatestDialog()
        nameDialog.findViewById<EditText>(R.id.et_name)!!.setText("吊灯")
        nameDialog.findViewById<View>(R.id.bt_add)!!.performClick()
        assertTrue(app.await { view.name.text == "吊灯" })
        // The new name is stored as the device's alias.
        assertEquals("吊灯", record("appliances", "id", 91001)!!["alias"].asString)

        view.position.performClick()
        val rooms = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.position_recycler)!!
        assertTrue(app.await { rooms.row(R.id.item_smarthome_position, "卧室") != null })
        rooms.row(R.id.item_smarthome_position, "卧室")!!.findViewById<View>(R.id.item_smarthome_position)!!.performClick()
        // The chosen room is only applied once the dialog's enter button is pressed. It then shows
        // on screen and is stored as room 90002.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.enter)!!.performClick()
        assertTrue(app.await { view.position.text == "卧室" })
        assertEquals(90002L, record("appliances", "id", 91001)!!["appliancesRoomId"].asLong)
    }

    @Test
    fun sceneAddedRunEditedAndDeleted() {
        val list = open<SceneListActivity>("/App/SceneList") { it.withLong("crowId", AppRule.CROWD) }
        // The list's intent is kept so the list can be reopened later to show the new scene.
        val listIntent = list.intent
        // The list starts with the two scenes already stored for the crowd.
        assertTrue(app.await { list.lists.size == 2 })
        list.mActivityBinding.tvAdd.performClick()
        val add = app.launch<SceneAddActivity>(app.nextStarted()!!)
        // The first page's binding can be read only once its fragment is added.
        assertTrue(app.await { add.viewpagerlist.firstOrNull()?.isAdded == true })
        val devices = add.viewpagerlist.first().mFragmentBinding.recycler
        assertTrue(app.await { devices.row(R.id.item_smarthome_name, "客厅灯") != null })
        // Checking the light selects it, and its switch sets the action to on. The saved scene
        // therefore holds one step with state true.
        devices.row(R.id.item_smarthome_name, "客厅灯")!!.findViewById<CheckBox>(R.id.ischeck)!!.performClick()
        devices.row(R.id.item_smarthome_name, "客厅灯")!!.findViewById<Switch>(R.id.item_smarthome_switch)!!.performClick()
        add.mActivityBinding.sceneNameEdit.setText("起床模式")
        add.mActivityBinding.sceneBt.performClick()
        assertTrue(app.await { add.isFinishing })
        val scene = record("scenes", "sceneName", "起床模式")!!
        val steps = scene.getAsJsonArray("tsceneAppliances")
        assertEquals(1, steps.size())
        assertTrue(steps[0].asJsonObject["state"].asBoolean)

        val again = app.launch<SceneListActivity>(listIntent)
        assertTrue(app.await { again.mActivityBinding.recyclerView.row(R.id.item_mode_name, "起床模式") != null })
        again.mActivityBinding.recyclerView.row(R.id.item_mode_name, "起床模式")!!.findViewById<View>(R.id.item_mode_switch)!!.performClick()
        // Running a scene sends a scene command and then one command per device. The wait holds
        // until both are logged, and the order is checked.
        assertTrue(app.await { app.server.commands().size == 2 })
        assertEquals(listOf("scene.run id=${scene["id"]} name=起床模式 instruct=true", "device.switch id=91001 cmdcode=tuya-light-01 state=on"),
            app.server.commands())

        again.mActivityBinding.recyclerView.row(R.id.item_mode_name, "起床模式")!!.findViewById<View>(R.id.item_mode_name)!!.performClick()
        val edit = app.launch<SceneEditActivity>(app.nextStarted()!!)
        assertTrue(app.await { edit.viewpagerlist.firstOrNull()?.isAdded == true })
        val editDevices = edit.viewpagerlist.first().mFragmentBinding.recycler
        assertTrue(app.await { editDevices.row(R.id.item_smarthome_name, "卧室空调") != null })
        // The edit screen preselects the devices already in the scene. Checking the air
        // conditioner adds a second step after the light.
        assertTrue(editDevices.row(R.id.item_smarthome_name, "客厅灯")!!.findViewById<CheckBox>(R.id.ischeck)!!.isChecked)
        editDevices.row(R.id.item_smarthome_name, "卧室空调")!!.findViewById<CheckBox>(R.id.ischeck)!!.performClick()
        edit.mActivityBinding.sceneNameEdit.setText("早安模式")
        edit.mActivityBinding.sceneBt.performClick()
        assertTrue(app.await { edit.isFinishing })
        // scene was read from the store before editing. These checks expect the rename and the two
        // device ids, 91001 then 91002, in that order.
        assertEquals("早安模式", scene["sceneName"].asString)
        assertEquals(listOf(91001L, 91002L), scene.getAsJsonArray("tsceneAppliances").map { it.asJsonObject["apId"].asLong })

        // The edit screen is reopened from the same intent to delete the scene. Deletion needs the
        // tips dialog's positive button.
        val delete = app.launch<SceneEditActivity>(edit.intent)
        delete.mActivityBinding.tvDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_tips_btn_positive)!!.performClick()
        assertTrue(app.await { delete.isFinishing })
        assertNull(record("scenes", "id", scene["id"].asLong))
    }

    @Test
    fun alarmDeviceLinksADeviceAndShowsItsAlarms() {
        // Device 91003 is opened with switch type "gy" and starts with one linked device.
        val link = open<DeviceControlLinkActivity>("/App/DeviceControlLink") { it.withLong("id", 91003).withString("switchtype", "gy") }
        assertTrue(app.await { link.list.size == 1 })
        link.mActivityBinding.linkAlarm.performClick()
        val alarms = app.launch<DeviceControlLinkAlarmActivity>(app.nextStarted()!!)
        assertTrue(app.await { alarms.list.isNotEmpty() })
        assertEquals(listOf("厨房烟雾报警器报警"), alarms.list.map { it.alarmInfo })
        // With an alarm listed, the empty view must be hidden.
        assertEquals(View.GONE, alarms.mActivityBinding.emptyLayout.visibility)

        link.mActivityBinding.linkmodeSet.performClick()
        val set = app.launch<LinkModeSetActivity>(app.nextStarted()!!)
        assertTrue(app.await { set.viewpagerlist.firstOrNull()?.isAdded == true })
        val devices = set.viewpagerlist.first().mFragmentBinding.recycler
        assertTrue(app.await { devices.row(R.id.item_smarthome_name, "卧室空调") != null })
        // The link setting preselects the already linked light. Checking the air conditioner adds
        // it, so the device has two links.
        assertTrue(devices.row(R.id.item_smarthome_name, "客厅灯")!!.findViewById<CheckBox>(R.id.ischeck)!!.isChecked)
        devices.row(R.id.item_smarthome_name, "卧室空调")!!.findViewById<CheckBox>(R.id.ischeck)!!.performClick()
        set.mActivityBinding.sceneBt.performClick()
        assertTrue(app.await { set.isFinishing })
        assertEquals("关联设备成功", toast())
        // Rebuilt by the system after the app's process was ended, the page lists its devices.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(set, it) }
        val restored = Robolectric.buildActivity(LinkModeSetActivity::class.java, set.intent).setup(saved).get()
        val page = restored.supportFragmentManager.fragments.filterIsInstance<FragmentScenePage>().first()
        // The restored page must rebuild its view and reload a non-empty device list.
        assertTrue(app.await { page.view != null && (page.mFragmentBinding.recycler.adapter?.itemCount ?: 0) > 0 })

        val again = app.launch<DeviceControlLinkActivity>(link.intent)
        assertTrue(app.await { again.list.size == 2 })
        // Each link is shown as on or off by joinDeviceState, followed by the device alias. The
        // order of the list is checked.
        assertEquals(listOf("打开客厅灯", "关闭卧室空调"), again.list.map { (if (it.joinDeviceState) "打开" else "关闭") + it.alias })
    }

    @Test
    fun alarmDeviceWithCommandsOpensItsLinkModeSetting() {
        // The alarm device is given a copy of the light's command details. deepCopy keeps the two
        // stored records from sharing one array.
        record("appliances", "id", 91003)!!.add("commandDetails", record("appliances", "id", 91001)!!["commandDetails"].deepCopy())
        val link = open<DeviceControlLinkActivity>("/App/DeviceControlLink") { it.withLong("id", 91003).withString("switchtype", "gy") }
        // The button is tapped only after the device with its commands has loaded.
        assertTrue(app.await { link.data?.commandDetails?.isNotEmpty() == true })
        link.mActivityBinding.linkmodeSet.performClick()
        // The system carries the intent to the new screen as a parcel.
        val intent = app.nextStarted()!!
        // Writing the intent to a Parcel throws if any extra cannot be parcelled, as the system
        // would when starting the screen.
        Parcel.obtain().apply { writeParcelable(intent, 0); recycle() }
        assertEquals(LinkModeSetActivity::class.java.name, intent.component!!.className)
    }

    @Test
    fun smartHomeAccountUnboundAndBoundAgain() {
        val bound = open<ManagerTuYaActivity>("/App/ManagerTuYa")
        // A bound account shows its phone number. The same button then unbinds after the tips
        // dialog is confirmed.
        assertTrue(app.await { bound.isbind })
        assertEquals("13800138000", bound.mActivityBinding.tvWw.text.toString())
        bound.mActivityBinding.loginBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_tips_btn_positive)!!.performClick()
        assertTrue(app.await { bound.isFinishing })
        // Unbinding removes both the crowd's smart home user and its scenes from the store.
        assertNull(record("homekitUsers", "crowdId", AppRule.CROWD))
        assertNull(record("scenes", "crowdId", AppRule.CROWD))

        val unbound = app.launch<ManagerTuYaActivity>(bound.intent)
        assertTrue(app.await { unbound.mActivityBinding.etPhone.visibility == View.VISIBLE })
        // A name containing a space is refused with the toast checked below, and nothing is sent.
        unbound.mActivityBinding.etPhone.setText("tuya 01")
        unbound.mActivityBinding.loginBtn.performClick()
        assertEquals("智能家居账号不能为空", toast())
        unbound.mActivityBinding.etPhone.setText("tuya01")
        // The second tap falls within the double-click guard of the first, so it waits a second.
        // The new account is stored under the crowd.
        later { unbound.mActivityBinding.loginBtn.performClick() }
        assertTrue(app.await { unbound.isFinishing })
        assertEquals("tuya01", record("homekitUsers", "crowdId", AppRule.CROWD)!!["username"].asString)
    }
}
