/*
 * Runs one playlist music lookup as a no-argument callable: it posts the id and hands the reply to
 * SongResponseHandler.
 */
package com.iflytek.aiui.player.players

internal class QueryPlaylistMusic(private val id:Long,private val remote: KuwoMusicRemote, private val failed:(Int,String)->Unit, private val success:(Song)->Unit): ()->Unit {


    /**
     * Posts a playlist music query for the song [id].
     */
    override fun invoke() {
        val list = arrayListOf<Pair<String, Any>>(
                "mid" to id
        )
        // The same failed callback reaches both SongResponseHandler, for a reply without data
        // (10013), and invokePost itself.
        remote.invokePost(remote.baseUrl + "/kuwo/playlist/music/query",remote.commonParams,list, SongResponseHandler(remote,success,failed),failed)

    }



}
