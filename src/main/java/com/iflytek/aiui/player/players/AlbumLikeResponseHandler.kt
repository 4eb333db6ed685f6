/*
 * Calls success for every response body and never parses the JSON.
 */
package com.iflytek.aiui.player.players

class AlbumLikeResponseHandler(
    private val success: () -> Unit
) :
    (String) -> Unit {
    override fun invoke(json: String) {
        return success()
    }
}
