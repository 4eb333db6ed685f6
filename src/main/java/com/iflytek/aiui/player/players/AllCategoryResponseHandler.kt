package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

internal class AllCategoryResponseHandler(private val remote: KuwoMusicRemote,
                                           private val success:(List<AllCategory>)->Unit,
                                           private val failed:(Int,String)->Unit):(String)->Unit {
    /**
     * Parses the category list response and passes its data to [success], or reports 10013 when it has none.
     */
    override fun invoke(result: String) {
        val type = object:TypeToken<KuWoRemoteResponse<List<AllCategory>>>(){}.type
        val response = remote.mGson.fromJson<KuWoRemoteResponse<List<AllCategory>>>(result,type)
        // An empty list still counts as data and goes to success; only a null data field reports
        // 10013.
        response.data?.let {
            success.invoke(it)
        }?: failed.invoke(10013, "NO_DATA_FOUND")

    }


}
