package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class SongResponseHandler(private val remote: KuwoMusicRemote,
                                                private val success:(Song)->Unit,
                                                private val failed:(Int,String)->Unit): (String)->Unit{
    /**
     * Parses the song response and passes its data to [success], or reports 10013 when it has none.
     */
    override fun invoke(result: String) {
        val type = object:TypeToken<KuWoRemoteResponse<Song>>(){}.type
        // Only a null data field becomes 10013; this handler does not catch Gson parse exceptions,
        // so they never reach failed.
        val response = remote.mGson.fromJson<KuWoRemoteResponse<Song>>(result,type)
        response.data?.let {
            success.invoke(it)
        }?: failed.invoke(10013,"NO_DATA_FOUND")

    }



}
