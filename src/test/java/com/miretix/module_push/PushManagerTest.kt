/*
 * Checks three PushManager paths. Registering with JPush and HMS publishes a register id that the
 * server's addPushMessageInfo accepts and stores. Each phone maker's ROM yields its own
 * pushPhoneType. A delivered JPush message passes its NotificationType extra to getPushContent.
 * Registration info and push content arrive asynchronously as values read through .value, so every
 * check polls them with app.await.
 */
package com.miretix.module_push

import cn.jpush.android.api.JPushInterface
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.module_push.data.PushDataItem
import com.miretix.module_push.huawei.HuaWeiHmsMessageService
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.net.IHomeService
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

/** Push registration and delivery as MainActivity starts them (init, initHuawei, mPushRegisterInfo). */
@RunWith(RobolectricTestRunner::class)
class PushManagerTest {

    @get:Rule
    val app = AppRule()

    private val context = RuntimeEnvironment.getApplication()
    private val push = PushManager.get()

    @Test
    fun registrationIsReportedToTheServer() = runBlocking {
        app.signIn()
        push.init(context, PushManager.APPType.OwnerAPP)
        push.initHuawei(true, context)
        val id = JPushInterface.getRegistrationID(context)
        // Waits until the published id matches JPush's own registration id.
        assertTrue(app.await { push.getMPushRegisterInfo().value?.pushRegisterId == id })
        // What MainActivity's observer hands to MainViewModel.addPush, posted as addPush posts it.
        val info = push.getMPushRegisterInfo().value!!.apply { userId = 10001 }
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(info))
        val home = RetrofitHelper.getService("https://api.example/", IHomeService::class.java)
        assertEquals(1000, home.addPushMessageInfo(body).code)
        val stored = app.server.store().find("pushRegistrations", "pushRegisterId", id)!!
        // The stored row keeps the userId set above and the OTHER phone type.
        assertEquals(10001L, stored["userId"].asLong)
        assertEquals(PushDataItem.PUSH_PHONE_TYPE_OTHER, stored["pushPhoneType"].asInt)
    }

    @Test
    fun eachRomRegistersWithItsMakersPush() {
        val makers = mapOf(
            "Xiaomi" to PushDataItem.PUSH_PHONE_TYPE_XIAOMI, "OPPO" to PushDataItem.PUSH_PHONE_TYPE_OPPO,
            "vivo" to PushDataItem.PUSH_PHONE_TYPE_VIVO, "HUAWEI" to PushDataItem.PUSH_PHONE_TYPE_HUAWEI
        )
        for ((maker, type) in makers) {
            // Changes Build.MANUFACTURER as the code under test sees it.
            ShadowBuild.setManufacturer(maker)
            // Cleared first so the await below sees this maker's registration and not the previous
            // pass's.
            push.mPushRegisterInfo.value = null
            push.init(context, PushManager.APPType.OwnerAPP)
            push.initHuawei(false, context)
            push.initHuawei(true, context)
            // HMS hands the token to the app's service; Robolectric only records the start.
            shadowOf(context).nextStartedService?.let {
                // Delivers the recorded start with flags 0 and start id 1. Passes that started no
                // service skip this.
                Robolectric.buildService(HuaWeiHmsMessageService::class.java, it).create().startCommand(0, 1)
            }
            // The maker is the failure message, so a failing pass names its ROM.
            assertTrue(maker, app.await { push.getMPushRegisterInfo().value?.pushPhoneType == type })
        }
    }

    @Test
    fun deliveredPushReachesItsReceiver() {
        // nanoTime makes the type unique, so a value left over from another test cannot satisfy
        // the await.
        val type = "visitor-${System.nanoTime()}"
        JPushInterface.deliver(context, null, "访客来访", """{"NotificationType":"$type"}""", false)
        assertTrue(app.await { push.getPushContent().value == type })
        // A message or a notification without extras passes on no type.
        JPushInterface.deliver(context, null, "访客来访", "", false)
        // Blank extras must reset the content to "" rather than keep the last type. Both delivery
        // kinds are checked this way.
        assertTrue(app.await { push.getPushContent().value == "" })
        JPushInterface.deliver(context, null, "访客来访", """{"NotificationType":"$type"}""", true)
        assertTrue(app.await { push.getPushContent().value == type })
        JPushInterface.deliver(context, null, "访客来访", "", true)
        assertTrue(app.await { push.getPushContent().value == "" })
    }
}
