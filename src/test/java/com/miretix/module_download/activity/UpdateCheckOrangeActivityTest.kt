/*
 * Opens the /update/CheckUpdateOrange route with the LANDLORD apk type and launches
 * UpdateCheckOrangeActivity from the started intent. The version line is expected at once. The
 * server's notes arrive later, so only those are awaited.
 */
package com.miretix.module_download.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApkType
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateCheckOrangeActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun showsTheServersNotesForThisVersion() {
        // As the Mine tab opens it.
        ARouter.getInstance().build("/update/CheckUpdateOrange")
            .withString("ApkType", ApkType.LANDLORD.getName())
            .navigation()
        val page = app.launch<UpdateCheckOrangeActivity>(app.nextStarted()!!)
        // Read right after launch, with no waiting, so the current version must be set while the
        // screen starts.
        assertEquals("当前版本：V1.0", page.mActivityBinding.tvVersion.text.toString())
        assertTrue(app.await { page.mActivityBinding.tvVersionContent.text.toString() == "1. 首个版本" })
    }
}
