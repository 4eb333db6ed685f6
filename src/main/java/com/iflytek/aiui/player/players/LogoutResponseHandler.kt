/*
 * Ignores the response body and calls success for any reply.
 */
package com.iflytek.aiui.player.players

internal class LogoutResponseHandler(
    private val success: (() -> Unit)
): (String) -> Unit {
    override fun invoke(it: String) {
        success()
    }
}
