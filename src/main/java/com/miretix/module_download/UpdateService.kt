/*
 * Downloads an APK from a URL through the system `DownloadManager` and reports when it finishes.
 * `download` takes the file name from the URL, deletes any existing file with that name in the
 * public Downloads directory and checks whether the downloads provider package is disabled. If it
 * is disabled, a dialog offers a path to its settings. Otherwise the method enqueues the request
 * and registers `mReceiver` for download-complete broadcasts. The receiver ignores other
 * downloads, runs `checkStatus` once and unregisters itself. `checkStatus` reads the row for
 * `downloadId` and passes the file path to the `UpdateUtils` download listener on success.
 * `apkName`, `downloadId` and `mDownloadManager` are set in `download` and read later by the
 * receiver.
 */
package com.miretix.module_download

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.miretix.module_download.utils.FileUtils
import com.elvishew.xlog.XLog

import java.io.File

class UpdateService(private val mContext: Context) {
    private var apkName: String? = null
    private var downloadId: Long = 0
    private var mDownloadManager: DownloadManager? = null
    /**
     * Only the enqueue destination uses this; the deleted file and the path reported on success
     * are always built from the public Downloads directory.
     */
    var destFileDir: String? = Environment.DIRECTORY_DOWNLOADS
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Completion broadcasts for other downloads are skipped; a missing extra gives -1,
            // which never matches an enqueued id.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) return
            checkStatus()
            // Unregisters after the first matching broadcast, so each `download` call handles
            // exactly one completion.
            mContext.unregisterReceiver(this)
        }
    }

    fun download(url: String?) {
        // Keeps the text after the last '/': "a/b/app.apk" gives "app.apk". With no slash,
        // `lastIndexOf` is -1 and the whole string is used. A null url leaves `apkName` null.
        apkName = url?.substring(url.lastIndexOf('/') + 1)
        val apkFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
                    + "/" + apkName
        )
        // Clears any earlier file at the same path that is reported on success.
        FileUtils.deleteFile(apkFile)
        val downloadManager = mContext.packageManager
        val downloadManagerAbleState = downloadManager
            .getApplicationEnabledSetting("com.android.providers.downloads")
        // Any of the three disabled states blocks the download; the default and enabled states
        // continue.
        if (downloadManagerAbleState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER || downloadManagerAbleState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
            || downloadManagerAbleState == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        ) {
            XLog.d("下载权限禁用了")
            AlertDialog.Builder(mContext).setTitle("温馨提示")
                .setMessage("系统下载管理器被禁止，需手动打开")
                .setPositiveButton("确定") { dialog, _ ->
                    dialog.dismiss()
                    try {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:com.android.providers.downloads")
                        mContext.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Falls back to the general app list when no activity handles the package
                        // details screen.
                        val intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                        mContext.startActivity(intent)
                    }
                }
                .setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        } else {
            val request = DownloadManager.Request(Uri.parse(url))
            request.setAllowedOverRoaming(false)
            XLog.d("开始下载")
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDescription("正在下载中...")
            request.setVisibleInDownloadsUi(true)
            request.setDestinationInExternalPublicDir(destFileDir, apkName)
            mDownloadManager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // The returned id ties the broadcast filter and the status query to this request.
            downloadId = mDownloadManager!!.enqueue(request)
            mContext.registerReceiver(mReceiver, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
        }
    }

    /**
     * `getColumnIndex` can return -1, which lint flags; the status column is read without checking
     * for that.
     */
    @SuppressLint("Range")
    private fun checkStatus() {
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val cursor = mDownloadManager!!.query(query)
        // An empty cursor, such as for a removed download, reports nothing.
        if (cursor.moveToFirst()) {
            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            when (status) {
                // Only logged; paused and pending states fall through without any action.
                DownloadManager.STATUS_RUNNING -> {
                    Log.d("下载进度", status.toString())
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    val downListener = UpdateUtils.get().getDownListener()
                    downListener?.downSuccess(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
                                + "/" + apkName
                    )
                }
                // A failure only shows a toast; the download listener is not notified.
                DownloadManager.STATUS_FAILED -> Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show()
            }
        }
        cursor.close()
    }
}
