/*
 * Checks that photos picked for feedback are uploaded and referenced in the saved feedback.
 * pickTwoPhotos opens the screen, taps the add-photo cell, writes two small JPEGs of different
 * colour and size to the cache directory, and hands them to the album's result callback, which
 * starts their uploads. Each test then picks a type, types text and taps enter. Afterwards the
 * server store is read for the single feedback record and its feedbackFiles. The tests cover three
 * cases: uploads finished before enter, enter tapped before uploads finish, and one photo deleted
 * first.
 */
package com.miretix.module_user.activity.feedback

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_user.R
import com.miretix.robotmanager.AppRule
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.app.album.AlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class FeedBackTest {

    @get:Rule
    val app = AppRule()

    @Test
    fun twoPickedPhotosAreSentWithTheFeedback() {
        val screen = pickTwoPhotos()
        // feedbackFiles grows as each upload finishes, so waiting for size 2 means both are done
        // before the feedback is sent.
        app.await { screen.feedbean!!.feedbackFiles.size == 2 }
        screen.mActivityBinding.type1.performClick()
        screen.mActivityBinding.content.setText("屏幕有裂痕")
        screen.mActivityBinding.enter.performClick()
        assertTrue(app.await { screen.isFinishing })
        val sent = app.server.store().all("feedbacks").single()
        assertEquals("屏幕有裂痕", sent.get("feedbackContent").asString)
        // Each filePath is fetched as a URL; different bytes show that the two uploads are the two
        // picked images, not one image repeated.
        val uploads = sent.getAsJsonArray("feedbackFiles").map { URL(it.asJsonObject.get("filePath").asString).readBytes() }
        assertEquals(2, uploads.size)
        assertFalse(uploads[0].contentEquals(uploads[1]))
    }

    @Test
    fun feedbackSentBeforeItsPhotosAreUploadedIsSentOnceWithThem() {
        val screen = pickTwoPhotos()
        screen.mActivityBinding.type1.performClick()
        screen.mActivityBinding.content.setText("屏幕有裂痕")
        // Tapped at once, while the uploads are under way.
        screen.mActivityBinding.enter.performClick()
        // With enter tapped mid-upload, the saved feedback must still end up carrying both files.
        assertTrue(app.await { app.server.store().all("feedbacks").any { it.getAsJsonArray("feedbackFiles").size() == 2 } })
        assertTrue(app.await { screen.isFinishing })
        // Exactly one record: the early tap must not also save a copy without the photos.
        assertEquals(1, app.server.store().all("feedbacks").size)
    }

    @Test
    fun aDeletedPhotoIsNotSent() {
        val screen = pickTwoPhotos()
        app.await { screen.feedbean!!.feedbackFiles.size == 2 }
        // The second photo's name is kept to check that it alone survives deleting the first.
        val kept = screen.feedbean!!.feedbackFiles[1].fileName
        // Position 0 holds the first picked photo, and the test expects the second one to remain.
        screen.mActivityBinding.recyclerViewIcon.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.delete_photo)!!.performClick()
        screen.mActivityBinding.type1.performClick()
        screen.mActivityBinding.content.setText("屏幕有裂痕")
        screen.mActivityBinding.enter.performClick()
        assertTrue(app.await { screen.isFinishing })
        val sent = app.server.store().all("feedbacks").single().getAsJsonArray("feedbackFiles")
        assertEquals(listOf(kept), sent.map { it.asJsonObject.get("fileName").asString })
    }

    /** Opens the screen and picks two photos in the album; their uploads start. */
    private fun pickTwoPhotos(): FeedBackActivity {
        app.signIn()
        ARouter.getInstance().build("/robotapp/FeedBack").withLong("userId", 10001).navigation()
        val screen = app.launch<FeedBackActivity>(app.nextStarted()!!)
        screen.mActivityBinding.recyclerViewIcon.run { measure(0, 0); layout(0, 0, 1000, 300) }
        screen.mActivityBinding.recyclerViewIcon.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.add_photo)!!.performClick()
        assertEquals(AlbumActivity::class.java.name, app.nextStarted()!!.component!!.className)
        // The picker hands back two different photos as the screen receives them.
        val photos = listOf(Color.RED to 8, Color.BLUE to 16).mapIndexed { i, (color, size) ->
            File(screen.cacheDir, "crack$i.jpg").apply {
                // Different colours and sizes make the two JPEG files differ in bytes, which the
                // first test relies on.
                outputStream().use { Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
        }
        // sResult is the static callback the album invokes with the chosen files; calling it
        // directly delivers them as if picked.
        AlbumActivity.sResult.onAction(ArrayList(photos.map { AlbumFile().apply { path = it.path } }))
        // Laid out again so the new photo cells are bound before a test looks them up by position.
        screen.mActivityBinding.recyclerViewIcon.run { measure(0, 0); layout(0, 0, 1000, 300) }
        return screen
    }
}
