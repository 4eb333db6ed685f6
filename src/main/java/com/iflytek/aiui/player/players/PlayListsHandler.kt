/*
 * Parses a JSON reply into KuWoRemoteResponse<PlayLists> and calls success with its data, or
 * failed when data is absent.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

class PlayListsHandler(
    private val remote: KuwoMusicRemote,
    private val success: (PlayLists) -> Unit,
    private val failed: (Int, String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The anonymous TypeToken keeps the generic type, which Gson would otherwise lose to
        // erasure.
        val response = remote.mGson.fromJson<KuWoRemoteResponse<PlayLists>>(it,
            object : TypeToken<KuWoRemoteResponse<PlayLists>>() {}.type)

        if (response.data != null) {
            success(response.data!!)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
