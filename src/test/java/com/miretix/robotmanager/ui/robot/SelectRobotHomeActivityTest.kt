/*
 * Checks that picking a robot on the selection screen is stored on the server as the current
 * robot. The test waits for the two-item list, lays it out, taps the second row, confirms, and
 * then reads the list back through a fresh RobotViewModel.
 */
package com.miretix.robotmanager.ui.robot

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectRobotHomeActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun pickedRobotIsRecordedAsTheCurrentOne() {
        app.signIn()
        ARouter.getInstance().build("/App/RobotSelect").navigation()
        val select = app.launch<SelectRobotHomeActivity>(app.nextStarted()!!)
        val list = select.mActivityBinding.recycler
        // Rows can only be laid out and clicked once both server items have arrived.
        assertTrue(app.await { list.adapter?.itemCount == 2 })
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(1).findViewById<View>(R.id.layout)!!.performClick()
        select.mActivityBinding.btQuery.performClick()
        assertTrue(app.await { select.isFinishing })

        // A new view model reloads the list from the server, so the pick is checked as stored
        // rather than as held in the screen. single() fails unless exactly one robot is marked
        // picked.
        val robots = RobotViewModel().apply { getRobotList(AppRule.CROWD) }.robotList
        assertTrue(app.await { robots.value != null })
        assertEquals("RB-0002", robots.value!!.single { it.robotPick }.deviceId)
    }
}
