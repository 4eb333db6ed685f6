/*
 * Decodes a reply with Gson into a KuWoRemoteResponse holding a list of PlayList and passes the
 * list to success. Only a null data field gives failure 10013, so an empty list still counts as
 * success.
 */
package com.iflytek.aiui.player.players

internal class PlaylistParseCallback(
    private val remote: KuwoMusicRemote,
    private val success: (results: List<PlayList>) -> Unit,
    private val failure: (code: Int, error: String) -> Unit
) : (String) -> Unit {


    override fun invoke(resp: String) {
        val type = PlaylistResponseType().type
        val response = remote.mGson.fromJson<KuWoRemoteResponse<List<PlayList>>>(resp, type)
        val data = response.data
        if (data != null) {
            success.invoke(data)
        } else {
            failure.invoke(10013, "NO_DATA_FOUND")
        }
    }
}
