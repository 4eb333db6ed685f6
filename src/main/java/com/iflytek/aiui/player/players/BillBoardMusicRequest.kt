/*
 * Requests one page of a billboard's tracks by id, parses the reply with
 * BillBoardMusicResponseHandler and sends transport failures straight to failed.
 */
package com.iflytek.aiui.player.players

internal class BillBoardMusicRequest(
    private val id: String,
    private val page: Int,
    private val pageSize: Int,
    private val remote: KuwoMusicRemote,
    private val failed: ((Int, String) -> Unit),
    private val success: ((BillBoardMusic) -> Unit),
): () -> Unit {
    override fun invoke() {
        val kwParams = ArrayList<Pair<String, Any>>()
        kwParams.add("id" to id)
        // pn and rn carry the page number and page size as given, with no range check here.
        kwParams.add("pn" to page)
        kwParams.add("rn" to pageSize)
        remote.invokePost(
            url = "${remote.baseUrl}/kuwo/bang/bang_info",
            commonParams = remote.commonParams,
            kwParams = kwParams,
            success = BillBoardMusicResponseHandler(remote, success, failed),
            failure = failed,
        )
    }
}
