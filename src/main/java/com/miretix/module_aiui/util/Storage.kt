package com.miretix.module_aiui.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.io.IOException

/**
 * 资源文件读取与拷贝
 */
class Storage(private val context: Context?) {

    /** The text of an asset, "" if it can't be read. */
    fun readAssetFile(path: String): String {
        return try {
            context!!.assets.open(path).use { String(it.readBytes()) }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Copies an asset folder, with its subfolders, to a folder on the storage. A target under
     * /sdcard goes to the external storage directory it stands for. Tells whether all was copied.
     */
    fun copyAssetFolder(assetPath: String, targetPath: String): Boolean {
        val target = if (targetPath.startsWith("/sdcard")) {
            File(Environment.getExternalStorageDirectory(), targetPath.removePrefix("/sdcard"))
        } else {
            File(targetPath)
        }
        return try {
            copy(assetPath, target)
        } catch (e: IOException) {
            false
        }
    }

    private fun copy(assetPath: String, target: File): Boolean {
        val assets = context?.assets ?: return false
        val children = assets.list(assetPath) ?: emptyArray()
        if (children.isEmpty()) {
            target.parentFile?.mkdirs()
            assets.open(assetPath).use { input -> target.outputStream().use { input.copyTo(it) } }
            return true
        }
        target.mkdirs()
        return children.all { copy("$assetPath/$it", File(target, it)) }
    }
}
