/*
 * Turns a raw JSON response into an AlbumsList: it parses the body with the remote's Gson, then
 * calls success with the data or failed otherwise.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

/**
 * 处理专辑列表响应数据, 提取专辑列表数据, 然后将专辑列表回调出来
 */
class AlbumsResponseHandler(
    private val remote: KuwoMusicRemote,
    private val success: (AlbumsList) -> Unit,
    private val failed: (Int, String) -> Unit
) : (String) -> Unit {

    override fun invoke(json: String) {
        remote.run {
            val token = object : TypeToken<KuWoRemoteResponse<AlbumsList>>() {}.type
            val resp = mGson.fromJson<KuWoRemoteResponse<AlbumsList>>(json, token)
            // A null data field gives failed(10013, "NO_DATA_FOUND") instead of a success call.
            resp.data?.let { success(it) } ?: failed(10013, "NO_DATA_FOUND")
        }
    }
}
