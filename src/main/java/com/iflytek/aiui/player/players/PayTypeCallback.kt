/*
 * Parses a JSON response string with the remote's Gson into a KuWoRemoteResponse and passes its
 * payTypes list to success, or calls failed with 10013 and NO_DATA_FOUND when that list is null.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

class PayTypeCallback(
    private val remote: KuwoMusicRemote,
    private val failed: (Int, String) -> Unit,
    private val success: (options: List<PayType>) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        val types = remote.mGson.fromJson<KuWoRemoteResponse<Any>>(
            it, object : TypeToken<KuWoRemoteResponse<Any>>() {}.type
        ).payTypes
        if (types == null) {
            failed(10013, "NO_DATA_FOUND")
        } else {
            success(types)
        }
    }
}
