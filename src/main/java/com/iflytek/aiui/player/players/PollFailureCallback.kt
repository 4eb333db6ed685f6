/*
 * Reports a poll request error to the poller, then removes its queued runs from the handler so
 * polling stops.
 */
package com.iflytek.aiui.player.players

internal class PollFailureCallback(
    private val pollTask: KuwoMusicRemote.OrderPoller,
    private val remote: KuwoMusicRemote
) :
    (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        pollTask.failed(p1, p2)
        remote.mHandler.removeCallbacks(pollTask)
    }
}
