/*
 * Exercises the chat screen for robot RB-0001: it loads three stored messages, resends a failed
 * one from its warning icon, sends two new ones and finally starts a video call. A texts helper
 * reads the visible rows, choosing the left or right bubble by which container is visible. Each
 * send is checked against the test server's command log, whose entries carry the device id, the
 * user and the text. The video call is checked through the intent that the tool panel starts.
 */
package com.miretix.robotmanager.ui.chat

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.miretix.module_unlock.bean.CallInfo
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.ChatMessageAdapter
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.ui.video.UnlockCallVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @get:Rule
    val app = AppRule()

    /**
     * Lays the list out tall enough for every row to get a child view, then reads each row's text
     * from the side that is showing; a row whose left container is not visible is read from the
     * right text view.
     */
    private fun RecyclerView.texts(): List<String> {
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { i ->
            val row = getChildAt(i)
            val side = if (row.findViewById<View>(R.id.item_message_linear_left)!!.visibility == View.VISIBLE) "left" else "right"
            row.findViewById<TextView>(if (side == "left") R.id.item_message_txt_context_left else R.id.item_message_txt_context_right)!!.text.toString()
        }
    }

    @Test
    fun messageSentFailedOneResentAndVideoCallStarted() {
        app.signIn()
        // The robot bean passed to the chat carries the device id RB-0001 and the user 10001 that
        // appear in every expected command.
        ARouter.getInstance().build("/App/Chat").withSerializable("robot", crowdRobot("RB-0001", 1, "客厅机器人", 1, true, 10001))
            .navigation()
        val chat = app.launch<ChatActivity>(app.nextStarted()!!)
        val view = chat.mActivityBinding
        val list = view.messageRecyclerList
        assertTrue(app.await { list.adapter?.itemCount == 3 })
        assertEquals(listOf("奶奶，记得喝水", "知道啦", "晚饭吃了吗"), list.texts())

        // The last message never reached the robot: it is sent again from its warning sign.
        val warn = list.getChildAt(2).findViewById<View>(R.id.item_message_img_warn_right)!!
        assertEquals(View.VISIBLE, warn.visibility)
        warn.performClick()
        // Holds a live reference to the adapter's items, so later awaits see messages as they are
        // added or updated.
        val shown = (list.adapter as ChatMessageAdapter).items
        // The resend must update the third item in place rather than add a fourth.
        assertTrue(app.await { shown.size == 3 && shown[2].isSuccess })
        assertEquals(listOf("robot.chat deviceId=RB-0001 user=10001 text=晚饭吃了吗"), app.server.commands())

        view.messageEditContext.setText("明天去公园")
        view.messageBtnSend.performClick()
        // Shown at once, then again as the server keeps it.
        assertEquals("明天去公园", list.texts().last())
        // A nonzero id marks the fourth message as stored by the server, not just shown locally.
        assertTrue(app.await { shown.size == 4 && shown[3].id != 0L })
        assertEquals("robot.chat deviceId=RB-0001 user=10001 text=明天去公园", app.server.commands()[1])

        // Each message the server keeps empties the list to reload it; scrolled back meanwhile, the
        // list shows none of the rows that are gone.
        view.messageEditContext.setText("好的")
        view.messageBtnSend.performClick()
        // Runs posted work so the send reaches the server. The loop then waits until the third
        // command has arrived and the server has had 300 ms without traffic, and the second idle
        // delivers its answers to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        while (app.server.commands().size < 3 || !app.server.quietFor(300)) Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
        // Scrolling up by 3000 px with no rows left must lay out no children.
        list.scrollBy(0, -3000)
        assertEquals(0, list.childCount)

        view.messageImgTool.performClick()
        view.messageLinearVideoCall.performClick()
        val call = app.nextStarted()!!
        assertEquals(UnlockCallVideoActivity::class.java.name, call.component?.className)
        // The call extra is JSON for an array of CallInfo; it must hold exactly one entry, whose
        // userId is the robot's device id.
        assertEquals("RB-0001", Gson().fromJson(call.getStringExtra("CallOutInfoList"), Array<CallInfo>::class.java).single().userId)
    }
}
