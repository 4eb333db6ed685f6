/*
 * Checks one session refusal: a signed-in user's stored tokens are replaced with "expired", the
 * main screen is opened through its ARouter route, and the app is expected to start LoginActivity
 * and clear the saved user info and token.
 */
package com.miretix.robotmanager.interceptor

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.ui.LoginActivity
import com.miretix.robotmanager.ui.MainActivity
import com.miretix.robotmanager.utils.DataSaveUtils
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogInterceptorImplTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun refusedSessionLeadsToTheLoginScreenWithTheSessionCleared() {
        app.signIn()
        // Both token copies are overwritten, so no request can still carry the valid session.
        DataSaveUtils.TOKEN = "expired"
        SharedPreferencesUtils.TOKEN = "expired"
        ARouter.getInstance().build("/App/Main").navigation()
        // Launching the routed intent starts the main screen, whose requests the server refuses.
        app.launch<MainActivity>(app.nextStarted()!!)

        // The activity started after the main screen is the login screen.
        val login = app.nextStarted()!!
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // An empty string, not null, is what a cleared value reads as.
        assertEquals("", DataSaveUtils.USER_INFO_JSON)
        assertEquals("", SharedPreferencesUtils.TOKEN)
    }
}
