/*
 * Parses a success body as KuWoRemoteResponse<List<BillBoardPlayList>> with the remote's Gson and
 * BillBoardPlayListResponseType. It runs as the success callback that BillBoardPlayListRequest
 * passes to invokePost.
 */
package com.iflytek.aiui.player.players

internal class BillBoardPlayListResponseHandler(
    private val remote: KuwoMusicRemote,
    private val success: ((List<BillBoardPlayList>) -> Unit),
    private val failed: ((Int, String) -> Unit)
): (String) -> Unit {
    override fun invoke(json: String) {
        val mType = BillBoardPlayListResponseType().type
        val loadInfoModel = with(remote) {
            mGson.fromJson<KuWoRemoteResponse<List<BillBoardPlayList>>>(json, mType)
        }
        // Missing data becomes failure 10013, so success never receives a null list.
        if (loadInfoModel.data != null) {
            success(loadInfoModel.data)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
