/*
 * Parses a JSON response into a SingerList with the remote's Gson, passing it to success or
 * reporting failed(10013) when data is null.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

/**
 * 处理歌手列表响应数据, 提取歌手列表数据, 然后将歌手列表回调出来
 */
class SingerListHandler(
    private val remote: KuwoMusicRemote,
    private val success: (SingerList) -> Unit,
    private val failed: (Int, String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        remote.run {
            val token = object : TypeToken<KuWoRemoteResponse<SingerList>>() {}.type
            val resp = mGson.fromJson<KuWoRemoteResponse<SingerList>>(it, token)
            resp.data?.let { success(it) } ?: failed(10013, "NO_DATA_FOUND")
        }
    }
}
