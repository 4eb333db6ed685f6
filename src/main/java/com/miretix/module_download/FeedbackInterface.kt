package com.miretix.module_download

/**
 * The outcome of FeedbackPushUtils' log upload.
 */
interface FeedbackInterface {
    fun pushSuccess()
    fun pushFailed()
}
