/*
 * Starts the sign-status check chain at index 0 once the pay type list arrives, passing through
 * the token, type and callbacks.
 */
package com.iflytek.aiui.player.players

/**
 * 处理支付类型响应
 */
class PayTypesHandler(
    private val remote: KuwoMusicRemote,
    private val kuwoToken: String,
    private val type: String,
    private val success: (IsNopassOrAutoPay) -> Unit,
    private val failed: (Int, String) -> Unit
) : (List<PayType>) -> Unit {

    override fun invoke(payTypes: List<PayType>) {
        remote.checkSignStatus(payTypes, 0, kuwoToken, type, success, failed)
    }
}
