/*
 * Fetches songs similar to a given song by issuing a GET request, not a POST, with the song id.
 * SimilarSongsResponseHandler parses the resulting list.
 */
package com.iflytek.aiui.player.players

/**
 * 获取相似歌曲列表 id:歌曲ID
 */
class SimilarSongsAction(
    private val id: String,
    private val remote: KuwoMusicRemote,
    private val failed: (Int, String) -> Unit,
    private val success: (MutableList<Song>) -> Unit
) :
    () -> Unit {
    override fun invoke() {
        val url = remote.baseUrl + "/kuwo/music/similar_music"
        // The id is sent as a string without any validation.
        remote.invokeGet(
            url,
            remote.commonParams,
            arrayListOf(
                "id" to id
            ),
            SimilarSongsResponseHandler(remote, success, failed),
            failed
        )
    }
}
