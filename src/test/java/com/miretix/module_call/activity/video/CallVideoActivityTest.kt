/*
 * Runs video calls end to end under Robolectric, using the CallManger singleton and JCPeer's
 * answer, callIn and hangUp calls. The four cases are an outgoing call from CallActivity that is
 * answered and then hung up, an incoming call raised through ForegroundService, an unanswered
 * outgoing call that ends itself after twenty seconds, and an answered call with no screen. Each
 * test initialises the manager and logs in. It then builds CallVideoActivity from the intent the
 * app last started, and reads progress from mCall.callState and the screen's views. The main
 * looper is advanced by hand wherever the timing matters.
 */
package com.miretix.module_call.activity.video

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import com.miretix.module_call.activity.call.CallActivity
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.manger.CallManger
import com.miretix.module_call.service.ForegroundService
import com.miretix.robotmanager.App
import com.miretix.robotmanager.AppRule
import com.google.gson.Gson
import com.juphoon.cloud.JCPeer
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CallVideoActivityTest {

    @get:Rule
    val app = AppRule()

    /**
     * One shared instance, so each test calls init itself before using it.
     */
    private val manager = CallManger.getInstance()

    @Before
    fun grantCallPermissions() {
        // Granted up front so no permission request stops the call screens during the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SYSTEM_ALERT_WINDOW)
    }

    private fun login() {
        manager.login("10001", "Resident", null)
        // Login completes later, so the test waits until isLogin turns true.
        assertTrue(app.await { manager.isLogin })
    }

    @Test
    fun callOutFromCallScreenIsAnsweredThenHungUp() {
        manager.init(App.instance, appType = 1)
        val call = Robolectric.buildActivity(CallActivity::class.java).setup().get().mActivityBinding
        call.callEditLoginName.setText("Resident")
        call.callEditUserId.setText("10001")
        call.callBtnLogin.performClick()
        // Login is driven through CallActivity's own fields and button, and the state label
        // changes only after the asynchronous login.
        assertTrue(app.await { call.callTextLoginState.text == "已登录" })
        call.callEditCallId.setText("RB-0001")
        call.callButtonCall.performClick()

        // The call button only records the start of CallVideoActivity, so the test builds the
        // screen from that recorded intent.
        val screen = Robolectric.buildActivity(CallVideoActivity::class.java, app.nextStarted()).setup()
        val view = screen.get().mActivityBinding
        assertTrue(app.await { view.callTxtDescribe.text == "正在为您呼叫" })
        // On a call the user places, the answer area is hidden.
        assertEquals(View.GONE, view.callVideoLinearAnswer.visibility)

        assertTrue(JCPeer.answer())
        assertTrue(app.await { view.callConstaintStatus.visibility == View.GONE })
        assertEquals(2, view.callVideoFramePanel.childCount)
        // The call state reads 3 after the peer answers, and 8 after the hang-up below.
        assertEquals(3, manager.mCall.callState)

        view.callVideoBtnTerm.performClick()
        assertTrue(app.await { screen.get().isFinishing })
        assertEquals(8, manager.mCall.callState)
        screen.destroy()
    }

    @Test
    fun incomingCallOpensVideoScreenThroughServiceAndCallerHangsUp() {
        // isStartService makes init start ForegroundService. The test creates the service from the
        // recorded start so that its incoming-call handling runs.
        manager.init(App.instance, isStartService = true)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        val service = Robolectric.buildService(ForegroundService::class.java, started).create()
        login()

        // The extra "video,Door 1,RB-0001" yields the caller name shown on the screen, as the
        // "Door 1" check below confirms.
        assertTrue(JCPeer.callIn("RB-0001", true, "video,Door 1,RB-0001"))
        val screen = Robolectric.buildActivity(CallVideoActivity::class.java, app.nextStarted()).setup()
        val view = screen.get().mActivityBinding
        assertEquals("正在等待接听", view.callTxtDescribe.text)
        assertEquals("Door 1", view.callTxtName.text)

        view.callVideoLinearAnswer.performClick()
        assertTrue(app.await { view.callVideoLinearAnswer.visibility == View.GONE })
        assertEquals(2, view.callVideoFramePanel.childCount)
        // Screen off and on during the talk: the call is not set up again as a waiting one.
        screen.pause().resume()
        // After the pause and resume, the answer area is still hidden.
        assertEquals(View.GONE, view.callVideoLinearAnswer.visibility)

        assertTrue(JCPeer.hangUp())
        assertTrue(app.await { screen.get().isFinishing })
        screen.destroy()
        // The service is destroyed after the screen so it outlives the whole call.
        service.destroy()
    }

    @Test
    fun unansweredCallOutEndsAfterTwentySecondsAndTheNextCallIsDialled() {
        manager.init(App.instance, appType = 1)
        login()
        // The screen is started directly with a direction extra and a JSON list of one CallInfo to
        // dial, without going through CallActivity.
        val intent = Intent(RuntimeEnvironment.getApplication(), CallVideoActivity::class.java)
            .putExtra("CallInfoDirection", 2)
            .putExtra("CallOutInfoList", Gson().toJson(listOf(CallInfo("RB-0001", "Robot"))))
        val first = Robolectric.buildActivity(CallVideoActivity::class.java, intent).setup()
        assertTrue(app.await { manager.mCall.callState == 1 })

        // After 19 s the call is still ringing at state 1. Two more seconds make 21 s, past the
        // twenty-second limit, and the screen finishes at state 8.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19))
        assertEquals(1, manager.mCall.callState)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(app.await { first.get().isFinishing })
        assertEquals(8, manager.mCall.callState)
        first.destroy()

        // The same intent again, to check that the ended call does not block a new dial. The new
        // call reaches state 1 and is ended with the hang-up button.
        val second = Robolectric.buildActivity(CallVideoActivity::class.java, intent).setup()
        assertTrue(app.await { manager.mCall.callState == 1 })
        second.get().mActivityBinding.callVideoBtnTerm.performClick()
        assertTrue(app.await { second.get().isFinishing })
        second.destroy()
    }

    @Test
    fun answeredCallOutWithNoScreenListeningOutlastsTheTimeout() {
        manager.init(App.instance, appType = 1)
        login()
        // Dials straight through the manager, with no CallVideoActivity open.
        manager.call("RB-0001", "Robot", 1)
        assertTrue(app.await { manager.mCall.callState == 1 })
        assertTrue(JCPeer.answer())
        assertTrue(app.await { manager.mCall.callState == 3 })
        // 21 s is past the twenty seconds that ended the unanswered call, yet the answered call
        // stays at state 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertEquals(3, manager.mCall.callState)
    }
}
