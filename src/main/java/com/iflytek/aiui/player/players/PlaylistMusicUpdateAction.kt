/*
 * Adds songs to or removes them from a playlist. invoke maps the operation, joins the song ids
 * into one comma-separated string and posts only the parameters that carry a value, and
 * PlaylistMusicResponseHandler reports completion.
 */
package com.iflytek.aiui.player.players

class PlaylistMusicUpdateAction(
    private val operation: String,
    private val ids: Array<Long>,
    private val pid: Long,
    private val remote: KuwoMusicRemote,
    private val failed: (Int, String) -> Unit,
    private val success: () -> Unit
) :
    () -> Unit {
    override fun invoke() {
        val apiOp = when (operation) {
            "FAVORITE" -> "ADD"
            "UN_FAVORITE" -> "DEL"
            else -> operation
        }
        // The ids are joined with commas and no trailing separator, so an array of 3, 5 and 8
        // becomes "3,5,8".
        val idsBuilder = StringBuilder()
        ids.forEach {
            if (idsBuilder.isNotEmpty()) idsBuilder.append(",")
            idsBuilder.append(it)
        }
        val params = mutableListOf<Pair<String, Any>>("op" to apiOp)
        // A pid of -1 means no playlist was given, so the pid parameter is left out entirely.
        if (pid != -1L) {
            params.add("pid" to pid)
        }
        // An empty ids array leaves the ids parameter out of the request.
        if (idsBuilder.isNotEmpty()) {
            params.add("ids" to idsBuilder.toString())
        }
        val url = remote.baseUrl + "/kuwo/playlist/music/update"
        remote.invokePost(
            url,
            remote.commonParams,
            params,
            PlaylistMusicResponseHandler(success),
            failed
        )
    }
}
