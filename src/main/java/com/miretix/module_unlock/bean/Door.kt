/*
 * Immutable record tying one person to one door channel, with status codes and configs; startTime
 * and endTime are typed Any, so readers must check their runtime type.
 */
package com.miretix.module_unlock.bean

data class Door(
    val cardJson: String,
    val cardStatus: Int,
    val channelIndexCode: String,
    val channelNo: Int,
    val configTime: String,
    val deviceName: String,
    val endTime: Any,
    val faceStatus: Int,
    val personDownloadDetail: PersonDownloadDetail,
    val personId: String,
    val personStatus: Int,
    val resourceIndexCode: String,
    val startTime: Any,
    val templateConfigInfos: List<TemplateConfigInfo>,
    val useStatus: Int
)
