package com.miretix.module_download.bean

/**
 * 文件
 */
data class fileItem(
    var fileName: String?,
    var filePath: String?,
)
