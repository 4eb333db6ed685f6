/*
 * Opens the door QR code screen for user 10001 with a community name and checks that it first
 * shows the code address stored on the server. It then presses the create button and expects a new
 * code whose end time is later than its start time and whose URL serves a PNG file.
 */
package com.miretix.module_unlock.activity.qrcode

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class LockQrCodeActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun qrCodeFetchedAndRegenerated() {
        app.signIn()
        ARouter.getInstance().build("/lock/qrcode").withString("UserId", "10001")
            .withString("communityName", "阳光花园").navigation()
        val screen = app.launch<LockQrCodeActivity>(app.nextStarted()!!)
        val binding = screen.getMActivityBinding()
        assertEquals("阳光花园", binding.unlockTxtCommunity.text.toString())
        // The stored address sits under the test server's own URL, so it can be fetched.
        val seeded = app.server.url() + "files.example/qrcode/10001-1.png"
        assertTrue(app.await { screen.getMViewModel().qrResult.value?.cardQrCodeUrl == seeded })
        assertEquals(View.VISIBLE, binding.unlockImgQrCode.visibility)
        assertEquals(View.GONE, binding.unlockLockQrImgNo.visibility)

        binding.btCreatQrcode.performClick()
        assertTrue(app.await { screen.getMViewModel().qrResult.value?.cardQrCodeUrl != seeded })
        // The create button is enabled after the new code arrives.
        assertTrue(binding.btCreatQrcode.isEnabled)
        val created = screen.getMViewModel().qrResult.value!!
        assertTrue(created.endTime > created.startTime)
        assertNotEquals(seeded, created.cardQrCodeUrl)
        // In a PNG file, bytes 1 to 3 are the ASCII letters PNG, after the 0x89 first byte.
        // Reading them checks the file type.
        assertEquals("PNG", String(URL(created.cardQrCodeUrl).readBytes(), 1, 3))
    }
}
