package com.miretix.robotmanager.ui.shop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import com.google.gson.Gson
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

        // The address list comes with module_user; until it declares its path a plain activity takes it.
        if (runCatching { LogisticsCenter.completion(ARouter.getInstance().build(ADDRESSES)) }.isFailure) {
            ARouter.getInstance().addRouteGroup { it[ADDRESSES] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, ADDRESSES, "robotapp", 0, 0) }
        }
        view.shopListConsCommunity.performClick()
        val chosen = app.server.store().find("addresses", "id", 60001)
        shadowOf(screen).receiveResult(app.nextStarted()!!, Activity.RESULT_OK, Intent().putExtra("address", Gson().toJson(chosen)))
        assertTrue(app.await { view.shopListRecyclerShop.childCount == 1 })
        assertEquals("阳光花园", view.shopListTxtName.text)
        assertEquals(60001L, ShopCartSave.orderAddress!!.id)
    }

    private companion object {
        const val ADDRESSES = "/robotapp/AddressList"
    }
}
