/*
 * Parses a lyric response whose data wraps the lyrics, unwraps the list from LyricWrap and passes
 * it to success.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

/**
 * 处理歌词响应数据, 包装歌词类型, 并将歌词数据回调出来
 */
class LyricResponseHandler(
    private val remote: KuwoMusicRemote,
    private val success: (List<Lyric>) -> Unit,
    private val failed: (Int, String) -> Unit
) : (String) -> Unit {

    override fun invoke(json: String) {
        remote.run {
            val token = object : TypeToken<KuWoRemoteResponse<LyricWrap>>() {}.type
            val resp = mGson.fromJson<KuWoRemoteResponse<LyricWrap>>(json, token)
            // Only a null data field triggers failed(10013); an empty lyric list inside non-null
            // data still goes to success.
            resp.data?.let { success(it.lyric) } ?: failed(10013, "NO_DATA_FOUND")
        }
    }
}
