/*
 * Parses the JSON reply for PlayHistoryRequest into KuWoRemoteResponse<SongList>, calling success
 * with its data or failed with code 10013 when data is null.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

class SongListHandler(
    private val remote: KuwoMusicRemote,
    private val success: (SongList) -> Unit,
    private val failed: (Int, String) -> Unit
) : (String) -> Unit {
    override fun invoke(json: String) {
        // Captures the full generic type for Gson.
        val type = object : TypeToken<KuWoRemoteResponse<SongList>>() {}.type
        val response = remote.mGson.fromJson<KuWoRemoteResponse<SongList>>(json, type)

        if (response.data != null) {
            success(response.data!!)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
