/*
 * Describes one file to upload or delete: its target folder, its file type, its path and an
 * optional name.
 */
package com.miretix.libcommon.cos

data class CosFileBean(var cosFolderType: CosFolderType,var fileType:FileType,
                       @get:JvmName("filePath") var filePath:String,var fileName:String=""
) {
    /**
     * The JvmName on the property getter frees this JVM name, so this function does not clash with
     * it.
     */
    fun getFilePath() = filePath
}
