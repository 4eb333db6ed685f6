package com.miretix.robotmanager.ui.message

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun alarmsAreListedByDayAndFilteredByType() {
        app.signIn()
        ARouter.getInstance().build("/App/Message").navigation()
        val messages = app.launch<MessageActivity>(app.nextStarted()!!)
        assertTrue(app.await { messages.list.size == 2 })
        assertEquals(listOf(2, 2), messages.list.map { it.talarmInfos.size })
        assertTrue(app.await { app.server.quietFor(300) }) // the start's own requests are answered first

        messages.mActivityBinding.spinner.setSelection(2)
        assertTrue(app.await { messages.list.size == 1 })
        assertEquals("8", messages.list.single().talarmInfos.single().alarmType)
    }
}
