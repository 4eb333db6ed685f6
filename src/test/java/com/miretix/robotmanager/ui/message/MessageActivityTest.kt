/*
 * Tests the alarm message list: it waits for the seeded alarms grouped into days, filters them
 * with the type spinner, then adds twenty more alarms to the store and checks that load-more
 * appends the rest. The screen's list field holds one entry per day, each with its own
 * talarmInfos, so counts are summed across days.
 */
package com.miretix.robotmanager.ui.message

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MessageActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun alarmsAreListedByDayAndFilteredByType() {
        app.signIn()
        ARouter.getInstance().build("/App/Message").navigation()
        val messages = app.launch<MessageActivity>(app.nextStarted()!!)
        // Two days with two alarms each, four in all.
        assertTrue(app.await { messages.list.size == 2 })
        assertEquals(listOf(2, 2), messages.list.map { it.talarmInfos.size })
        assertTrue(app.await { app.server.quietFor(300) }) // the start's own requests are answered first

        // Spinner position 2 keeps only the alarm of type "8".
        messages.mActivityBinding.spinner.setSelection(2)
        assertTrue(app.await { messages.list.size == 1 })
        assertEquals("8", messages.list.single().talarmInfos.single().alarmType)

        // Twenty older alarms make more than a page (20): pulling up appends the next page.
        val store = app.server.store()
        // Copies of alarm 70001 get ids 71000 to 71019 and minutes 00 to 19 of the same hour.
        repeat(20) { i ->
            store.add("alarmInfos", store.find("alarmInfos", "alarmInfoId", 70001).deepCopy().apply {
                addProperty("alarmInfoId", 71000 + i)
                addProperty("alarmTime", "2024-04-01T08:%02d:00+08:00".format(i))
            })
        }
        val shown = { messages.list.sumOf { it.talarmInfos.size } }
        messages.mActivityBinding.spinner.setSelection(0)
        // Back at position 0, the first page holds 20 of the 24 alarms.
        assertTrue(app.await { shown() == 20 })
        messages.mActivityBinding.swipelayout.autoLoadMore()
        // Idling 100 ms on each check runs the load-more work; the last four alarms must be
        // appended.
        assertTrue(app.await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown() == 24 })
    }
}
