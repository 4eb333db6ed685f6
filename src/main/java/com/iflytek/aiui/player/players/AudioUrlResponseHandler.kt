package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class AudioUrlResponseHandler(private val remote: KuwoMusicRemote,
                                       private val success:(AudioUrl)->Unit,
                                       private val failed:(Int,String)->Unit): (String)->Unit{
    /**
     * Parses the audio url list and passes its first entry to [success], or reports 10013 when it is missing or empty.
     */
    override fun invoke(result: String) {
        val type = object:TypeToken<KuWoRemoteResponse<List<AudioUrl>>>(){}.type
        val response = remote.mGson.fromJson<KuWoRemoteResponse<List<AudioUrl>>>(result,type)
        response.data?.let {
            // Only the first url is used; an empty list reports 10013, the same as missing data.
            if (it.isNotEmpty()) {
                success.invoke(it.first())
            } else failed.invoke(10013,"NO_DATA_FOUND")
        }?: failed.invoke(10013,"NO_DATA_FOUND")
    }



}
