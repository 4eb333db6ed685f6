/*
 * Checks the shop list when no merchant of the chosen category is near the device. The list shows
 * the no-merchant view under the city name. The test then picks an address on the address list
 * screen and hands its result back. Now the single merchant appears, and the chosen community is
 * stored as the order address. The order address in ShopCartSave is cleared first, so the screen
 * starts from the device location.
 */
package com.miretix.robotmanager.ui.shop

import android.Manifest
import android.app.Activity
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_user.activity.address.AddressListActivity
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopListActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun noMerchantNearTheUserThenOneAtTheChosenAddress() {
        app.signIn()
        // The order address is shared across tests. It is cleared so the screen searches by
        // location rather than by an earlier test's address.
        ShopCartSave.orderAddress = null
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ARouter.getInstance().build("/Owner/Shop/List").withLong("companyClassifiesId", 50003L)
            .withString("companyClassifiesName", "维修保养").withLong("selectCommunityId", -1L).navigation()
        val screen = app.launch<ShopListActivity>(app.nextStarted()!!)
        val view = screen.getMActivityBinding()
        // The one repair merchant is 35 km from the location the stand-in reports.
        assertTrue(app.await { view.shopListTxtShopDef.visibility == View.VISIBLE })
        assertEquals("北京市", view.shopListTxtName.text)

        view.shopListConsCommunity.performClick()
        // The request intent is kept because its request code is needed to hand the address
        // screen's result back.
        val request = app.nextStarted()!!
        val addresses = app.launch<AddressListActivity>(request)
        val rows = addresses.mActivityBinding.recyclerView
        assertTrue(app.await { rows.adapter!!.itemCount == 1 })
        // Layout is needed so that the first adapter position has a view holder to click.
        rows.run { measure(0, 0); layout(0, 0, 1000, 1000) }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The address screen's result intent is delivered back to the shop list as an OK result
        // for the original request.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, shadowOf(addresses).resultIntent)
        assertTrue(app.await { view.shopListRecyclerShop.childCount == 1 })
        // After the result, the list shows the one merchant and the community name. ShopCartSave
        // now holds the address of community 30001.
        assertEquals("阳光花园", view.shopListTxtName.text)
        assertEquals(30001L, ShopCartSave.orderAddress!!.communityId)
    }
}
