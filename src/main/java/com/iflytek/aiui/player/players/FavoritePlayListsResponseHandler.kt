/*
 * Parses a favourite-playlists response with the remote's Gson and passes its data to success, or
 * reports error 10013 when data is null.
 */
package com.iflytek.aiui.player.players

internal class FavoritePlayListsResponseHandler(
    private val remote: KuwoMusicRemote,
    private val success: ((PlayLists) -> Unit),
    private val failed: ((Int, String) -> Unit)
): (String) -> Unit {
    override fun invoke(it: String) {
        val responseType = FavoritePlayListsResponseType().type
        val model = with(remote) {
            mGson.fromJson<KuWoRemoteResponse<PlayLists>>(it, responseType)
        }
        if (model.data != null) {
            success(model.data)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
