package com.iflytek.aiui.player.players

import kotlin.concurrent.thread

import org.json.JSONArray

internal class KuwoMusicRemoteM(
    private val jsonArrayData: JSONArray,
    private val remote: KuwoMusicRemote,
    private val success: ((JSONArray) -> Unit)
): () -> Unit {
    override fun invoke() {
        // MA blocks for up to 15 seconds, so it runs on its own thread.
        thread {
            KuwoMusicRemoteMA(jsonArrayData, remote, success).invoke()
        }
    }
}
