/*
 * Posts a paged song request to baseUrl/kuwo/playlist/getMusicByPid, sending page as pn and
 * pageSize as rn with the common params. SongListParseCallback parses the reply.
 */
package com.iflytek.aiui.player.players

internal class SongListRequest(
    private val page: Int,
    private val pageSize: Int,
    private val pid: Long,
    private val remote: KuwoMusicRemote,
    private val failure: (code: Int, error: String) -> Unit,
    private val success: (songlist: SongList) -> Unit
) : () -> Unit {

    override fun invoke() {
        val params = arrayListOf<Pair<String, Any>>(
            "pn" to page,
            "rn" to pageSize
        )
        // -1 means no playlist id
        if (pid != -1L) {
            // Every pid value other than -1 is sent, including 0 and other negative numbers.
            params.add("pid" to pid)
        }
        remote.invokePost("${remote.baseUrl}/kuwo/playlist/getMusicByPid", remote.commonParams, params,
            SongListParseCallback(remote,success,failure),
            failure)
    }
}
