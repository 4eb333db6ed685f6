/*
 * Walks the merchant products screen from the shop list through to settlement, and checks two
 * lifecycle cases. In one, a products screen is destroyed while the cart keeps changing. In the
 * other, the screen is rebuilt from saved state. productsIntent() signs in, grants location, opens
 * category 50002 in the shop list and taps the one merchant's products button. The started intent
 * is returned uncommitted, so each test can launch it in its own way. The cart in ShopCartSave is
 * shared, so it is cleared before each test.
 */
package com.miretix.robotmanager.ui.shop

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProductListActivityTest {

    @get:Rule
    val app = AppRule()

    @Before
    fun emptyCart() = ShopCartSave.clear()

    /** The merchant's products screen, as the shop list opens it. */
    private fun productsIntent(): Intent {
        app.signIn()
        // Location permission is granted before the shop list starts, so the list can search
        // around the device's location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ARouter.getInstance().build("/Owner/Shop/List").withLong("companyClassifiesId", 50002L)
            .withString("companyClassifiesName", "家政服务").withLong("selectCommunityId", -1L).navigation()
        val list = app.launch<ShopListActivity>(app.nextStarted()!!)
        val shops = list.getMActivityBinding().shopListRecyclerShop
        // The category must list exactly one merchant before its row is clicked.
        assertTrue(app.await { shops.childCount == 1 })
        shops.getChildAt(0).findViewById<View>(R.id.item_shop_btn_product)!!.performClick()
        return app.nextStarted()!!
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun browseAddTwoProductsAndSettleIntoAnUnpaidOrder() {
        val products = app.launch<ProductListActivity>(productsIntent())
        val rows = products.findViewById<RecyclerView>(R.id.recycler_product)!!
        // The first-level categories: all, on offer, then the merchant's own.
        val sorts = products.findViewById<RecyclerView>(R.id.recycler_sort)!!
        // The wait covers the product list (three items), at least two laid-out rows to click, and
        // the three first-level categories. Categories and products load separately, so all three
        // must be waited on together.
        assertTrue(app.await { rows.adapter?.itemCount == 3 && rows.childCount >= 2 && sorts.childCount >= 3 })
        // The second category narrows the list to one product. The third shows two products and
        // fills the second-level types with three entries.
        sorts.getChildAt(1).findViewById<View>(R.id.tvLeft)!!.performClick()
        assertTrue(app.await { rows.adapter?.itemCount == 1 })
        sorts.getChildAt(2).findViewById<View>(R.id.tvLeft)!!.performClick()
        assertTrue(app.await { rows.adapter?.itemCount == 2 && rows.childCount == 2 })
        assertEquals(3, products.findViewById<RecyclerView>(R.id.recycler_two_type)!!.adapter!!.itemCount)
        rows.getChildAt(0).findViewById<View>(R.id.add_cart)!!.performClick()
        rows.getChildAt(1).findViewById<View>(R.id.add_cart)!!.performClick()
        // Both add-to-cart taps must show in the cart count before the cart popup is opened.
        assertTrue(app.await { products.getMActivityBinding().shopInfoTxtCartCount.text == "2" })
        products.getMActivityBinding().commodityConsCart.performClick()
        // The cart opens as a popup window, which Robolectric exposes as the application's latest
        // popup.
        val cart = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals(2, cart.findViewById<RecyclerView>(R.id.shop_info_recycler_cart)!!.adapter!!.itemCount)
        products.getMActivityBinding().shopInfoBtnPayment.performClick()

        val settlement = app.launch<ShopSettlementActivity>(app.nextStarted()!!)
        settlement.getMActivityBinding().settlementBtnSettlement.performClick()
        // Settling ends in the failed-payment toast, yet the order is still written. The last
        // stored order must carry status 7000 and a total of 248.0.
        assertTrue(app.await { (ShadowToast.getLatestToast()?.view as? TextView)?.text == "支付失败" })
        val order = app.server.store().all("orders").last()
        assertEquals("7000", order.get("orderStatus").asString)
        assertEquals(248.0, order.get("orderTotal").asDouble, 0.001)
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    fun aClosedProductsScreenNoLongerFollowsTheCart() {
        val intent = productsIntent()
        // A first screen is built and set up by hand so it can be destroyed later, while its
        // product page is kept for comparison.
        val closed = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup()
        val page = closed.get().productFragmentAdapter!!.viewpagerlist[0] as ProductPageFragment
        // The page is read only after its three products arrive.
        assertTrue(app.await { page.productlist.size == 3 })
        closed.pause().stop().destroy()

        val products = app.launch<ProductListActivity>(intent)
        val rows = products.findViewById<RecyclerView>(R.id.recycler_product)!!
        assertTrue(app.await { rows.childCount >= 2 })
        rows.getChildAt(0).findViewById<View>(R.id.add_cart)!!.performClick()
        assertEquals(1, ShopCartSave.cartItems.size)
        // The item added through the new screen must not be the same object as any item on the
        // destroyed screen's page. This shows the cart follows only the live screen.
        assertTrue(page.productlist.none { it === ShopCartSave.cartItems[0] })
    }

    @Test
    fun merchantRestoredAfterTheProcessEndedShowsItsProductsAndIntroduction() {
        val screen = Robolectric.buildActivity(ProductListActivity::class.java, productsIntent()).setup()
        // Moving to the second page creates the description fragment, so its state is part of what
        // gets saved.
        screen.get().getMActivityBinding().viewpager.currentItem = 1
        assertTrue(app.await { screen.get().supportFragmentManager.fragments.any { it is ProductDescirbeFragment } })
        val saved = Bundle().also { screen.saveInstanceState(it) }
        // The restored screen is built from the same intent and the saved bundle. It must show the
        // merchant introduction, and once moved back to page 0 it must reload the three products.
        val restored = Robolectric.buildActivity(ProductListActivity::class.java, screen.get().intent).setup(saved).get()
        assertTrue(app.await { restored.findViewById<TextView>(R.id.tv_companyIntroduction)?.text == "家政与陪护" })
        restored.getMActivityBinding().viewpager.currentItem = 0
        val rows = restored.findViewById<RecyclerView>(R.id.recycler_product)!!
        assertTrue(app.await { rows.adapter?.itemCount == 3 })
    }
}
