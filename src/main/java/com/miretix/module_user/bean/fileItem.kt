/*
 * Holds a file name and path, both nullable and each reassignable.
 */
package com.miretix.module_user.bean

data class fileItem(
    var fileName: String?,
    var filePath: String?
)
