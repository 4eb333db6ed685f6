package com.miretix.robotmanager.aiui

import android.Manifest
import com.alibaba.android.arouter.launcher.ARouter
import com.iflytek.aiui.AIUISimulator
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.dialog.CallDialog
import com.miretix.robotmanager.ui.MainActivity
import com.miretix.robotmanager.ui.shop.ShopListActivity
import com.miretix.robotmanager.utils.DataSaveUtils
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/** Spoken intents, through the voice assistant that MainActivity starts on an activated phone. */
@RunWith(RobolectricTestRunner::class)
class AIUIUtilsTest {

    @get:Rule
    val app = AppRule()

    private lateinit var serial: String

    @Before
    fun activatedPhoneWithVoicePermissions() {
        app.signInActivated()
        serial = DataSaveUtils.getUserInfo()!!.phoneRobotSn!!
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowEnvironment.addExternalDir("sdcard")
    }

    @After
    fun tearDown() {
        AIUIManager.get().onDestory()
    }

    private fun say(text: String, category: String) {
        ARouter.getInstance().build("/App/Main").navigation()
        app.launch<MainActivity>(app.nextStarted()!!)
        AIUISimulator.result("tpp", """{"intent": {"rc": 0, "text": "$text", "category": "$category",
            "answer": {"type": "T", "text": "好的"}}}""")
    }

    private fun askForHelp() = say("救命", "OS8519828900.help")

    private fun call(phone: String) = "robot.call deviceId=$serial phone=$phone"

    @Test
    fun answeredCallEndsTheRound() {
        askForHelp()
        assertTrue(app.await { ShadowDialog.getLatestDialog() is CallDialog && !ShadowDialog.getLatestDialog().isShowing })
        Thread.sleep(300)
        assertEquals(listOf(call("13700137000")), app.server.commands())
    }

    @Test
    fun noAnswerFromAnyoneSendsTheEmergencyNotice() {
        app.server.store().find("urgentContacts", "urgentContactsId", 80001).addProperty("answers", false)
        askForHelp()
        assertTrue(app.await { app.server.commands().size == 4 })
        assertEquals(listOf(call("13700137000"), call("13800138000"), call("13900139000"),
            "robot.emergencyNotice deviceId=$serial crowd=20001"), app.server.commands())
    }

    @Test
    fun dealsOpenTheShopListOfTheirClassify() {
        say("打折优惠", "OS8519828900.ShopDeal")
        val shops = app.nextStarted()!!
        assertEquals(ShopListActivity::class.java.name, shops.component?.className)
        assertEquals(50002L, shops.getLongExtra("companyClassifiesId", -1))
    }
}
