/*
 * A two-valued marker, BACK or FRONT, with no behaviour attached.
 */
package com.miretix.module_download.bean

enum class DownloadType{
    BACK, FRONT
}
