/*
 * Decodes a reply string with Gson into a KuWoRemoteResponse of SongList, using
 * SongListResponseType for the generic type. It hands the data to success, or reports 10013
 * NO_DATA_FOUND when data is null.
 */
package com.iflytek.aiui.player.players

internal class SongListParseCallback(
    private val remote: KuwoMusicRemote,
    private val success: (songlist: SongList) -> Unit,
    private val failure: (code: Int, error: String) -> Unit
) : (String) -> Unit {

    override fun invoke(resp: String) {
        val type = SongListResponseType().type
        val response = remote.mGson.fromJson<KuWoRemoteResponse<SongList>>(resp, type)
        val data = response.data
        if (data != null) {
            success.invoke(data)
        } else {
            failure.invoke(10013, "NO_DATA_FOUND")
        }
    }
}
