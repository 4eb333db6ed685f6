/*
 * Opens DeviceSettingActivity for AppRule.CROWD and checks that the server's alarm settings are
 * shown: a 30 s recording length, vital-sign and intrusion alarms on, gas off and the first SMS
 * type. Each change made on the screen must then reach the crowd's setAlarms record. A recording
 * length above 120 s is refused with a toast, and turning SMS off hides the SMS type rows.
 */
package com.miretix.robotmanager.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeviceSettingActivityTest {

    @get:Rule
    val app = AppRule()

    /** Clicks guarded against fast double clicks (by the wall clock) go through a second after the last. */
    private fun later(click: () -> Unit) {
        Thread.sleep(1000)
        click()
    }

    @Test
    fun alarmSettingsReadAndChanged() {
        app.signIn()
        // The crowd id travels in the crowID extra.
        ARouter.getInstance().build("/Owner/Device/Setting").withLong("crowID", AppRule.CROWD).navigation()
        val screen = app.launch<DeviceSettingActivity>(app.nextStarted()!!)
        val view = screen.mActivityBinding
        // The length is filled in once the server answers, so it is waited for; the switches are
        // read after it.
        assertTrue(app.await { view.enterTime.text == "30秒" })
        assertTrue(view.switchVitalSignsAlarm.isChecked && view.switchInvade.isChecked && !view.switchGas.isChecked)
        assertTrue(view.smsCheck0.isChecked)
        // Fetched once; the awaits below read it again for the server's updates.
        val settings = app.server.store().find("setAlarms", "crowdId", AppRule.CROWD)!!

        // Gas goes on and the second SMS type is chosen; the record then holds isHome true and
        // smsType 1.
        view.switchGas.performClick()
        view.smstype2Layout.performClick()
        assertTrue(app.await { settings["isHome"].asBoolean && settings["smsType"].asInt == 1 })

        // Opens the length field for editing.
        later { view.editTimeIv.performClick() }
        view.editTime.setText("150")
        later { view.eidtTimeEnter.performClick() }
        // 150 is above 120, so it is refused with this toast and the length is not stored.
        assertEquals("紧急录像最长为120s", ShadowToast.getTextOfLatestToast())
        // 45 is within the limit, so it is stored and shown as 45秒.
        view.editTime.setText("45")
        later { view.eidtTimeEnter.performClick() }
        assertTrue(app.await { settings["duration"].asInt == 45 })
        assertEquals("45秒", view.enterTime.text.toString())

        view.issms.performClick()
        assertTrue(app.await { !settings["isSms"].asBoolean })
        // With SMS off, the SMS type rows are hidden.
        assertEquals(View.GONE, view.smstype1Layout.visibility)
    }
}
