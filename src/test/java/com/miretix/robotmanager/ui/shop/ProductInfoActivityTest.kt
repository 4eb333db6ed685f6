/*
 * Covers the product detail screen and the older shop screen. The product test loads a product and
 * fills the cart up to its purchase limit. It then checks the total and opens the merchant screen,
 * whose CompanyInfo arrives as a JSON extra. The shop test adds an offer to the cart and opens the
 * call-command popup. ShopCartSave holds the cart across screens and tests, so it is emptied
 * before each test.
 */
package com.miretix.robotmanager.ui.shop

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.CompanyInfo
import com.miretix.robotmanager.popup.ShopCallStrPopup
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProductInfoActivityTest {

    @get:Rule
    val app = AppRule()

    /**
     * ShopCartSave is shared state that outlives each test, so the cart counts here start from
     * empty.
     */
    @Before
    fun emptyCart() = ShopCartSave.clear()

    @Test
    fun productDetailFillsTheCartUpToItsLimitAndLeadsToTheShop() {
        app.signIn()
        ARouter.getInstance().build("/Owner/Product/Info").withLong("productId", 61002L).navigation()
        val screen = app.launch<ProductInfoActivity>(app.nextStarted()!!)
        val view = screen.mActivityBinding
        // The await waits for the product to load. The banner must then hold one image, the limit
        // text must show a limit of 2, and the other-products section must be visible.
        assertTrue(app.await { view.commodityTxtName.text == "上门保洁 2 小时" })
        assertEquals(1, view.commodityBanner.adapter.realCount)
        assertEquals("限购2份", view.commodityTxtLimited.text)
        assertEquals(View.VISIBLE, view.commodityConsOtherProduct.visibility)

        // Adding to the cart sets the quantity to 1. The first increase reaches 2, and the second
        // goes past the limit of 2, which shows the toast and keeps the quantity at 2.
        view.commodityImgAddCart.performClick()
        assertTrue(app.await { view.commodityTxtQuantity.text == "1" })
        view.commodityImgQuantityAdd.performClick()
        view.commodityImgQuantityAdd.performClick()
        assertTrue(app.await { (ShadowToast.getLatestToast()?.view as? TextView)?.text == "已超过限购次数" })
        assertEquals("2", view.commodityTxtQuantity.text)
        // Two units give the cart total 176.00, so this product costs 88.00 each.
        assertEquals("176.00", view.shopInfoTxtCartPrice.text)

        view.commodityConsShopInfo.performClick()
        // The merchant screen receives its CompanyInfo as a Gson JSON string extra, which is
        // parsed back here to check the company id.
        val shop = Gson().fromJson(app.nextStarted()!!.getStringExtra("CompanyInfo"), CompanyInfo::class.java)
        assertEquals(51002L, shop.companyId)
    }

    @Test
    fun deprecatedShopScreenSellsItsOffersAndShowsTheCallCommands() {
        app.signIn()
        // This screen is started with an explicit intent carrying "CompanyId" rather than through
        // a route.
        val intent = Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity::class.java).putExtra("CompanyId", 51002L)
        val screen = app.launch<ShopInfoActivity>(intent)
        val view = screen.mActivityBinding
        assertTrue(app.await { view.shopInfoRecyclerProduct.childCount == 1 })
        // One tap on the single offer's add button raises the cart count to 1 at once, with no
        // await.
        view.shopInfoRecyclerProduct.getChildAt(0).findViewById<View>(R.id.item_shop_info_img_add)!!.performClick()
        assertEquals("1", view.shopInfoTxtCartCount.text)

        view.shopInfoConsCall.performClick()
        // The popup is kept in the private field mCallStrPopup, so reflection is used to reach it.
        val popup = ShopInfoActivity::class.java.getDeclaredField("mCallStrPopup").apply { isAccessible = true }
            .get(screen) as ShopCallStrPopup
        assertTrue(popup.isShowing)
        assertEquals(2, popup.contentView.findViewById<RecyclerView>(R.id.dialog_recycler_call)!!.adapter!!.itemCount)
    }
}
