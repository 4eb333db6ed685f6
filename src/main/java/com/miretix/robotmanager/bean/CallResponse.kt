/*
 * Immutable record of a command result with its ids, messages and success flag.
 */
package com.miretix.robotmanager.bean

data class CallResponse(
    val ActionID: String,
    val Command: String,
    val Message: String,
    val Response: String,
    val Succeed: Boolean
)
