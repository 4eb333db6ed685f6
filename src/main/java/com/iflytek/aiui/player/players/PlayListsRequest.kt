/*
 * Sends a paged request for the playlists under one tagId through KuwoMusicRemote.invokePost, with
 * PlayListsHandler handling the reply.
 */
package com.iflytek.aiui.player.players

class PlayListsRequest(
    private val tagId: String,
    private val page: Int,
    private val pageSize: Int,
    private val remote: KuwoMusicRemote,
    private val failed: (Int, String) -> Unit,
    private val success: (PlayLists) -> Unit
) : () -> Unit {

    /**
     * As a () -> Unit, the request can be stored and run later; every invoke builds fresh params
     * and posts again.
     */
    override fun invoke() {
        request()
    }

    fun request() {
        val params = arrayListOf<Pair<String, Any>>()
        params.add("tagId" to tagId)
        params.add("pn" to page)
        params.add("rn" to pageSize)

        remote.invokePost(remote.baseUrl + "/kuwo/playlist/get_playlist_by_tagId",
            remote.commonParams, params, PlayListsHandler(remote, success, failed), failed)
    }
}
