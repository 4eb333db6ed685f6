/*
 * Covers the settlement screen's payment paths. These are an Alipay payment that the server then
 * marks paid, an address the server rejects, and a WeChat payment made first without WeChat
 * installed and then with it. settle() signs in and reads each product from IShopService, blocking
 * until it arrives. It then fills ShopCartSave and opens the settlement route with the cart as
 * JSON. order() returns the single order stored with status 7000, or null.
 */
package com.miretix.robotmanager.ui.shop

import android.content.pm.PackageInfo
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.dialog.LoadingDialog
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.module_pay.PaidAlipay
import com.miretix.module_pay.PayManager
import com.miretix.module_pay.SuccessPayPhoneDialog
import com.miretix.module_user.bean.Address
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.dialog.AddressDialog
import com.miretix.robotmanager.net.IShopService
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShopSettlementActivityTest {

    @get:Rule
    val app = AppRule()

    @Before
    fun emptyCart() {
        ShopCartSave.clear()
        ShopCartSave.orderAddress = Address(id = 60001)
    }

    /** The settlement screen for the given products, opened as the product screens open it. */
    private fun settle(vararg productIds: Long): ShopSettlementActivity {
        app.signIn()
        val shop = RetrofitHelper.getService("https://shop-api.example/", IShopService::class.java)
        // Products are read one at a time in the given order, blocking with runBlocking. data!!
        // fails the test if the service returns no product.
        productIds.forEach { ShopCartSave.addShopCart(runBlocking { shop.findProductInfoById(it) }.data!!) }
        ARouter.getInstance().build("/Owner/Shop/Settlement").withString("CompanyName", "安心家政")
            .withLong("CompanyId", 51002L).withString("CartItemList", Gson().toJson(ShopCartSave.cartItems)).navigation()
        return app.launch(app.nextStarted()!!)
    }

    /** The unpaid order the test settled, if any. */
    private fun order() = app.server.store().where("orders", "orderStatus", "7000").singleOrNull()

    @Test
    @Config(shadows = [PaidAlipay::class], instrumentedPackages = [PaidAlipay.PACKAGE])
    fun paidOrderReachesTheSuccessDialogAndClosesTheShop() {
        val screen = settle(61002L, 61001L)
        screen.getMActivityBinding().settlementBtnSettlement.performClick()
        // The server record must exist before it can be marked paid below.
        assertTrue(app.await { order() != null })
        // What the payment platform's notice would do on the server.
        order()!!.run { addProperty("accountPaid", "116.00"); addProperty("orderStatus", "1000") }

        // The success dialog appears only after the settlement screen sees the order as paid on
        // the server.
        assertTrue(app.await { (ShadowDialog.getLatestDialog() as? SuccessPayPhoneDialog)?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog() as SuccessPayPhoneDialog
        // The dialog shows the accountPaid value written to the record above, 116.00.
        assertEquals("支付宝已支付￥116.00", dialog.findViewById<TextView>(com.miretix.module_pay.R.id.price)!!.text)
        dialog.findViewById<TextView>(com.miretix.module_pay.R.id.bt_exit)!!.performClick()
        // The exit button starts a screen carrying crowID 20001, then finishes settlement and
        // empties the cart.
        assertEquals(20001L, app.nextStarted()!!.getLongExtra("crowID", 0))
        assertTrue(app.await { screen.isFinishing })
        assertTrue(ShopCartSave.cartItems.isEmpty())
    }

    @Test
    fun anAddressTheServerRefusesAsksForAnotherOne() {
        // Address 99999 replaces the default 60001 and is refused by the server. The screen then
        // asks for another address through AddressDialog, and no order is stored.
        ShopCartSave.orderAddress = Address(id = 99999)
        settle(61002L).getMActivityBinding().settlementBtnSettlement.performClick()
        assertTrue(app.await { (ShadowDialog.getLatestDialog() as? AddressDialog)?.isShowing == true })
        assertNull(order())
    }

    @Test
    fun weChatPayLeavesTheOrderUnpaidAndAFailedPollShowsNothing() {
        val screen = settle(61005L)
        // Choosing WeChat first sets the payment way that is stored on the order as 2.
        screen.getMActivityBinding().settlementTxtWeixin.performClick()
        screen.getMActivityBinding().settlementBtnSettlement.performClick()
        // WeChat missing: the payment ends as a failed one, the loading dialog gone.
        assertTrue(app.await { (ShadowToast.getLatestToast()?.view as? TextView)?.text == "支付失败" })
        // The failed-payment toast and the install-WeChat toast are both checked, and no loading
        // dialog may stay open.
        assertTrue(ShadowToast.showedToast("请安装微信"))
        assertFalse(ShadowDialog.getShownDialogs().any { it is LoadingDialog && it.isShowing })
        assertEquals(2, order()!!.get("payWay").asInt)

        // Installing the com.tencent.mm package lets the second tap go past the WeChat check.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        Thread.sleep(1000) // the pay button takes one tap a second
        screen.getMActivityBinding().settlementBtnSettlement.performClick()
        // payResult is read from the PayManager singleton's view model. A payStatus of 1 is the
        // state reached before the poll below.
        val results = PayManager.get().payViewModel!!.payResult
        assertTrue(app.await { results.value?.payStatus == 1 })
        // A poll the server refuses posts null: still not paid, and nothing opens.
        app.server.store().remove("orders") { true }
        assertTrue(app.await { results.value == null })
        assertFalse(ShadowDialog.getLatestDialog() is SuccessPayPhoneDialog)
        assertFalse(screen.isFinishing)
    }
}
