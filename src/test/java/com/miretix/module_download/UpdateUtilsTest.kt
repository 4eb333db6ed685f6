/*
 * Tests UpdateUtils' update check as ForegroundService calls it, with UpdateCheckOrangeActivity
 * taking the results. A found update opens a DownDialog whose button downloads the file. Closing a
 * non-forced dialog silences checks for three days. When there is no update, the service check
 * shows nothing and the version page shows a toast. Dialogs are built on UpdateUtils' own thread,
 * so the helpers wait for them to attach and run view work on that thread through the dialog's
 * decor view.
 */
package com.miretix.module_download

import android.content.Intent
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import com.miretix.libcommon.net.ApkType
import com.miretix.module_download.activity.UpdateCheckOrangeActivity
import com.miretix.module_download.utils.SharedPreferencesUtils
import com.miretix.robotmanager.AppRule
import com.miretix.stubs.server.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UpdateUtilsTest {

    @get:Rule
    val app = AppRule()

    /** A screen on BaseUploadAndPermissionActivity, which takes UpdateUtils' results. */
    private fun screen(): UpdateCheckOrangeActivity = app.launch(intent())

    /**
     * Every screen gets the LANDLORD apk type, passed by its name.
     */
    private fun intent() = Intent(RuntimeEnvironment.getApplication(), UpdateCheckOrangeActivity::class.java)
        .putExtra("ApkType", ApkType.LANDLORD.getName())

    /** As ForegroundService checks, hourly. */
    private fun serviceCheck() = UpdateUtils.get().checkUpdate(ApkType.LANDLORD.name, "", AppRule.PHONE)

    /**
     * ShadowDialog keeps every dialog shown during the test, even dismissed ones, so the count
     * here only grows.
     */
    private fun dialogs() = ShadowDialog.getShownDialogs().filterIsInstance<DownDialog>()

    /** Waits for the [n]th update dialog to be on screen (on UpdateUtils.MyThread) and gives it. */
    private fun awaitDialog(n: Int): DownDialog {
        // A dialog can be listed as shown before its window is attached on the other thread, so
        // both conditions are awaited.
        assertTrue(app.await { dialogs().size == n && dialogs().last().window!!.decorView.isAttachedToWindow })
        return dialogs().last()
    }

    /** Lets a check that shows nothing finish. */
    private fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    /** Runs [block] on the dialog's thread and waits for it; a dismissing block ends that thread's looper. */
    private fun <T> onDialogThread(dialog: DownDialog, block: () -> T): T {
        // The Result carries an exception from block back to the test thread, where getOrThrow
        // rethrows it. get waits at most ten seconds.
        val result = CompletableFuture<Result<T>>()
        // Posting to the decor view runs block on the looper that owns the dialog.
        dialog.window!!.decorView.post { result.complete(runCatching(block)) }
        return result.get(10, TimeUnit.SECONDS).getOrThrow()
    }

    @Test
    fun updateFoundShowsTheReleaseAndDownloadsIt() {
        // Set by the download listener and then read through await once the download ends.
        var saved: String? = null
        UpdateUtils.get().setDownListener(object : DownListener {
            override fun downSuccess(path: String) { saved = path }
        })
        // A second such screen opened over it and closed again leaves it the results.
        val below = Robolectric.buildActivity(UpdateCheckOrangeActivity::class.java, intent()).setup().pause()
        val above = Robolectric.buildActivity(UpdateCheckOrangeActivity::class.java, intent()).setup().pause()
        below.resume()
        above.stop().destroy()
        // The check runs only after the upper screen is gone, so the dialog appearing shows that
        // the lower screen still receives results.
        serviceCheck()
        val dialog = awaitDialog(1)
        assertEquals("V1.1", onDialogThread(dialog) { dialog.findViewById<TextView>(R.id.version_name)!!.text.toString() })
        onDialogThread(dialog) { dialog.findViewById<TextView>(R.id.bt_update)!!.performClick() }
        assertTrue(app.await { saved != null })
        // The whole 65536-byte file was saved and the progress bar reached 100.
        assertEquals(65536L, File(saved!!).length())
        assertEquals(100, dialog.findViewById<ProgressBar>(R.id.update_progerss)!!.progress)
    }

    @Test
    fun putOffMutesANonForcedUpdateForThreeDays() {
        screen()
        serviceCheck()
        val dialog = awaitDialog(1)
        onDialogThread(dialog) { dialog.findViewById<TextView>(R.id.bt_close)!!.performClick() }
        // A check right after closing the dialog shows nothing, so the count stays at 1.
        serviceCheck()
        settle()
        assertEquals(1, dialogs().size)

        // Moves the last put-off time back by 3 × 24 × 3,600,000 = 259,200,000 ms plus 60,000 ms.
        // The three-day mute is then over, and the next check opens a second dialog.
        SharedPreferencesUtils.UPDATECURRENTTIME = System.currentTimeMillis() - 3 * 24 * 3600_000L - 60_000
        serviceCheck()
        val again = awaitDialog(2)
        // Closed so that no dialog is left open after the test.
        onDialogThread(again) { again.findViewById<TextView>(R.id.bt_close)!!.performClick() }
    }

    @Test
    fun noUpdateIsSilentForTheServiceAndToldOnTheVersionPage() {
        // Removes every apk with a vcode above 1, so the server has nothing newer to offer.
        app.server.store().remove("apks") { Store.num(it, "vcode") > 1 }
        val page = screen()
        serviceCheck()
        page.mActivityBinding.btCheckupdate.performClick()
        assertTrue(app.await { (ShadowToast.getLatestToast()?.view as? TextView)?.text == "已是最新版本" })
        settle()
        // Neither the service check nor the page's own check left a dialog.
        assertTrue(dialogs().isEmpty())
    }
}
