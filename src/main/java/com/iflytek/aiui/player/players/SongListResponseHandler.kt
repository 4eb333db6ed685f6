package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class SongListResponseHandler(private val remote: KuwoMusicRemote,
                                                private val success:(SongList)->Unit,
                                                private val failed:(Int,String)->Unit): (String)->Unit{
    /**
     * Parses the song list response and passes its data to [success], or reports 10013 when it has none.
     */
    override fun invoke(result: String) {
        // The anonymous TypeToken subclass keeps the SongList type argument at runtime, so Gson
        // can build the nested data.
        val type = object:TypeToken<KuWoRemoteResponse<SongList>>(){}.type
        val response = remote.mGson.fromJson<KuWoRemoteResponse<SongList>>(result,type)
        response.data?.let {
            success.invoke(it)
        }?: failed.invoke(10013,"NO_DATA_FOUND")
    }
}
