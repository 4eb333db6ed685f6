/*
 * Opens the /update/CheckUpdate route with the LANDLORD apk type and launches UpdateCheckActivity
 * from the intent ARouter started. It then waits for the server's notes for this version to fill
 * tvVersionContent.
 */
package com.miretix.module_download.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApkType
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateCheckActivityTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun showsTheServersNotesForThisVersion() {
        ARouter.getInstance().build("/update/CheckUpdate")
            .withString("ApkType", ApkType.LANDLORD.getName())
            .navigation()
        // !! fails the test if the route started nothing.
        val page = app.launch<UpdateCheckActivity>(app.nextStarted()!!)
        assertTrue(app.await { page.mActivityBinding.tvVersionContent.text.toString() == "1. 首个版本" })
    }
}
