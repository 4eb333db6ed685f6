package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

/**
 * 处理歌曲列表响应数据, 提取歌曲列表数据, 然后将歌曲列表回调出来
 */
class SongListResponseHandler(
    private val remote: KuwoMusicRemote,
    private val success: (SongList) -> Unit,
    private val failed: (Int, String) -> Unit
) : (String) -> Unit {

    override fun invoke(json: String) {
        remote.run {
            // The anonymous TypeToken subclass keeps the generic type, so data becomes SongList.
            val token = object : TypeToken<KuWoRemoteResponse<SongList>>() {}.type
            val resp = mGson.fromJson<KuWoRemoteResponse<SongList>>(json, token)
            // Null data reports 10013 "NO_DATA_FOUND".
            resp.data?.let { success(it) } ?: failed(10013, "NO_DATA_FOUND")
        }
    }
}
