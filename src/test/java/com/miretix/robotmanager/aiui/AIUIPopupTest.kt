package com.miretix.robotmanager.aiui

import android.app.Activity
import android.os.Looper
import android.view.Gravity
import com.iflytek.aiui.AIUIAgent
import com.iflytek.aiui.AIUISimulator
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.module_aiui.bean.RobotType
import com.miretix.robotmanager.AppRule
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AIUIPopupTest {

    @get:Rule
    val app = AppRule()

    @After
    fun tearDown() {
        AIUIManager.get().onDestory()
    }

    @Test
    fun spokenQuestionShowsTheAnswer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AIUIManager.get().init(activity, RobotType.PHONE_ROBOT)
        // As AIUIUtils.showAIUIDialog does on a wake-up.
        val popup = AIUIPopup(activity)
        popup.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        popup.setData(activity)

        AIUISimulator.wakeUp("小美小美")
        AIUISimulator.speak("今天天气怎么样")

        val answer = AIUIAgent.answerFor("今天天气怎么样")
        assertTrue(app.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            popup.tvFromRobot?.text.toString() == answer
        })
        assertEquals("今天天气怎么样", popup.tvFromUser?.text.toString())
    }
}
