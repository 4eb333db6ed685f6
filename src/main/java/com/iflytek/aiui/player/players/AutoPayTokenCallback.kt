/*
 * Forwards a received token to postUnsign, together with the stored kuwo token and type.
 */
package com.iflytek.aiui.player.players

internal class AutoPayTokenCallback(
    private val remote: KuwoMusicRemote,
    private val kuwoToken: String,
    private val type: String,
    private val success: (() -> Unit)?,
    private val failure: ((Int, String) -> Unit)?
) : (String) ->Unit {
    override fun invoke(token: String) {
        // Success and failure must be non-null here, or the !! unwrapping throws.
        remote.postUnsign(token, kuwoToken, type, success!!, failure!!)
    }
}
