/*
 * One Robolectric test of UnlockVideoActivity reached by /Manage/Video/Unlock: it signs in, logs
 * CallManger in as 10001, calls a door, answers through JCPeer, checks the in-call controls and
 * the video panel, and ends the call with the hang-up button.
 */
package com.miretix.robotmanager.ui.video

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.manger.CallManger
import com.miretix.robotmanager.App
import com.miretix.robotmanager.AppRule
import com.google.gson.Gson
import com.juphoon.cloud.JCPeer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnlockVideoActivityTest {

    @get:Rule
    val app = AppRule()

    private val manager = CallManger.getInstance()

    @Test
    fun doorListCallReachesTheOldVideoScreenAndEndsThere() {
        app.signIn()
        manager.init(App.instance, appType = 1)
        manager.login("10001", "小明", null)
        assertTrue(app.await { manager.isLogin })
        // What module_unlock's door list sends.
        ARouter.getInstance().build("/Manage/Video/Unlock").withInt("ViewOrientation", 1).withInt("CallInfoDirection", 2)
            .withString("CallOutInfoList", Gson().toJson(listOf(CallInfo("DOOR-30001-01", "东门", callDirection = 2))))
            .navigation()
        val screen = Robolectric.buildActivity(UnlockVideoActivity::class.java, app.nextStarted()).setup()
        val view = screen.get().mActivityBinding
        assertTrue(app.await { view.ownerTxtDescribe.text == "正在为您呼叫" })

        assertTrue(JCPeer.answer())
        // The mute row shows only after the answer reaches the screen, so it is awaited; the
        // status block must then be hidden.
        assertTrue(app.await { view.ownerVideoLinearMute.visibility == View.VISIBLE })
        assertEquals(View.GONE, view.ownerConstaintStatus.visibility)
        assertEquals(2, view.ownerVideoFramePanel.childCount)

        view.ownerVideoBtnTerm.performClick()
        assertTrue(app.await { screen.get().isFinishing })
        // Read only once the screen is finishing; by then the call state must already be 8,
        // whereas the other call test awaits it.
        assertEquals(8, manager.mCall.callState)
        screen.destroy()
    }
}
