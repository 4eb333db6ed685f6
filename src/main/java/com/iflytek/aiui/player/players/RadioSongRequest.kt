/*
 * Posts a paged request for one radio's songs to baseUrl/kuwo/radio/music. It sends id, page as pn
 * and pageSize as rn with the common params, then parses the reply through RadioSongParseCallback.
 */
package com.iflytek.aiui.player.players

internal class RadioSongRequest(
    private val id: String,
    private val page: Int,
    private val pageSize: Int,
    private val remote: KuwoMusicRemote,
    private val failure: (code: Int, error: String) -> Unit,
    private val success: (radioSongList: RadioSongList) -> Unit
) : () -> Unit {

    override fun invoke() {
        val params = arrayListOf(
            "id" to id,
            "pn" to page,
            "rn" to pageSize
        )
        remote.invokePost("${remote.baseUrl}/kuwo/radio/music", remote.commonParams, params,
            RadioSongParseCallback(remote,success,failure),
            failure)
    }
}
