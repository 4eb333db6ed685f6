/*
 * Robolectric test of visitor registration: from the visitor list it opens AddVisitorActivity,
 * fills in and saves the form, then follows the result screen. It checks the saved visitor against
 * the form, the visitor.pass command recorded by app.server, the QR code image served at its URL,
 * and the share intent that hands the saved PNG out through the app's FileProvider.
 */
package com.miretix.robotmanager.ui.visitor

import android.content.Intent
import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.robotmanager.AppRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class VisitorTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun visitorRegisteredAndItsQrCodeShared() {
        app.signIn()
        ARouter.getInstance().build("/Visitor/List").navigation()
        val list = app.launch<VisitorListActivity>(app.nextStarted()!!)
        assertTrue(app.await { list.mActivityBinding.visitorRecyclerInfo.adapter!!.itemCount == 1 })
        list.mActivityBinding.visitorImgAdd.performClick()
        val form = app.launch<AddVisitorActivity>(app.nextStarted()!!)
        val views = form.mActivityBinding
        // The resident's approved community is chosen for them.
        assertTrue(app.await { views.visitorAddTxtCommunity.text.toString() == "阳光花园" })
        views.visitorAddTxtName.setText("张伟")
        views.visitorAddTxtPhone.setText("13600136000")
        views.visitorAddTxtReason.setText("探望老人")
        assertEquals("探望老人", views.visitorAddTxtReason.text.toString())
        // The date dialog offers a minute from now with the seconds dropped, still ahead when the form is saved.
        while (LocalTime.now().second >= 50) Thread.sleep(200)
        views.visitorAddTxtStartTime.performClick()
        // The dialog's confirm view is found by its tag choose, so the time it offers is taken
        // unchanged.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<View>("choose").performClick()
        assertTrue(views.visitorAddBtnSave.isEnabled)
        views.visitorAddBtnSave.performClick()

        val results = app.launch<VisitorResultsActivity>(app.nextStarted()!!)
        assertTrue(app.await { results.mActivityBinding.visitorResultsTxtRealName.text.toString() == "张伟" })
        assertEquals("预约成功", results.mActivityBinding.tvTitle.text.toString())
        val visitor = results.mViewModel.visitorInfo.value!!
        assertEquals(listOf("阳光花园", "13600136000", "探望老人"), listOf(visitor.communityName, visitor.mobile, visitor.visitNote))
        // Matched as a whole line: community 30001 and the id of the visitor just created.
        assertTrue(app.server.commands().contains("visitor.pass community=30001 visitant=${visitor.visitantId}"))
        val png = URL(visitor.cardQrCodeUrl).readBytes()
        // A PNG file starts with one signature byte followed by the letters PNG, so bytes 1 to 3
        // must read PNG.
        assertEquals("PNG", String(png, 1, 3))

        results.mActivityBinding.visitorResultsBtnShare.performClick()
        val chooser = app.nextStarted()!!
        // The share starts a chooser whose EXTRA_INTENT wraps the send intent; that intent's
        // EXTRA_STREAM is the content URI of the saved file.
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://com.miretix.robotmanager.FileProvider/pictures/VisitorQrCode.png", shared.toString())
        // The file behind that URI, VisitorQrCode.png under results.filePath, must be a PNG as
        // well.
        assertEquals("PNG", String(File(results.filePath, "VisitorQrCode.png").readBytes(), 1, 3))
    }
}
