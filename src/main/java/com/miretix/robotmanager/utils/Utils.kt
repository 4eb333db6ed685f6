/*
 * Provides window helpers that switch the system bars and the fullscreen flag on an activity, plus
 * instance methods that check runtime permissions and re-encode an image into the cache directory
 * as a JPEG. The window helpers sit in the companion and are called statically. The permission and
 * image methods need a Utils instance.
 */
package com.miretix.robotmanager.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import java.io.File
import java.io.FileOutputStream

class Utils {
    companion object {
        /**
         * 显示或隐藏系统栏
         */
        fun showSystemUI(activity: Activity, show: Boolean) {
            // Below KitKat neither branch runs, so the window is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (show) {
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                } else {
                    // Both branches replace the whole visibility value instead of merging it with
                    // the flags already set. The light status bar flag is kept in both.
                    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN
                }
            }
        }

        /**
         * 设置全屏显示
         */
        fun setActivityFullScreen(activity: Activity, fullScreen: Boolean) {
            val win: Window = activity.window
            val winParams: WindowManager.LayoutParams = win.attributes
            val flagFullscreen: Int = WindowManager.LayoutParams.FLAG_FULLSCREEN
            if (fullScreen) {
                // OR sets only the fullscreen bit. Writing the attributes back is what makes the
                // window apply the change.
                winParams.flags = winParams.flags or flagFullscreen
                win.attributes = winParams
            } else {
                // ANDing with the inverted bit clears fullscreen and leaves every other flag as it
                // was.
                winParams.flags = winParams.flags and flagFullscreen.inv()
                win.attributes = winParams
            }
        }
    }

    fun checkPermissions(context: Context, neededPermissions: Array<String>): Boolean {
        // An empty array counts as all permissions granted.
        if (neededPermissions.isNotEmpty()) {
            var allGranted = true
            for (permission in neededPermissions) {
                // The loop checks every permission instead of stopping at the first denied one.
                // One denial makes the result false.
                allGranted = allGranted and (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
            }
            return allGranted
        }
        return true
    }

    fun compressAndSaveImage(context: Context, imageFile: File): File? {
        var saveFile: File? = null
        val saveImgPath = context.cacheDir
        // The name comes from the current millisecond, so two calls in the same millisecond write
        // to the same file.
        val saveImgName = System.currentTimeMillis().toString() + "_img"+".jpg"
        saveFile = File(saveImgPath, saveImgName)
        try {
            val out = FileOutputStream(saveFile)
            out.use {
                val compressOptions = BitmapFactory.Options()
                // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. This halves the
                // decoded bitmap's memory and drops alpha, which JPEG cannot store anyway.
                compressOptions.inPreferredConfig = Bitmap.Config.RGB_565
                // decodeFile returns null for an unreadable image. The call on the next line then
                // throws, and the catch below handles it.
                val bmp = BitmapFactory.decodeFile(imageFile.path, compressOptions)
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, out)
                bmp.recycle()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Deletes the partly written or empty file, so a failure leaves nothing behind in the
            // cache.
            saveFile?.delete()
            return null
        }

        return saveFile
    }
}
