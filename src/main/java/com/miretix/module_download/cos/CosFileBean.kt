/*
 * Ties a file path to a CosFolderType and FileType.
 */
package com.miretix.module_download.cos

data class CosFileBean(
    var cosFolderType: CosFolderType, var fileType: FileType,
    var filePath: String
)
