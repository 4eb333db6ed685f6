/*
 * Wraps a no-argument block as a function object whose invoke runs it.
 */
package com.iflytek.aiui.player.players

internal class ActivatedAction(
    private val block: (() -> Unit)
): () -> Unit {
    override fun invoke() {
        block()
    }
}
