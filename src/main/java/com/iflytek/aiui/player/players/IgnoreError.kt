package com.iflytek.aiui.player.players

/**
 * A no-op failure handler for callers that must pass one but discard errors.
 */
internal class IgnoreError() : (Int, String) -> Unit {

    override fun invoke(p1: Int, p2: String) {
        // errors are intentionally ignored
    }
}
