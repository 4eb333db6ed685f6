package com.miretix.module_aiui.bean

/**
 * 描述: 媒体信息类
 */
data class MediaBean(
    var name: String?,
    var author: String?,
    var imgurl: String?
)
