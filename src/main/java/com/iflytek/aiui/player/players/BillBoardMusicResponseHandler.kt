/*
 * Parses a success body as KuWoRemoteResponse<BillBoardMusic> with the remote's Gson and
 * BillBoardMusicResponseType. It is the success callback that BillBoardMusicRequest hands to
 * invokePost, so it only runs for answers whose code was 0.
 */
package com.iflytek.aiui.player.players

internal class BillBoardMusicResponseHandler(
    private val remote: KuwoMusicRemote,
    private val success: ((BillBoardMusic) -> Unit),
    private val failed: ((Int, String) -> Unit)
): (String) -> Unit {
    override fun invoke(json: String) {
        val mType = BillBoardMusicResponseType().type
        val loadInfoModel = with(remote) {
            mGson.fromJson<KuWoRemoteResponse<BillBoardMusic>>(json, mType)
        }
        // Missing data becomes failure 10013 "NO_DATA_FOUND", so success only sees a parsed
        // BillBoardMusic.
        if (loadInfoModel.data != null) {
            success(loadInfoModel.data)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
