/*
 * Turns a success body into PlayLists through the remote's Gson and DailyPlaylistResponseType, and
 * passes the result to success or reports failure when no data came back.
 */
package com.iflytek.aiui.player.players

internal class DailyPlaylistResponseHandler(
    private val remote: KuwoMusicRemote,
    private val success: ((PlayLists) -> Unit),
    private val failed: ((Int, String) -> Unit)
): (String) -> Unit {
    override fun invoke(json: String) {
        val mType = DailyPlaylistResponseType().type
        val loadInfoModel = with(remote) {
            mGson.fromJson<KuWoRemoteResponse<PlayLists>>(json, mType)
        }
        // Missing data becomes failure 10013 rather than a null PlayLists.
        if (loadInfoModel.data != null) {
            success(loadInfoModel.data)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
