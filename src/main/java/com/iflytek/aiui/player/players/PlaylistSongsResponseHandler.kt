package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

class PlaylistSongsResponseHandler(
    private val remote: KuwoMusicRemote,
    private val success: (MutableList<Song>) -> Unit,
    private val failed: (Int, String) -> Unit
) :
    (String) -> Unit {
    /**
     * Parses the body. A null data field reports 10013 NO_DATA_FOUND. An empty list still goes to
     * success.
     */
    override fun invoke(json: String) {
        val type = object : TypeToken<KuWoRemoteResponse<MutableList<Song>>>() {}.type
        val rsp = remote.mGson.fromJson<KuWoRemoteResponse<MutableList<Song>>>(json, type)
        if (rsp.data != null) {
            success(rsp.data!!)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
