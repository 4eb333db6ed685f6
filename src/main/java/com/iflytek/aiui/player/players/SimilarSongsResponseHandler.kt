/*
 * Parses the reply to a similar songs request into a mutable list of songs using the remote's
 * Gson, then forwards it to success or reports failure.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

/**
 * 解析相似歌曲列表
 */
class SimilarSongsResponseHandler(
    private val remote: KuwoMusicRemote,
    private val success: (MutableList<Song>) -> Unit,
    private val failed: (Int, String) -> Unit
) :
    (String) -> Unit {
    override fun invoke(json: String) {
        val type = object : TypeToken<KuWoRemoteResponse<MutableList<Song>>>() {}.type
        val rsp = remote.mGson.fromJson<KuWoRemoteResponse<MutableList<Song>>>(json, type)
        // A missing or null data field is reported as 10013, NO_DATA_FOUND. An empty list still
        // counts as success.
        if (rsp.data != null) {
            success(rsp.data!!)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
