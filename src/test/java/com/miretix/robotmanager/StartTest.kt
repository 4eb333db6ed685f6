package com.miretix.robotmanager

import android.content.Intent
import android.os.Looper
import com.miretix.libcommon.activity.NeedLoginActivity
import com.miretix.robotmanager.ui.LauncherActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherWithoutUserGoesToNeedLogin() {
        ShadowLog.stream = System.out
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        var next: Intent? = null
        repeat(100) {
            if (next == null) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
                next = shadowOf(launcher).nextStartedActivity
            }
        }
        assertEquals(NeedLoginActivity::class.java.name, next?.component?.className)
    }
}
