/*
 * Decodes a JSON reply with Gson into a KuWoRemoteResponse of Flag and passes the flag's value to
 * success. A null data field is reported as failure 10013 NO_DATA_FOUND.
 */
package com.iflytek.aiui.player.players

internal class FlagParseCallback(
    private val remote: KuwoMusicRemote,
    private val success: (status:Boolean) -> Unit,
    private val failure: (code: Int, error: String) -> Unit
) : (String) -> Unit {

    override fun invoke(resp: String) {
        val type = FlagTypeToken().type
        val response = remote.mGson.fromJson<KuWoRemoteResponse<Flag>>(resp, type)
        val data = response.data
        if (data != null) {
            success.invoke(data.value)
        } else {
            failure.invoke(10013, "NO_DATA_FOUND")
        }
    }
}
