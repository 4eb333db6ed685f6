/*
 * Holds the fields of one feedback submission, including attached files, an optional log name and
 * path, and version strings.
 */
package com.miretix.module_download.bean

data class FeedbackBean(
    var apkType: String,
    var contactInformation: String,
    var feedbackContent: String,
    var feedbackFiles: java.util.ArrayList<fileItem>,
    var feedbackType: Int,
    var logName: String?,
    var logPath: String?,
    var sn: String,
    var status: Boolean,
    var userAccount: String,
    var versions: String
)
