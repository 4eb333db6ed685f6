package com.iflytek.aiui.player.players

import kotlin.concurrent.thread

import org.json.JSONArray

internal class AudioUrlsRequest(
    private val jsonArrayData: JSONArray,
    private val remote: KuwoMusicRemote,
    private val success: ((JSONArray) -> Unit)
): () -> Unit {
    override fun invoke() {
        // AudioUrlsLoader blocks for up to 15 seconds, so it runs on its own thread.
        thread {
            AudioUrlsLoader(jsonArrayData, remote, success).invoke()
        }
    }
}
