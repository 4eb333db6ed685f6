/*
 * Parses the reply to an album songs request into a list of songs using the remote's Gson, then
 * passes that list to success or reports failure.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

class AlbumSongsResponseHandler(
    private val remote: KuwoMusicRemote,
    private val success: (List<Song>) -> Unit,
    private val failed: (Int, String) -> Unit
) :
    (String) -> Unit {
    override fun invoke(json: String) {
        val type = object : TypeToken<KuWoRemoteResponse<List<Song>>>() {}.type
        val rsp = remote.mGson.fromJson<KuWoRemoteResponse<List<Song>>>(json, type)
        // Gson leaves data null when the field is missing or null, and that case reports code
        // 10013 with NO_DATA_FOUND.
        return if (rsp.data != null) {
            success(rsp.data!!)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
