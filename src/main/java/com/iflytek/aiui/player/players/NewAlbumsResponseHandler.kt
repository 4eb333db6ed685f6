/*
 * Turns a success body into an AlbumsList through the remote's Gson and NewAlbumsResponseType, and
 * passes it to success or reports failure when no data came back.
 */
package com.iflytek.aiui.player.players

internal class NewAlbumsResponseHandler(
    private val remote: KuwoMusicRemote,
    private val success: ((AlbumsList) -> Unit),
    private val failed: ((Int, String) -> Unit)
): (String) -> Unit {
    override fun invoke(json: String) {
        val mType = NewAlbumsResponseType().type
        val loadInfoModel = with(remote) {
            mGson.fromJson<KuWoRemoteResponse<AlbumsList>>(json, mType)
        }
        // Missing data becomes failure 10013 rather than a null AlbumsList.
        if (loadInfoModel.data != null) {
            success(loadInfoModel.data)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
