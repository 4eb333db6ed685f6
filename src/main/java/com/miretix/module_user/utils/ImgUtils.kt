package com.miretix.module_user.utils

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.bumptech.glide.Glide
import com.miretix.libcommon.net.RetrofitHelper
import java.io.File

object ImgUtils {
    /**
     * Downloads the image off the main thread into the app's pictures folder, named after the
     * URL's last segment; a toast tells the outcome.
     */
    fun saveImgToLocal(context: Context, url: String) {
        val app = context.applicationContext
        Thread {
            val saved = try {
                val file = Glide.with(app).asFile().load(RetrofitHelper.backendUrl(url)).submit().get()
                file.copyTo(File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), url.substringAfterLast('/')), true)
                true
            } catch (e: Exception) {
                false
            }
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(app, if (saved) "图片已保存到相册" else "图片保存失败", Toast.LENGTH_SHORT).show()
            }
        }.start()
    }
}
