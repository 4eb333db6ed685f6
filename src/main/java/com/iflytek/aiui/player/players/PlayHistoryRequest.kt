/*
 * Builds a paged play-history call to KuwoMusicRemote.invokePost, where SongListHandler parses the
 * JSON reply into a SongList for success.
 */
package com.iflytek.aiui.player.players

class PlayHistoryRequest(
    private val page: Int,
    private val pageSize: Int,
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


        // failed is given both to the handler, for a reply without data, and to invokePost itself.
        remote.invokePost(remote.baseUrl + "/kuwo/user/playHistory",
            remote.commonParams, params, SongListHandler(remote, success, failed), failed)
    }
}
