/*
 * Requests one page of an artist's albums. invoke converts the sort name into the code the API
 * expects and posts id, sort, page number and page size. ArtistAlbumsResponseHandler then turns
 * the reply into an AlbumsList.
 */
package com.iflytek.aiui.player.players

/**
 * 最新专辑/最热专辑 id: 艺人ID sort: hot 最热、new 最新 pn:页码 rn:每页多少条数
 */
class ArtistAlbumsAction(
    private val sort: String,
    private val remote: KuwoMusicRemote,
    private val id: Long,
    private val page: Int,
    private val pageSize: Int,
    private val failed: (Int, String) -> Unit,
    private val success: (AlbumsList) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The word hot becomes 0 and new becomes 1. Any other value is passed through unchanged.
        val apiSort = when (sort) {
            "hot" -> "0"
            "new" -> "1"
            else -> sort
        }
        val url = remote.baseUrl + "/kuwo/artist/artist_album"
        // The pn and rn parameters receive page and pageSize exactly as given, with no range
        // check.
        val params = listOf("id" to id, "sort" to apiSort, "pn" to page, "rn" to pageSize)
        remote.invokePost(
            url,
            remote.commonParams,
            params,
            ArtistAlbumsResponseHandler(remote, success, failed),
            failed
        )
    }
}
