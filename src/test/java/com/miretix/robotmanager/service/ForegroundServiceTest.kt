/*
 * Checks which calls ForegroundService writes to the server's chatMessages as video messages
 * (messageType 2). The test walks through a declined call, a declined call with a Monitor param,
 * and an answered call whose record ChatActivity must show. It ends with a destroyed service
 * replaced by a new one. callAndDecline dials, waits for call state 1, has the peer hang up and
 * waits for state 8. The CallManger singleton and the server store are shared by every step, so
 * each count below is a running total.
 */
package com.miretix.robotmanager.service

import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.juphoon.cloud.JCPeer
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.manger.CallManger
import com.miretix.robotmanager.App
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.ui.chat.ChatActivity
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
class ForegroundServiceTest {

    @get:Rule
    val app = AppRule()

    /**
     * One CallManger instance serves every call in the test.
     */
    private val manager = CallManger.getInstance()

    /**
     * Both states are awaited, so each call has ended before the next step starts.
     */
    private fun callAndDecline(info: CallInfo) {
        manager.call(info)
        assertTrue(app.await { manager.mCall.callState == 1 })
        assertTrue(JCPeer.hangUp())
        assertTrue(app.await { manager.mCall.callState == 8 })
    }

    @Test
    fun declinedCallIsWrittenToTheChatButACareCallIsNot() {
        // The app starts the service with itself.
        assertEquals(ForegroundService::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedService?.component?.className)
        app.signIn()
        // Initialised after signIn, which the login below depends on.
        manager.init(App.instance, appType = 1)
        // The service the app started itself was only checked by its intent, so the test builds
        // its own to observe and later destroy.
        val service = Robolectric.buildService(ForegroundService::class.java).create()
        manager.login("10001", "小明", null)
        assertTrue(app.await { manager.isLogin })
        // A lambda, so each call queries the store again.
        val videoMessages = { app.server.store().where("chatMessages", "messageType", 2) }

        callAndDecline(CallInfo("RB-0001", "客厅机器人"))
        assertTrue(app.await { videoMessages().size == 1 })
        val message = videoMessages().single()
        // The record carries the robot's id and the decline text.
        assertEquals(listOf("RB-0001", "对方已拒绝"), listOf("deviceId", "messageText").map { message.get(it).asString })
        assertEquals(listOf(2, 4), listOf("direction", "videoState").map { message.get(it).asInt })

        // The same declined call with a Monitor param must add no record.
        callAndDecline(CallInfo("RB-0001", "客厅机器人", param = hashMapOf("Monitor" to "monitor")))
        // No change is expected here, so the test waits a fixed second and ignores await's result;
        // the count must still be 1 afterwards.
        val start = System.currentTimeMillis()
        app.await { System.currentTimeMillis() - start > 1000 } // time for a record to reach the server
        assertEquals(1, videoMessages().size)

        // A talk is written with its length, which the robot's chat shows once.
        manager.call(CallInfo("RB-0001", "客厅机器人"))
        assertTrue(app.await { manager.mCall.callState == 1 })
        assertTrue(JCPeer.answer())
        assertTrue(app.await { manager.mCall.callState == 3 })
        Thread.sleep(1000) // a length of a second at least
        assertTrue(JCPeer.hangUp())
        // The answered call adds the second video record when it is hung up.
        assertTrue(app.await { videoMessages().size == 2 })
        val talk = videoMessages().last().get("messageText").asString
        // Two spaces and then mm:ss; a one-second talk reads 00:01.
        assertTrue(talk, talk.matches(Regex("通话时长  \\d\\d:\\d\\d")))
        ARouter.getInstance().build("/App/Chat").withSerializable("robot", crowdRobot("RB-0001", 1, "客厅机器人", 1, true, 10001))
            .navigation()
        // The chat is opened through its route for robot RB-0001, and its message list is taken
        // from the launched activity.
        val list = app.launch<ChatActivity>(app.nextStarted()!!).mActivityBinding.messageRecyclerList
        // The list holds five items, and the talk record is the one at index 4.
        assertTrue(app.await { list.adapter?.itemCount == 5 })
        // Children exist only once the list is measured and laid out; 4000 px is tall enough for
        // all five.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 4000)
        assertEquals(talk, list.getChildAt(4).findViewById<TextView>(R.id.item_message_txt_context_right)!!.text.toString())
        // The first service is destroyed before a second one is created.
        service.destroy()

        // A service started again writes each call once: the destroyed one no longer listens.
        val again = Robolectric.buildService(ForegroundService::class.java).create()
        callAndDecline(CallInfo("RB-0001", "客厅机器人"))
        assertTrue(app.await { videoMessages().size == 3 })
        val declined = System.currentTimeMillis()
        app.await { System.currentTimeMillis() - declined > 1000 }
        // After a further second the count is still 3, so no late duplicate arrived.
        assertEquals(3, videoMessages().size)
        again.destroy()
    }
}
