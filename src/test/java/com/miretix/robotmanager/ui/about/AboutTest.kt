/*
 * Walks the account cancellation from the about list through AccountCancelActivity and
 * CancelResultActivity. The cancel button stays disabled until the consent row is checked. After
 * the dialog is confirmed, user 10001 is gone from the server's users. The result screen's button
 * then starts the login screen in a cleared new task, with the token emptied and the saved user
 * info null.
 */
package com.miretix.robotmanager.ui.about

import android.content.Intent
import android.widget.Button
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.utils.DataSaveUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun cancelledAccountIsRemovedAndLoginOpens() {
        // Cancellation needs a signed-in user 10001.
        app.signIn()
        ARouter.getInstance().build("/About/List").navigation()
        // The account row starts the cancel screen, which is launched next.
        app.launch<AboutListActivity>(app.nextStarted()!!).mActivityBinding.aboutConsAccount.performClick()
        val cancel = app.launch<AccountCancelActivity>(app.nextStarted()!!)
        // Without consent the button stays off.
        assertFalse(cancel.mActivityBinding.accountBtnCancel.isEnabled)
        // Checking consent enables it.
        cancel.mActivityBinding.accountSelectConsCheck.performClick()
        assertTrue(cancel.mActivityBinding.accountBtnCancel.isEnabled)
        cancel.mActivityBinding.accountBtnCancel.performClick()
        // The deletion runs only once the dialog is confirmed.
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_tips_btn_positive)!!.performClick()
        val result = app.launch<CancelResultActivity>(app.nextStarted()!!)
        // By the time the result screen is up, the user's record is gone from the server.
        assertNull(app.server.store().find("users", "id", 10001L))

        // The class of the login route is looked up before the tap, to compare with the intent it
        // starts.
        val login = app.routed("/Owner/Login")
        result.mActivityBinding.resultBtnKnow.performClick()
        val next = app.nextStarted()!!
        assertEquals(login.name, next.component!!.className)
        // Masking with both flags checks that both are set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            next.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // The token is emptied to "", while the saved user info becomes null.
        assertEquals("", DataSaveUtils.TOKEN)
        assertNull(DataSaveUtils.userInfo)
    }
}
