/*
 * Serves as the failure callback for one pay type in a sequential sign-status check, moving on to
 * the next type or giving up.
 */
package com.iflytek.aiui.player.players

/**
 * 支付类型重试处理器
 * 当某个支付类型失败时, 依次处理支付类型列表中的下一个支付类型, 最后一个也失败时回调失败
 */
class PayTypeRetryHandler(
    private val index: Int,
    private val payTypes: List<PayType>,
    private val failed: (Int, String) -> Unit,
    private val remote: KuwoMusicRemote,
    private val kuwoToken: String,
    private val type: String,
    private val success: (IsNopassOrAutoPay) -> Unit,
    private val callBackPaytype: ((String) -> Unit)?
) : (Int, String) -> Unit {

    override fun invoke(code: Int, msg: String) {
        // At the last index the error goes to failed; with 3 pay types, a failure at index 2 ends
        // the chain.
        if (index == payTypes.size - 1) failed(code, msg)
        else remote.checkSignStatus(payTypes, index + 1, kuwoToken, type, success, failed, callBackPaytype)
    }
}
