/*
 * Checks where LauncherActivity leads: to LoginActivity with no saved session, and to MainActivity
 * after signIn has saved one.
 */
package com.miretix.robotmanager

import android.os.Looper
import com.miretix.robotmanager.ui.LauncherActivity
import com.miretix.robotmanager.ui.LoginActivity
import com.miretix.robotmanager.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun launcherWithoutUserGoesToLoginThroughNeedLogin() {
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // Moves the main looper's clock on three seconds so that work posted with a delay runs
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(LoginActivity::class.java.name, app.nextStarted()?.component?.className)
    }

    @Test
    fun launcherWithSavedSessionOpensMain() {
        app.signIn()
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, app.nextStarted()?.component?.className)
    }
}
