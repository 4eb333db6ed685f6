/*
 * Checks the order list and order detail of household CROWD for a signed-in user. page() clears
 * orderList and asks OrderViewModel for one page of one status tab, then returns the statuses of
 * the orders that come back. The screen tests open OrderActivity and OrderDetailActivity by route
 * and await the expected list size or status text.
 */
package com.miretix.module_user.activity.order

import android.os.Bundle
import android.widget.Button
import androidx.test.platform.app.InstrumentationRegistry
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_user.R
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
class OrderTest {

    @get:Rule
    val app = AppRule()

    private fun page(vm: OrderViewModel, page: Int, status: String): List<String> {
        // Cleared so that the await ends only once this request has answered.
        vm.orderList.value = null
        vm.getOrderList(CROWD, page, true, status)
        app.await { vm.orderList.value != null }
        return vm.orderList.value!!.map { it.orderStatus }
    }

    @Test
    fun statusTabsHoldTheirStatuses() {
        app.signIn()
        val vm = OrderViewModel()
        // A tab's status code covers several codes: each query returns orders of exactly the codes
        // in the expected set and no other.
        assertEquals(setOf("1000", "2000"), page(vm, 1, "1000").toSet())
        assertEquals(setOf("4000", "5000", "6000"), page(vm, 1, "4000").toSet())
        // A page past a tab's end yields an empty list rather than null, so the await still ends.
        assertEquals(0, page(vm, 2, "3000").size)
    }

    @Test
    fun allOrdersTabLoadsTheNextPageOnPull() {
        app.signIn()
        ARouter.getInstance().build("/robotapp/Order").withLong("crowID", CROWD).navigation()
        val screen = app.launch<OrderActivity>(app.nextStarted()!!)
        val tab = screen.smartFragmentAdapter!!.viewpagerlist[0]
        // The first tab loads 20 orders and one pull for more adds 4, giving 24.
        assertTrue(app.await { tab.list.size == 20 })
        tab.mFragmentBinding.swipelayout.autoLoadMore()
        assertTrue(app.await { tab.list.size == 24 })
        // Rebuilt by the system after the app's process was ended, the tab lists the household's orders.
        val saved = Bundle().also { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, it) }
        // The new activity gets the same intent and the saved Bundle, so its first tab has to
        // reload its 20 orders on its own.
        val restored = Robolectric.buildActivity(OrderActivity::class.java, screen.intent).setup(saved).get()
        assertTrue(app.await { restored.smartFragmentAdapter!!.viewpagerlist[0].list.size == 20 })
    }

    @Test
    fun detailConfirmsReceipt() {
        app.signIn()
        ARouter.getInstance().build("/robotapp/Order/Detail").withLong("orderNo", 202404010001).navigation()
        val screen = app.launch<OrderDetailActivity>(app.nextStarted()!!)
        assertTrue(app.await { screen.mActivityBinding.tvOrderStatus.text.toString() == "已支付" })
        assertEquals("确认收货", screen.mActivityBinding.btOrderSend.text.toString())
        screen.mActivityBinding.btOrderSend.performClick()
        // The confirmation is a popup window, not a dialog, so its button is reached through the
        // application's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<Button>(R.id.bt_del)!!.performClick()
        // The screen asks for the details again at the same time as the update, so its answer may
        // still carry the old status: the stored order is what the confirmation changes.
        assertTrue(app.await { app.server.store().find("orders", "orderNo", "202404010001").get("orderStatus").asString == "3000" })
        // A newly opened detail screen reads the updated order and shows its new status.
        ARouter.getInstance().build("/robotapp/Order/Detail").withLong("orderNo", 202404010001).navigation()
        val again = app.launch<OrderDetailActivity>(app.nextStarted()!!)
        assertTrue(app.await { again.mActivityBinding.tvOrderStatus.text.toString() == "已完成" })
    }

    companion object {
        const val CROWD = 20001L
    }
}
