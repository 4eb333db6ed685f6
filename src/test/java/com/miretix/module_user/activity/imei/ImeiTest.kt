/*
 * Walks a signed-in user through the band screens and ImeiViewModel against the backend AppRule
 * provides. The manager screen is opened by route and an SOS number is added from its add screen.
 * The test then checks the command the backend recorded and the helpPhone that is read back. Last,
 * it unbinds the band and binds it again.
 */
package com.miretix.module_user.activity.imei

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImeiTest {

    @get:Rule
    val app = AppRule()

    private fun info(vm: ImeiViewModel) = vm.run {
        // Nulled first so that the await below ends on this fetch's answer, not on the value an
        // earlier fetch left behind.
        imeiInfo.value = null
        getImei(USER)
        app.await { imeiInfo.value != null }
        imeiInfo.value!!
    }

    @Test
    fun sosNumberGoesToTheBandAndTheBandIsRebound() {
        app.signIn()
        ARouter.getInstance().build("/robotapp/ManagerImei").withLong("crowID", 20001).withLong("userID", USER).navigation()
        val band = app.launch<ManagerImeiActivity>(app.nextStarted()!!)
        assertTrue(app.await { band.mActivityBinding.tvImei.text.toString() == IMEI })
        band.mActivityBinding.addImeiphone.performClick()
        val add = app.launch<AddImeiPhoneActivity>(app.nextStarted()!!)
        add.mActivityBinding.etPhone.setText("13700137000")
        add.mActivityBinding.btAddchild.performClick()
        assertTrue(app.await { add.isFinishing })
        // The number goes out as the first of three comma-separated params, with the other two
        // empty, and helpPhone reads back in the same form.
        assertTrue(app.server.commands().contains("watch.sendCommand imei=$IMEI cmd=0002 params=13700137000,,"))
        val vm = ImeiViewModel()
        assertEquals("13700137000,,", info(vm).helpPhone)
        vm.unbindImei(USER)
        app.await { vm.isUnBindSuccess.value == true }
        // After the unbind, the fetched info carries an empty imei; the bind that follows restores
        // IMEI.
        assertEquals("", info(vm).imei)
        vm.bindImei(USER, IMEI)
        app.await { vm.isBindSuccess.value == true }
        assertEquals(IMEI, info(vm).imei)
    }

    companion object {
        const val USER = 10001L
        const val IMEI = "868000000000001"
    }
}
