package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class VipZoneResponseHandler(private val remote: KuwoMusicRemote,
                                       private val success:(List<VIPZoneCategory>)->Unit,
                                       private val failed:(Int,String)->Unit): (String)->Unit {
    /**
     * Parses the VIP zone category response and passes its data to [success], or reports 10013 when it has none.
     */
    override fun invoke(result: String) {
        val type = object:TypeToken<KuWoRemoteResponse<List<VIPZoneCategory>>>(){}.type
        val response = remote.mGson.fromJson<KuWoRemoteResponse<List<VIPZoneCategory>>>(result,type)
        // An empty category list counts as data and reaches success; only a null data field
        // reports 10013.
        response.data?.let {
            success.invoke(it)
        }?: failed.invoke(10013,"NO_DATA_FOUND")
    }


}
