/*
 * Parses the reply to an artist albums request into an AlbumsList using the remote's Gson, then
 * forwards it to success or reports failure.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

class ArtistAlbumsResponseHandler(
    private val remote: KuwoMusicRemote,
    private val success: (AlbumsList) -> Unit,
    private val failed: (Int, String) -> Unit
) :
    (String) -> Unit {
    override fun invoke(json: String) {
        val type = object : TypeToken<KuWoRemoteResponse<AlbumsList>>() {}.type
        val rsp = remote.mGson.fromJson<KuWoRemoteResponse<AlbumsList>>(json, type)
        // A missing or null data field is reported as 10013, NO_DATA_FOUND.
        return if (rsp.data != null) {
            success(rsp.data!!)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
