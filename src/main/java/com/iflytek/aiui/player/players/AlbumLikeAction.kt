/*
 * Adds an album to or removes it from favorites. invoke translates the operation and posts the
 * album id with the resulting op to the album like endpoint, and AlbumLikeResponseHandler handles
 * the reply.
 */
package com.iflytek.aiui.player.players

/**
 * 收藏专辑列表 id:专辑ID
 */
class AlbumLikeAction(
    private val operation: String,
    private val remote: KuwoMusicRemote,
    private val id: Long,
    private val failed: (Int, String) -> Unit,
    private val success: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // FAVORITE becomes ADD and UN_FAVORITE becomes DEL. Any other string is sent as given, so
        // callers may pass ADD or DEL directly.
        val apiOp = when (operation) {
            "FAVORITE" -> "ADD"
            "UN_FAVORITE" -> "DEL"
            else -> operation
        }
        val url = remote.baseUrl + "/kuwo/album/like"
        remote.invokePost(
            url,
            remote.commonParams,
            listOf("id" to id, "op" to apiOp),
            AlbumLikeResponseHandler(success),
            failed
        )
    }
}
