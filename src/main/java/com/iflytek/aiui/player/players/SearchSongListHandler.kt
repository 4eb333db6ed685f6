/*
 * Parses a search reply into KuWoRemoteResponse<SongList>, passing its data to success or
 * reporting failed(10013, "NO_DATA_FOUND") when data is missing.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

class SearchSongListHandler(
    private val remote: KuwoMusicRemote,
    private val success: (SongList) -> Unit,
    private val failed: (Int, String) -> Unit
) : (String) -> Unit {
    override fun invoke(json: String) {
        // A TypeToken subclass is needed so Gson sees the generic SongList argument.
        val type = object : TypeToken<KuWoRemoteResponse<SongList>>() {}.type
        val response = remote.mGson.fromJson<KuWoRemoteResponse<SongList>>(json, type)

        if (response.data != null) {
            success(response.data!!)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
