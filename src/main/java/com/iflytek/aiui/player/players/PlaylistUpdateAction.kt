/*
 * Creates, renames or deletes a playlist. invoke maps the operation, builds the name and pid
 * parameters, rejects a create with no name and then posts the request. FlagParseCallback handles
 * the reply, and success receives a Boolean result.
 */
package com.iflytek.aiui.player.players

import android.text.TextUtils

class PlaylistUpdateAction(
    private val operation: String,
    private val name: String,
    private val id: String,
    private val failed: (code: Int, errorMsg: String) -> Unit,
    private val remote: KuwoMusicRemote,
    private val success: (ret: Boolean) -> Unit
) :
    () -> Unit {
    override fun invoke() {
        val apiOp = when (operation) {
            "CREATE" -> "ADD"
            "UPDATE" -> "UPDATE"
            "DELETE" -> "DEL"
            else -> operation
        }
        val params = mutableListOf("op" to apiOp, "name" to name)
        // The pid parameter is sent for every operation except ADD with an empty id. For example,
        // CREATE with id "" omits pid, while DELETE sends pid even when the id is empty.
        if (!TextUtils.isEmpty(id) || "ADD" != apiOp) {
            params.add("pid" to id)
        }
        // This check comes after the parameters are built but before any request is made, so a
        // create with a null or empty name fails with 10001 and sends nothing.
        if ("ADD" == apiOp && TextUtils.isEmpty(name)) {
            failed(10001, "当操作参数为CREATE时，需要传入歌单名称")
            return
        }
        val url = "${remote.baseUrl}/kuwo/playlist/update"
        remote.invokePost(
            url,
            remote.commonParams,
            params,
            FlagParseCallback(remote, success, failed),
            failed
        )
    }
}
