/*
 * File-system helpers that delete files or directory trees, prune a directory's entries older than
 * a number of days, list and sort entries by modification time, and recompress an image into a
 * cache-directory JPEG. removeFileByTime gets its listing from getDirAllFile and removes entries
 * through the recursive deleteFile. The sort helpers reorder the list they are given in place.
 * Most failures are caught and printed or ignored rather than thrown.
 */
package com.miretix.module_user.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date

object FileUtils {

    /**
     * Returns true only after deleting a plain file or an empty directory, without checking what
     * delete itself returned. Null or empty paths, missing paths and non-empty directories return
     * false.
     */
    fun removeFotoUpdateFile(filePath: String?): Boolean {
        if (filePath.isNullOrEmpty()) return false
        try {
            val file = File(filePath)
            if (file.isFile && file.exists()) {
                file.delete()
                return true
            }

            if (file.isDirectory) {
                val files = file.listFiles()
                if (files == null || files.size == 0) {
                    file.delete()
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 自动删除文件
     */
    fun removeFileByTime(date: Int, dir: String) {
        // The entries come back oldest first, but every entry is checked, so the order does not
        // change what gets deleted.
        val files = getDirAllFile(File(dir))
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        var d = Date(System.currentTimeMillis())
        val d1 = Date(System.currentTimeMillis())
        try {
            // The current time and each file's time are both formatted and re-parsed at minute
            // precision, which drops seconds before the day gap is taken.
            d = sdf.parse(sdf.format(d1))
        } catch (ignored: Exception) {
        }
        for (file in files) {
            var df: Date?
            try {
                df = sdf.parse(sdf.format(Date(file.lastModified())))
                val c1 = d.time
                val c2 = df.time
                // Integer division floors the gap to whole days. A file 2 days and 23 hours old
                // gives 2, so with date = 3 it is kept.
                val between_block_days = (c1 - c2) / (1000 * 3600 * 24)
                if (date <= between_block_days) {
                    // A directory past the limit is removed together with everything inside it.
                    deleteFile(file)
                }
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * 删除单个文件夹或者文件
     *
     * @param deleteFile
     */
    fun deleteFile(deleteFile: File) {
        // Recurses depth first, so each directory is already emptied when its own delete runs.
        if (deleteFile.isDirectory) { // 处理目录
            val files = deleteFile.listFiles()
            for (file in files) { // 删除所有文件
                deleteFile(file)
            }
            deleteFile.delete() // 删除目录本身
        } else {
            if (deleteFile.exists())
                deleteFile.delete()
        }
    }

    fun deleteFile(path: String) {
        deleteFile(File(path))
    }

    /**
     * @param   dirPath 获取指定目录下的所有文件
     */
    fun getDirAllFile(dirPath: File): List<File> {
        val files = ArrayList<File>()
        // Lists only direct children. A path that is not a readable directory gives an empty list.
        val dir_files = dirPath.listFiles() ?: return files
        for (f in dir_files) {
            files.add(f)
        }
        fileSortByTime(files)
        return files
    }

    /**
     * 将文件按照最后修改时间由小到大排序
     * @param fileList
     */
    fun fileSortByTime(fileList: List<File>) {
        // Sorts in place, so the caller must pass a mutable list even though the parameter is
        // typed as List.
        Collections.sort(fileList) { f1, f2 ->
            f1.lastModified().compareTo(f2.lastModified())
        }
    }

    /**
     * 将文件按照最后修改时间由大到小排序
     * @param fileList
     */
    fun fileSortByTime1(fileList: List<File>) {
        Collections.sort(fileList) { f1, f2 ->
            f2.lastModified().compareTo(f1.lastModified())
        }
    }

     fun compressAndSaveImage(context: Context, imageFile: File): File? {
        // Each call gets its own file in the cache directory (its name is also the uploaded
        // object's), so photos compressed one after another do not overwrite each other.
        val outputFile = File.createTempFile("compressed_image", ".jpg", context.cacheDir)

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(outputFile)

            // 使用Bitmap进行压缩和保存
            val options = BitmapFactory.Options().apply {
                // RGB_565 stores two bytes per pixel with no alpha, which halves the decoded
                // bitmap's memory compared with ARGB_8888.
                inPreferredConfig = Bitmap.Config.RGB_565
            }
            val bitmap = BitmapFactory.decodeFile(imageFile.path, options)

            // Uses JPEG quality 80 out of 100, and the output is written even when the source was
            // already a JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            fos.close()
            bitmap.recycle()

            return outputFile
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure, including a null bitmap from decodeFile, the stream is closed and the
            // partial output is deleted, so a null result leaves no file behind.
            try { fos?.close() } catch (ignored: Exception) {}
            outputFile.delete()
        }

        return null
    }

}
