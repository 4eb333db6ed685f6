/*
 * Drives the activation screen end to end under Robolectric: after signing in, it routes to the
 * activation path, launches the started activity, picks the first listed community and confirms
 * activation in the tips dialog. It then checks that three places agree on the phone's robot
 * serial: the user record in the test server's store, the crowd robot record that links that
 * serial to AppRule.CROWD, and the locally saved user info.
 */
package com.miretix.robotmanager.ui.activation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.utils.DataSaveUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActivationTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun phoneIsActivatedAsTheHouseholdsRobot() {
        app.signIn()
        // What the mine tab opens for a phone not yet activated.
        ARouter.getInstance().build("/Owner/Activation").navigation()
        val screen = app.launch<ActivationActivity>(app.nextStarted()!!)
        val list: RecyclerView = screen.mActivityBinding.actionRecyclerViewCommunity
        assertTrue(app.await { list.adapter?.itemCount == 3 })
        // The list has no child views until it is measured and laid out, so without these two
        // calls getChildAt(0) would return null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).performClick()

        screen.mActivityBinding.activationBtnActivation.performClick()
        // Activation goes ahead only once the positive button of the latest dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_tips_btn_positive)!!.performClick()
        assertTrue(app.await { screen.isFinishing })
        val sn = app.server.store().find("users", "id", 10001)!!.get("phoneRobotSn").asString
        // The serial stored for user 10001 must be this device's own id.
        assertEquals(sn, SharedPreferencesUtils.DEVICE_ID)
        assertEquals(AppRule.CROWD, app.server.store().find("crowdRobots", "deviceId", sn)!!.get("crowdId").asLong)
        assertTrue(app.await { DataSaveUtils.getUserInfo()?.phoneRobotSn == sn })
    }
}
