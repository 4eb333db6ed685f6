package com.miretix.module_user.activity.imei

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
        imeiInfo.value = null
        getImei(USER)
        app.await { imeiInfo.value != null }
        imeiInfo.value!!
    }

    @Test
    fun sosNumbersGoToTheBandAndTheBandIsRebound() {
        app.signIn()
        val vm = ImeiViewModel()
        assertEquals(IMEI, info(vm).imei)
        vm.editImeiPhone(IMEI, "13700137000,13900139000,")
        app.await { vm.isEditImeiPhoneSuccess.value == true }
        assertTrue(app.server.commands().contains("watch.sendCommand imei=$IMEI cmd=0002 params=13700137000,13900139000,"))
        assertEquals("13700137000,13900139000,", info(vm).helpPhone)
        vm.unbindImei(USER)
        app.await { vm.isUnBindSuccess.value == true }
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
