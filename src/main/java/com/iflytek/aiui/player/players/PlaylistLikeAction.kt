/*
 * Adds a playlist to or removes it from favorites. invoke posts the playlist id with the
 * translated op, and PlaylistLikeResponseHandler reports completion.
 */
package com.iflytek.aiui.player.players

class PlaylistLikeAction(
    private val operation: String,
    private val remote: KuwoMusicRemote,
    private val pid: Long,
    private val failed: (Int, String) -> Unit,
    private val success: () -> Unit
) :
    () -> Unit {
    override fun invoke() {
        // Unlike the album and playlist music actions, this endpoint uses lowercase add and
        // delete. Other values are sent unchanged.
        val apiOp = when (operation) {
            "FAVORITE" -> "add"
            "UN_FAVORITE" -> "delete"
            else -> operation
        }
        val url = remote.baseUrl + "/kuwo/playlist/like_playlist"
        remote.invokePost(
            url, remote.commonParams, listOf("pid" to pid, "op" to apiOp),
            PlaylistLikeResponseHandler(success), failed
        )
    }
}
