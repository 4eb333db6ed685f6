/*
 * Builds a paged GET request for the daily new albums list and hands the response body to
 * AlbumsResponseHandler, which calls success or failed.
 */
package com.iflytek.aiui.player.players

/**
 * 请求每日新专辑
 */
class DailyNewAlbumsRequest(
    private val page: Int,
    private val pageSize: Int,
    private val remote: KuwoMusicRemote,
    private val failed: (Int, String) -> Unit,
    private val success: (AlbumsList) -> Unit
) : () -> Unit {

    override fun invoke() {
        // pn carries the page number and rn the page size, sent along with the remote's
        // commonParams.
        val params = arrayListOf<Pair<String, Any>>(
            "pn" to page, "rn" to pageSize
        )
        remote.run {
            invokeGet(
                baseUrl + "/kuwo/recommend/dailyNewAlbums",
                commonParams, params,
                AlbumsResponseHandler(remote, success, failed),
                failed
            )
        }
    }
}
