/*
 * Robolectric tests of UnlockCallVideoActivity, opened through the /Owner/Video/Unlock route, with
 * JCPeer acting as the far side: it answers and hangs up calls, raises incoming ones, sends
 * messages and records what the app sends. Before each test, permissions are granted, the user
 * signs in, CallManger logs in as 10001, and JCPeer's record and the pay status are cleared. The
 * tests cover an outgoing call to a robot with a shop card, an incoming door call that opens the
 * door, and in-call product and order messages that lead to a payment.
 */
package com.miretix.robotmanager.ui.video

import android.Manifest
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.manger.CallManger
import com.miretix.module_pay.PaidAlipay
import com.miretix.module_pay.PayManager
import com.miretix.module_pay.SuccessPayDialog
import com.miretix.module_pay.WaitPayPhoneDialog
import com.miretix.module_pay.bean.pay1
import com.miretix.module_unlock.dialog.OpenDoorDialog
import com.miretix.robotmanager.App
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.ProductChildren
import com.miretix.robotmanager.dialog.GoodsDialog
import com.google.gson.Gson
import com.juphoon.cloud.JCPeer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UnlockCallVideoActivityTest {

    @get:Rule
    val app = AppRule()

    private val manager = CallManger.getInstance()

    @Before
    fun signInAndLogInToCalls() {
        // Granted before any screen opens, so the call screens find camera, microphone and
        // Bluetooth access already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        app.signIn()
        manager.init(App.instance, appType = 1)
        manager.login("10001", "小明", null)
        // Login is awaited because it completes after login() returns; every test then starts with
        // calls logged in.
        assertTrue(app.await { manager.isLogin })
        // Drops the messages recorded so far, so the CrowdId check sees only what this test's call
        // sent.
        JCPeer.clearMessages()
        // What a pay screen's onDestroy does; screens of earlier tests are not destroyed.
        PayManager.get().payStatus.value = null
    }

    /** The call screen as the app opens it: 1 with the caller (CallInInfo), 2 with the callees. */
    private fun open(direction: Int, info: Any): ActivityController<UnlockCallVideoActivity> {
        // The caller is written as JSON under CallInInfo for direction 1 and under CallOutInfoList
        // for any other direction, so direction 2 must be given a list.
        ARouter.getInstance().build("/Owner/Video/Unlock").withInt("ViewOrientation", 1)
            .withInt("CallInfoDirection", direction)
            .withString(if (direction == 1) "CallInInfo" else "CallOutInfoList", Gson().toJson(info)).navigation()
        return Robolectric.buildActivity(UnlockCallVideoActivity::class.java, app.nextStarted()).setup()
    }

    @Test
    fun callToAMerchantRobotIsAnsweredShowsItsProductsAndEndsHere() {
        // Only this call carries a companyId param; with it the shop card must show while ringing.
        val screen = open(2, listOf(CallInfo("RB-0001", "客厅机器人", param = hashMapOf("companyId" to "51002"))))
        val view = screen.get().mActivityBinding
        assertTrue(app.await { view.ownerTxtDescribe.text == "正在呼叫" && view.ownerVideoCardShop.visibility == View.VISIBLE })
        // An outgoing call hides the answer control that the incoming-call test clicks.
        assertEquals(View.GONE, view.ownerVideoLinearAnswer.visibility)

        assertTrue(JCPeer.answer())
        assertTrue(app.await { view.ownerTxtDescribe.visibility == View.GONE })
        // The call state must be 3 once answered; the tests expect 8 after hanging up.
        assertEquals(3, manager.mCall.callState)
        assertEquals(2, view.ownerVideoFramePanel.childCount)
        // contentEquals compares the two arrays element by element; the app must have sent exactly
        // the parts CrowdId and 20001.
        assertTrue(JCPeer.messages().any { it.contentEquals(arrayOf("CrowdId", "20001")) })

        view.ownerVideoCardShop.performClick()
        // The product list opens as a PopupWindow rather than a dialog, so it is read from the
        // application shadow; three items are expected in its cart list.
        val products = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals(3, products.findViewById<RecyclerView>(R.id.dialog_recycler_cart)!!.adapter!!.itemCount)
        view.ownerVideoBtnMute.performClick()
        // createdFromResId tells which resource the mute button's drawable came from; it must
        // switch to the mute-cancel mipmap.
        assertTrue(app.await { shadowOf(view.ownerVideoBtnMute.drawable).createdFromResId == com.miretix.R.mipmap.call_icon_mute_cancel })

        view.ownerVideoBtnTerm.performClick()
        // The screen finishes at once on the click, while the call state reaches 8 later, so only
        // the state is awaited.
        assertTrue(screen.get().isFinishing)
        assertTrue(app.await { manager.mCall.callState == 8 })
        screen.destroy()
    }

    @Test
    fun incomingDoorCallIsAnsweredOpensTheDoorAndEndsWhenTheDoorHangsUp() {
        assertTrue(JCPeer.callIn("DOOR-30001-01", true, Gson().toJson(CallInfo("DOOR-30001-01", "东门"))))
        val screen = open(1, CallInfo("DOOR-30001-01", "东门", callDirection = 1))
        val view = screen.get().mActivityBinding
        assertEquals("正在等待接听", view.ownerTxtDescribe.text)
        assertEquals("东门", view.ownerTxtName.text)

        view.ownerVideoLinearAnswer.performClick()
        // The open-door button appears only once the call is up, so it is awaited before callState
        // is read.
        assertTrue(app.await { view.ownerBtnOpen.visibility == View.VISIBLE })
        assertEquals(3, manager.mCall.callState)
        view.ownerBtnOpen.performClick()
        (ShadowDialog.getLatestDialog() as OpenDoorDialog).findViewById<View>(com.miretix.module_unlock.R.id.dialog_tips_btn_positive)!!.performClick()
        assertTrue(app.await { "door.open sn=DOOR-30001-01 user=10001 visitorGreenCode=0" in app.server.commands() })

        // Only the door hangs up here; the screen must finish without any click.
        assertTrue(JCPeer.hangUp())
        assertTrue(app.await { screen.get().isFinishing })
        screen.destroy()
    }

    /**
     * PaidAlipay shadows classes in PaidAlipay.PACKAGE, which Robolectric must instrument for that
     * shadow to apply; the zfbPay click then leads to SuccessPayDialog.
     */
    @Test
    @Config(shadows = [PaidAlipay::class], instrumentedPackages = [PaidAlipay.PACKAGE])
    fun inCallProductAndOrderMessagesShowTheGoodsAndTakeThePayment() {
        // A call screen closed before this call gets none of its messages.
        val closed = open(2, listOf(CallInfo("RB-0001", "客厅机器人")))
        // Kept so it can be checked later that this closed screen's view model never got the
        // product message.
        val closedModel = closed.get().mViewModel
        closed.get().mActivityBinding.ownerVideoBtnTerm.performClick()
        closed.destroy()

        val screen = open(2, listOf(CallInfo("RB-0001", "客厅机器人")))
        assertTrue(JCPeer.answer())
        assertTrue(app.await { manager.mCall.callState == 3 })

        // Of the two prices, 98 and 88, the goods dialog must show 88.0.
        val goods = ProductChildren(61002, 10, "上门保洁 2 小时", 98f, 71002, arrayListOf(), true, "", 0, 88f, "", 2, 2, 1, "保洁", "")
        JCPeer.sendMessage("product", Gson().toJson(goods))
        assertTrue(app.await { (ShadowDialog.getLatestDialog() as? GoodsDialog)?.isShowing == true })
        assertEquals("88.0", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.goods_text_price)!!.text)
        assertNull(closedModel.getProductChildren().value)

        val order = pay1("R20240501", 88f, 4, "", "2024-05-01 10:00:00", 98f, 0, false, 0f, "out_trade_no=R20240501", null, "")
        // The order message is the order as JSON, a semicolon, then the goods name, which the
        // waiting dialog must show in its company_name view.
        JCPeer.sendMessage("order", Gson().toJson(order) + ";上门保洁 2 小时")
        assertTrue(app.await { (ShadowDialog.getLatestDialog() as? WaitPayPhoneDialog)?.isShowing == true })
        val wait = ShadowDialog.getLatestDialog()
        assertEquals("上门保洁 2 小时", wait.findViewById<TextView>(com.miretix.module_pay.R.id.company_name)!!.text)
        wait.findViewById<View>(com.miretix.module_pay.R.id.zfbPay)!!.performClick()
        assertTrue(app.await { (ShadowDialog.getLatestDialog() as? SuccessPayDialog)?.isShowing == true })
        screen.get().mActivityBinding.ownerVideoBtnTerm.performClick()
        screen.destroy()
    }
}
