/*
 * Decodes a reply string with Gson into a KuWoRemoteResponse of RadioSongList, using
 * RadioSongResponseType for the generic type. It hands the data to success, or reports 10013
 * NO_DATA_FOUND when data is null.
 */
package com.iflytek.aiui.player.players

internal class RadioSongParseCallback(
    private val remote: KuwoMusicRemote,
    private val success: (radioSongList: RadioSongList) -> Unit,
    private val failure: (code: Int, error: String) -> Unit
) : (String) -> Unit {

    override fun invoke(resp: String) {
        val type = RadioSongResponseType().type
        val response = remote.mGson.fromJson<KuWoRemoteResponse<RadioSongList>>(resp, type)
        val data = response.data
        if (data != null) {
            success.invoke(data)
        } else {
            failure.invoke(10013, "NO_DATA_FOUND")
        }
    }
}
