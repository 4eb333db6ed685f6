/*
 * Ignores the reply body and calls success for any response received.
 */
package com.iflytek.aiui.player.players

internal class SuccessOnAnyResponse(
    private val success: () -> Unit
) : (String) -> Unit {

    override fun invoke(response: String) {
        success.invoke()
    }
}
