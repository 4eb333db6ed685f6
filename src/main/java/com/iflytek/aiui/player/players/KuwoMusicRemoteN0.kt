package com.iflytek.aiui.player.players

internal class KuwoMusicRemoteN0(
    private val block: (() -> Unit)
): () -> Unit {
    /**
     * Runs the wrapped block once per call, adding nothing.
     */
    override fun invoke() {
        block()
    }
}
