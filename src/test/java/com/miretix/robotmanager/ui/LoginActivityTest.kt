/*
 * Covers the login screen against the fake server. The first test accepts the agreement dialog,
 * asks for a code and is refused 000000 with no screen started. It then logs in with the code the
 * server last sent to AppRule.PHONE and lands on MainActivity with the user's phone and id saved.
 * The second test shows that an unchecked clause, a short phone number and an empty phone are
 * refused with a message and never lead to a code request. The button accepts one tap per second,
 * so repeated taps are spaced with a sleep.
 */
package com.miretix.robotmanager.ui

import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.utils.DataSaveUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @get:Rule
    val app = AppRule()

    /**
     * The route only starts an intent; launching it creates the activity the test drives.
     */
    private fun openLogin(): LoginActivity {
        ARouter.getInstance().build("/Owner/Login").navigation()
        return app.launch(app.nextStarted()!!)
    }

    /**
     * Null when no toast was shown or its view is not a TextView.
     */
    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    @Test
    fun wrongCodeIsRefusedAndTheRightOneOpensTheMainScreen() {
        val login = openLogin()
        // Confirming the dialog that opens with the screen stores the agreement.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.dialog_tips_btn_positive)!!.performClick()
        assertTrue(DataSaveUtils.IS_AGREE_AGREEMENT)
        val view = login.mActivityBinding
        view.etPhone.setText(AppRule.PHONE)
        view.ischeckClause.isChecked = true
        view.tvGetcode.performClick()
        // The server has recorded a code for the phone, and the button is disabled while it counts
        // down.
        assertTrue(app.await { app.server.lastCode(AppRule.PHONE) != null && !view.tvGetcode.isEnabled })

        // A code that differs from the one sent.
        view.etCode.setText("000000")
        view.loginBtn.performClick()
        assertTrue(app.await { login.mViewModel.showMessage.value == "验证码错误" })
        // A refused code starts no screen.
        assertNull(app.nextStarted())

        Thread.sleep(1000) // the button takes one tap a second
        // The server's last code for the phone is the right one.
        view.etCode.setText(app.server.lastCode(AppRule.PHONE))
        view.loginBtn.performClick()
        assertEquals(MainActivity::class.java.name, app.nextStarted()?.component?.className)
        assertEquals(AppRule.PHONE, DataSaveUtils.USERNAME)
        assertEquals(10001L, DataSaveUtils.getUserInfo()?.user?.id)
    }

    @Test
    fun agreementAndPhoneAreCheckedBeforeAnyRequest() {
        // The stored agreement flag is set up front; the clause checkbox is still checked
        // separately below.
        DataSaveUtils.IS_AGREE_AGREEMENT = true
        val login = openLogin()
        val view = login.mActivityBinding
        // Ten digits, one short of a mobile number.
        view.etPhone.setText("1380013800")
        view.tvGetcode.performClick()
        // With the clause unchecked, the request is refused by a toast before the number is
        // checked.
        assertEquals("请阅读并同意用户协议与隐私政策", toast())

        view.ischeckClause.isChecked = true
        // Waits out the one-tap-a-second guard before tapping again.
        Thread.sleep(1000)
        view.tvGetcode.performClick()
        assertTrue(app.await { login.mViewModel.showMessage.value == "请输入正确的手机号！" })
        // An empty phone is refused at login with its own message.
        view.etPhone.setText("")
        view.loginBtn.performClick()
        assertTrue(app.await { login.mViewModel.showMessage.value == "请输入手机号" })
        // None of the refused taps asked the server for a code.
        assertNull(app.server.lastCode("1380013800"))
    }
}
