/*
 * Builds a paged music search in which key, songName and artist are each optional filters, and
 * posts it through KuwoMusicRemote.invokePost with SearchSongListHandler parsing the reply.
 */
package com.iflytek.aiui.player.players

import android.text.TextUtils

class SearchMusicRequest(
    private val page: Int,
    private val pageSize: Int,
    private val key: String,
    private val songName: String,
    private val artist: String,
    private val remote: KuwoMusicRemote,
    private val failed: (Int, String) -> Unit,
    private val success: (SongList) -> Unit
) : () -> Unit {

    override fun invoke() {
        request()
    }

    fun request() {
        val params = arrayListOf<Pair<String, Any>>()
        params.add("pn" to page)
        params.add("rn" to pageSize)

        // TextUtils.isEmpty is true for null or "", so blank filters are left out; with key="",
        // songName="Hello", artist="" only pn, rn and songName are sent.
        if (!TextUtils.isEmpty(key)) {
            params.add("key" to key)
        }
        if (!TextUtils.isEmpty(songName)) {
            params.add("songName" to songName)
        }
        if (!TextUtils.isEmpty(artist)) {
            params.add("artist" to artist)
        }

        remote.invokePost(remote.baseUrl + "/kuwo/search_music",
            remote.commonParams, params, SearchSongListHandler(remote, success, failed), failed)
    }
}
