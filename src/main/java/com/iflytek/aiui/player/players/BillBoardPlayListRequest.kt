/*
 * Asks the bang_list endpoint, by POST, for the play lists of the given billboard ids, sending the
 * ids as one form field after the common parameters. The answer is parsed by
 * BillBoardPlayListResponseHandler.
 */
package com.iflytek.aiui.player.players

internal class BillBoardPlayListRequest(
    private val ids: Array<Long>,
    private val remote: KuwoMusicRemote,
    private val failed: ((Int, String) -> Unit),
    private val success: ((List<BillBoardPlayList>) -> Unit),
): () -> Unit {
    override fun invoke() {
        val kwParams = ArrayList<Pair<String, Any>>()
        val idStrBuilder = StringBuilder()
        // Joins ids with commas, so [3, 7, 12] gives "3,7,12".
        ids.forEach { id2 ->
            if (idStrBuilder.isNotEmpty()) {
                idStrBuilder.append(",")
            }
            idStrBuilder.append(id2)
        }
        // An empty ids array sends no ids parameter at all, not an empty one.
        if (idStrBuilder.isNotEmpty()) {
            kwParams.add("ids" to idStrBuilder.toString())
        }
        // failed serves both as the transport failure callback and, through the handler, for a
        // missing data field, so a caller sees all errors as one stream of code and message.
        remote.invokePost(
            url = "${remote.baseUrl}/kuwo/bang/bang_list",
            commonParams = remote.commonParams,
            kwParams = kwParams,
            success = BillBoardPlayListResponseHandler(remote, success, failed),
            failure = failed,
        )
    }
}
