/*
 * Carries one feedback submission: content, type, contact details, attached file items and an
 * optional log name and path, which are the only nullable fields.
 */
package com.miretix.module_user.bean

import java.util.ArrayList

data class FeedbackBean(
    var apkType: String,
    var contactInformation: String,
    var feedbackContent: String,
    var feedbackFiles: ArrayList<fileItem>,
    var feedbackType: Int,
    var logName: String?,
    var logPath: String?,
    var robotIdNo: String,
    var status: Boolean,
    var userAccount: String,
    var versions: String
)
