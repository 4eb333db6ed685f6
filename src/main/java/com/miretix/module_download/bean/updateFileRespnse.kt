/*
 * Holds a nullable path and name for an avatar file.
 */
package com.miretix.module_download.bean

data class updateFileRespnse(var avatarPath: String?, var avatarName: String?)
