/*
 * Parses a success body from invokePost as KuWoRemoteResponse<List<BillBoard>>, using the remote's
 * Gson and the token from BillBoardListResponseType, then gives the list to success or reports
 * failure.
 */
package com.iflytek.aiui.player.players

internal class BillBoardListResponseHandler(
    private val remote: KuwoMusicRemote,
    private val success: ((List<BillBoard>) -> Unit),
    private val failed: ((Int, String) -> Unit)
): (String) -> Unit {
    override fun invoke(json: String) {
        val mType = BillBoardListResponseType().type
        val loadInfoModel = with(remote) {
            mGson.fromJson<KuWoRemoteResponse<List<BillBoard>>>(json, mType)
        }
        // Missing data becomes failure 10013, so success never receives a null list.
        if (loadInfoModel.data != null) {
            success(loadInfoModel.data)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
