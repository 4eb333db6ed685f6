/*
 * Tests MainActivity against the data the fake server holds for the signed-in user. openMain signs
 * in and launches the screen through its ARouter route. tab selects a bottom navigation item, runs
 * the pending fragment transactions and returns the one fragment of the given type. texts lays out
 * a RecyclerView so its rows exist and reads one TextView from each. The tests cover what each tab
 * shows, opening a service's shop list and switching community, a visitor button without a
 * community, and opening a door. They also cover switching a device, the voice permission tip,
 * scanning a robot's code and an incoming call. Device actions are checked through the commands
 * the server records.
 */
package com.miretix.robotmanager.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.client.android.Intents
import com.juphoon.cloud.JCPeer
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.manger.CallManger
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.fragment.FragmentSmartHomePage
import com.miretix.robotmanager.fragment.HomeFragment
import com.miretix.robotmanager.fragment.MineFragment
import com.miretix.robotmanager.fragment.RobotFragment
import com.miretix.robotmanager.fragment.SmartHomeFragment
import com.miretix.robotmanager.ui.robot.BindingRobotActivity
import com.miretix.robotmanager.ui.shop.ShopListActivity
import com.miretix.robotmanager.ui.video.UnlockCallVideoActivity
import com.miretix.robotmanager.utils.DataSaveUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val app = AppRule()

    /** Opens the main screen as the login screen does, for the signed-in user (the resident by default). */
    private fun openMain(phone: String = AppRule.PHONE): MainActivity {
        // Sign-in has to come first, because the main screen loads that user's data as it opens.
        app.signIn(phone)
        ARouter.getInstance().build("/App/Main").navigation()
        return app.launch(app.nextStarted()!!)
    }

    /**
     * Without executePendingTransactions the chosen tab's fragment would not be attached yet;
     * single also fails if two fragments of the type exist.
     */
    private inline fun <reified F : Fragment> MainActivity.tab(item: Int): F {
        mActivityBinding.navView.selectedItemId = item
        supportFragmentManager.executePendingTransactions()
        return supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    /**
     * Only rows that are laid out are read, and rows without the given id are skipped.
     */
    private fun RecyclerView.texts(id: Int): List<String> {
        // A spec of 0 is UNSPECIFIED, so the list measures freely.
        measure(0, 0)
        // A 1080 by 4000 px box, tall enough for the rows these lists hold.
        layout(0, 0, 1080, 4000)
        // Returns the texts in row order, top first.
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    @Test
    fun eachTabShowsTheServersData() {
        val main = openMain()
        val home = main.tab<HomeFragment>(R.id.navigation_home).mFragmentBinding
        // The community spinner is filled from the server, so it is waited for before the rest of
        // the tab is read.
        assertTrue(app.await { home.homeSpinnerCommunity.selectedItem == "阳光花园" })
        assertEquals("开门码", home.homeTxtState.text)
        // Both doors of the current community are shown, in order.
        assertEquals(listOf("东门", "1号楼单元门"), home.homeRecyclerDoor.texts(R.id.item_home_txt_comm_name))
        // The two lists fill from separate requests, so each count is awaited.
        assertTrue(app.await { home.recyclerCompany.adapter?.itemCount == 3 })
        assertTrue(app.await { home.recyclerView.adapter?.itemCount == 2 })
        assertEquals(View.GONE, home.noalarmLayout.visibility)

        val robot = main.tab<RobotFragment>(R.id.navigation_robot).mFragmentBinding
        assertTrue(app.await { robot.tvRobotName.text == "客厅机器人" })
        assertEquals(View.VISIBLE, robot.tvIsMine.visibility)

        val smartHome = main.tab<SmartHomeFragment>(R.id.navigation_smarthome).mFragmentBinding
        // Four tabs, with the room tab 客厅 at index 1.
        assertTrue(app.await { smartHome.tableLayout.tabCount == 4 })
        // Each tab uses a custom view, and its name is read from that view's tv TextView.
        assertEquals("客厅", smartHome.tableLayout.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tv)!!.text)
        assertTrue(app.await { smartHome.recyclerViewMode.adapter!!.itemCount == 2 })

        val mine = main.tab<MineFragment>(R.id.navigation_mine).mFragmentBinding
        assertEquals("小明", mine.fragmentMineTxtName.text)
        assertTrue(app.await { mine.mineAiuiActiveText.text == "未激活" })
    }

    @Test
    fun serviceCategoryOpensItsShopList() {
        // Uses the fragment shown when the screen opens without selecting a tab; single proves it
        // is the home fragment.
        val home = openMain().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().mFragmentBinding
        assertTrue(app.await { home.recyclerCompany.texts(R.id.name).firstOrNull() == "医疗服务" })
        // The current community must be known before the click, because its id goes into the shop
        // list's extras.
        assertTrue(app.await { DataSaveUtils.getCurrentCommunity()?.communityId == 30001L })
        // Tapping the first category, 医疗服务, starts the shop list.
        home.recyclerCompany.getChildAt(0).performClick()
        val shops = app.nextStarted()!!
        assertEquals(ShopListActivity::class.java.name, shops.component?.className)
        // The ids of the category and the community reach the shop list as long extras.
        assertEquals(50001L, shops.getLongExtra("companyClassifiesId", -1))
        assertEquals(30001L, shops.getLongExtra("selectCommunityId", -1))
    }

    @Test
    fun choosingAnotherCommunityShowsItsAuditStateAndDoors() {
        // The resident has also applied to live in 翠湖小区; the application is being checked.
        app.server.store().add("communityUsers", JsonObject().apply {
            // Added before the screen opens, so the spinner loads two communities.
            addProperty("userId", 10001)
            addProperty("communityId", 30003)
            addProperty("dpsAuditStatus", 1)
        })
        val home = openMain().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().mFragmentBinding
        // The second entry is this pending one.
        assertTrue(app.await { home.homeSpinnerCommunity.count == 2 })
        assertTrue(app.await { app.server.quietFor(300) }) // the start's own community requests are answered first
        // Selecting index 1 switches to 翠湖小区.
        home.homeSpinnerCommunity.setSelection(1)
        assertTrue(app.await { home.homeTxtState.text == "审核中" })
        assertEquals("翠湖小区", home.homeSpinnerCommunity.selectedItem)
        assertEquals(30003L, DataSaveUtils.getCurrentCommunity()?.communityId)
        // Only the new community's door is listed.
        assertEquals(listOf("南门"), home.homeRecyclerDoor.texts(R.id.item_home_txt_comm_name))
    }

    @Test
    fun visitorsNeedAnApprovedCommunity() {
        // The household's other member lives in no community.
        val home = openMain("13900139000").tab<HomeFragment>(R.id.navigation_home)
        // The empty community list has to be loaded before the tap, so the tap meets the loaded
        // state.
        assertTrue(app.await { home.mViewModel.communityList.value?.isEmpty() == true })
        home.mFragmentBinding.homeConsVisitor.performClick()
        // A toast refuses the visitor request.
        assertEquals("未找到有效社区，无法添加访客！", (ShadowToast.getLatestToast()?.view as? TextView)?.text)
        // No screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun doorOpensFromTheHomeTab() {
        val home = openMain().tab<HomeFragment>(R.id.navigation_home).mFragmentBinding
        assertTrue(app.await { home.homeRecyclerDoor.texts(R.id.item_home_txt_comm_name).isNotEmpty() })
        // Tapping the first door row asks for confirmation.
        home.homeRecyclerDoor.getChildAt(0).performClick()
        // The confirmation dialog is accepted.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_tips_btn_positive)!!.performClick()
        assertTrue(app.await { app.server.commands().isNotEmpty() })
        // The single command names the door's sn, user 10001 and visitorGreenCode 0.
        assertEquals("door.open sn=DOOR-30001-01 user=10001 visitorGreenCode=0", app.server.commands().single())
    }

    @Test
    fun deviceSwitchedFromTheSmartHomeTab() {
        val smartHome = openMain().tab<SmartHomeFragment>(R.id.navigation_smarthome)
        // The page fragments are added after the tab shows, so they are waited for.
        assertTrue(app.await { smartHome.childFragmentManager.fragments.isNotEmpty() })
        // The first page is the one whose devices are read.
        val devices = (smartHome.childFragmentManager.fragments.first() as FragmentSmartHomePage).mFragmentBinding.recycler
        // The page loads its devices half a second after it shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(app.await { devices.texts(R.id.item_smarthome_name).contains("客厅灯") })
        // Tapping the switch on the first row sends the command.
        devices.getChildAt(0).findViewById<Switch>(R.id.item_smarthome_switch)!!.performClick()
        assertTrue(app.await { app.server.commands().isNotEmpty() })
        // Light 91001 is switched on, with its cmdcode.
        assertEquals("device.switch id=91001 cmdcode=tuya-light-01 state=on", app.server.commands().single())
    }

    @Test
    fun activatedPhoneWithoutVoicePermissionsShowsTheTip() {
        // Signs in with signInActivated, and RECORD_AUDIO is not granted in this test.
        app.signInActivated()
        ARouter.getInstance().build("/App/Main").navigation()
        val main = app.launch<MainActivity>(app.nextStarted()!!)
        // Without the voice permissions the tip is shown as soon as the screen opens.
        assertEquals(View.VISIBLE, main.mActivityBinding.layoutTip.visibility)
        main.mActivityBinding.tvToInitaiui.performClick()
        // Tapping the tip asks for permissions that include RECORD_AUDIO.
        assertTrue(shadowOf(main).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
    }

    @Test
    fun scannedRobotCodeOpensRobotBinding() {
        // Camera is granted before the tap, and the scan screen is expected to start at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val main = openMain()
        main.tab<RobotFragment>(R.id.navigation_robot).mFragmentBinding.ivScan.performClick()
        // Scanning is started for a result, so the shadow's record holds its intent.
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, scan.intent.component?.className)

        // Returns RESULT_OK with a URL whose deviceID query parameter carries the robot's id.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
            Intent().putExtra(Intents.Scan.RESULT, "https://robot.example/aiuiAuth?deviceID=RB-0003"))
        val bind = app.nextStarted()!!
        assertEquals(BindingRobotActivity::class.java.name, bind.component?.className)
        // The binding screen receives the id RB-0003 taken from the scanned URL.
        assertEquals("RB-0003", bind.getStringExtra("deviceId"))
    }

    @Test
    fun incomingCallOpensTheVideoScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        openMain()
        // The call login starts with the main screen, so it is waited for before a call comes in.
        assertTrue(app.await { CallManger.getInstance().isLogin })

        // An incoming video call from RB-0001; the last argument is its text of type, door and id.
        assertTrue(JCPeer.callIn("RB-0001", true, "video,东门,RB-0001"))
        val screen = app.nextStarted()!!
        assertEquals(UnlockCallVideoActivity::class.java.name, screen.component?.className)
        // Direction 1 marks the call as incoming.
        assertEquals(1, screen.getIntExtra("CallInfoDirection", 0))
        assertEquals("RB-0001", Gson().fromJson(screen.getStringExtra("CallInInfo"), CallInfo::class.java).userId)
        assertTrue(JCPeer.hangUp())
        // State 8 is reached after the hang-up, and the test waits for it before ending.
        assertTrue(app.await { CallManger.getInstance().mCall.callState == 8 })
    }
}
