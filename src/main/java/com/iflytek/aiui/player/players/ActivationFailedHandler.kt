/*
 * Wraps an error callback that takes a code and a message, and passes both on unchanged.
 */
package com.iflytek.aiui.player.players

internal class ActivationFailedHandler(
    private val failed: ((Int, String) -> Unit)
): (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        failed(code, msg)
    }
}
