package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

class SingerListHandler(
    private val remote: KuwoMusicRemote,
    private val success: (SingerList) -> Unit,
    private val failed: (Int, String) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        val response = remote.mGson.fromJson<KuWoRemoteResponse<SingerList>>(it,
            object : TypeToken<KuWoRemoteResponse<SingerList>>() {}.type)

        // Missing data is reported through failed with code 10013 and NO_DATA_FOUND, so success
        // never receives null.
        if (response.data != null) {
            success(response.data!!)
        } else {
            failed(10013, "NO_DATA_FOUND")
        }
    }
}
