package com.miretix.module_download.utils

import java.io.File

object FileUtils {
    /** Deletes the file if it exists. */
    fun deleteFile(file: File) {
        if (file.exists()) file.delete()
    }
}
