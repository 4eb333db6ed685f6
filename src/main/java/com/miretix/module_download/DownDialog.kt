/*
 * Picks one of three update layouts by theme and binds the differently named views of each layout
 * to common fields, then fills in the version and notes. Tapping update downloads the apk on a
 * background thread into the app's external downloads folder, or its files folder if that is
 * unavailable, and posts progress to the bar. On success the file path goes to the DownListener
 * held by UpdateUtils and the dialog closes. Back and outside taps are ignored, so only close or a
 * finished download dismisses the dialog.
 */
package com.miretix.module_download

import android.app.Dialog
import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.module_download.bean.ThemeType
import com.miretix.module_download.bean.apkResponse
import com.miretix.module_download.databinding.DialogUpdateBinding
import com.miretix.module_download.databinding.DialogUpdateGreenBinding
import com.miretix.module_download.databinding.DialogUpdateOrangeBinding
import com.miretix.module_download.utils.MyProgress
import com.miretix.module_download.utils.SharedPreferencesUtils
import com.elvishew.xlog.XLog
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import kotlin.concurrent.thread

/**
 * The update prompt in the theme's colours: the new version and its notes. Update downloads the
 * apk with a progress bar and hands its path to UpdateUtils' DownListener; close, offered only
 * for a non-forced update, mutes the prompt for three days.
 */
class DownDialog(context: Context, private val data: apkResponse, themeType: ThemeType) : Dialog(context) {

    /**
     * These views are assigned once per theme in init, and every branch of the when must set each
     * of them.
     */
    private val root: View
    private val versionName: TextView
    private val updateContent: TextView
    private val progress: MyProgress
    private val update: Button
    private val close: View
    /** What a forced update hides. */
    private val closeGroup: View

    init {
        val inflater = LayoutInflater.from(context)
        when (themeType) {
            // In the green and orange layouts the close icon is both the close button and the view
            // a forced update hides.
            ThemeType.GREEN -> {
                val b = DialogUpdateGreenBinding.inflate(inflater)
                root = b.root; versionName = b.versionName; updateContent = b.tvUpdateContent
                progress = b.updateProgerss; update = b.btUpdateForce; close = b.ivClose; closeGroup = b.ivClose
            }
            ThemeType.ORANGE -> {
                val b = DialogUpdateOrangeBinding.inflate(inflater)
                root = b.root; versionName = b.versionName; updateContent = b.tvUpdateContent
                progress = b.updateProgerss; update = b.btUpdateForce; close = b.ivClose; closeGroup = b.ivClose
            }
            ThemeType.BLUE -> {
                val b = DialogUpdateBinding.inflate(inflater)
                root = b.root; versionName = b.versionName; updateContent = b.tvUpdateContent
                progress = b.updateProgerss; close = b.btClose; closeGroup = b.noforceUpdateLayout
                // The blue layout has two update buttons. The one that matches the update kind is
                // wired up and the other is hidden.
                update = if (data.forceUpdate) b.btUpdateForce else b.btUpdate
                (if (data.forceUpdate) b.btUpdate else b.btUpdateForce).visibility = View.GONE
            }
        }
        setContentView(root)
        // With no cancel by back or outside tap, a forced update, whose close is hidden, leaves
        // updating as the only way on.
        setCancelable(false)
        versionName.text = "V" + data.version
        updateContent.text = data.updateContent
        progress.visibility = View.GONE
        if (data.forceUpdate) closeGroup.visibility = View.GONE
        close.setOnClickListener {
            // Stores when the prompt was put off, in milliseconds since the epoch, before
            // dismissing.
            SharedPreferencesUtils.UPDATECURRENTTIME = System.currentTimeMillis()
            dismiss()
        }
        update.setOnClickListener { download() }
    }

    private fun download() {
        // Disabling update keeps a second tap from starting another download into the same file.
        update.isEnabled = false
        progress.visibility = View.VISIBLE
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
        // The file takes the last path segment of apkUrl, so ".../app-release.apk" becomes
        // app-release.apk. An existing file of that name is overwritten.
        val file = File(dir, data.apkUrl.substringAfterLast('/'))
        thread {
            try {
                val request = Request.Builder().url(RetrofitHelper.backendUrl(data.apkUrl)).build()
                OkHttpClient().newCall(request).execute().use { response ->
                    val body = response.body() ?: throw IllegalStateException("HTTP ${response.code()}")
                    // A missing body or a non-2xx code throws into the catch below, which restores
                    // the button.
                    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
                    val total = body.contentLength()
                    var done = 0L
                    file.outputStream().use { out ->
                        val buffer = ByteArray(8192)
                        val input = body.byteStream()
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            out.write(buffer, 0, n)
                            done += n
                            // E.g. 4,000,000 of 8,000,000 bytes gives 50. An unknown length (-1)
                            // leaves the bar at 0 throughout.
                            val percent = if (total > 0) (done * 100 / total).toInt() else 0
                            // The loop runs on the worker thread, so each view update is posted,
                            // once per chunk of up to 8 KB.
                            progress.post { progress.progress = percent }
                        }
                    }
                }
                // This runs only after both streams are closed, so the listener receives a
                // complete file, on the main thread.
                progress.post {
                    UpdateUtils.get().getDownListener()?.downSuccess(file.path)
                    dismiss()
                }
            } catch (e: Exception) {
                XLog.e("下载失败", e)
                // On failure the dialog stays open, the bar hides and update is enabled again so
                // the user can retry.
                progress.post {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show()
                    progress.visibility = View.GONE
                    update.isEnabled = true
                }
            }
        }
    }
}
