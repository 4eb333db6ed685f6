/*
 * Posts a request for general playlists to baseUrl/kuwo/playlist/general with the remote's common
 * params. PlaylistParseCallback parses the reply, and failure handles request errors.
 */
package com.iflytek.aiui.player.players

import android.text.TextUtils

internal class PlaylistRequest(
    private val type: String?,
    private val remote: KuwoMusicRemote,
    private val failure: (code: Int, error: String) -> Unit,
    private val success: (results: List<PlayList>) -> Unit
) : () -> Unit {

    override fun invoke() {
        val args = ArrayList<Pair<String, Any?>>()
        // A null or empty type adds no type argument, so the request goes out without it.
        if (!TextUtils.isEmpty(type)) {
            args.add("type" to type)
        }
        remote.invokePost("${remote.baseUrl}/kuwo/playlist/general", remote.commonParams, args,
            PlaylistParseCallback(remote,success,failure),
            failure)
    }
}
