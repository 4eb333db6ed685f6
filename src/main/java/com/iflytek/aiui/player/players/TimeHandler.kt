/*
 * Parses a KuWoRemoteResponse<Data> reply and passes its tm string to success, or calls failed
 * when tm is null or empty.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

/**
 * The constructor takes failed before success, the reverse of the list handlers.
 */
class TimeHandler(
    private val remote: KuwoMusicRemote,
    private val failed: (Int, String) -> Unit,
    private val success: (String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        val timeLong = remote.mGson.fromJson<KuWoRemoteResponse<Data>>(it,
            object : TypeToken<KuWoRemoteResponse<Data>>() {}.type)
        val timeStamp = timeLong.data?.tm
        if (timeStamp.isNullOrEmpty()) {
            failed(10013, "NO_DATA_FOUND")
        } else {
            success(timeStamp)
        }
    }
}
