package com.miretix.robotmanager.net

import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.utils.DataSaveUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's own Retrofit services against the backend stand-in that the setting points them at. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun signInNeedsTheIssuedCode() = runBlocking {
        val service = RetrofitHelper.getService("https://robot-api.example/", IAppService::class.java)
        assertEquals("0000", service.postPhoneCode(AppRule.PHONE, 1).msgCode)
        val code = app.server.lastCode(AppRule.PHONE)
        val wrong = if (code == "000000") "111111" else "000000"
        assertNotEquals("0000", service.login("device", AppRule.PHONE, wrong).msgCode)
        val login = service.login("device", AppRule.PHONE, code)
        assertEquals("0000", login.msgCode)
        assertTrue(login.msgData!!.token.isNotEmpty())
    }

    @Test
    fun boundRobotIsListedUntilUnbound() = runBlocking {
        app.signIn()
        val user = DataSaveUtils.getUserInfo()!!
        val crowd = user.crowdUser.crowdId
        val service = RetrofitHelper.getService("https://api.example/", IHomeService::class.java)
        assertEquals("0000", service.bindRobot(user.user.id, "RB-0003").msgCode)
        assertTrue(service.getRobotDeviceList(crowd).data!!.any { it.deviceId == "RB-0003" })
        assertEquals("0000", service.delRobot(crowd, "RB-0003").msgCode)
        assertFalse(service.getRobotDeviceList(crowd).data!!.any { it.deviceId == "RB-0003" })
    }
}
