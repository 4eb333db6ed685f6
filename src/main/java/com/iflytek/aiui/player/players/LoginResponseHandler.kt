/*
 * Parses a login response and decodes its data's s field as UTF-8 before passing it to success.
 */
package com.iflytek.aiui.player.players

import java.net.URLDecoder

internal class LoginResponseHandler(
    private val remote: KuwoMusicRemote,
    private val failed: ((Int, String) -> Unit),
    private val success: ((String) -> Unit)
): (String) -> Unit {
    override fun invoke(it: String) {
        val mType = LoginResponseType().type
        val model = with(remote) {
            mGson.fromJson<KuWoRemoteResponse<Data>>(it, mType)
        }
        val infoRehandled = model.data?.s?.let { URLDecoder.decode(it, "UTF-8") }
        // Null data, a null s field or an empty decoded value all fail with 10013.
        if (infoRehandled.isNullOrEmpty()) {
            failed(10013, "NO_DATA_FOUND")
        } else {
            success(infoRehandled)
        }
    }
}
