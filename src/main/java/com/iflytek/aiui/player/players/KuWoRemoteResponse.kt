package com.iflytek.aiui.player.players

/**
 * A music service answer: data holds the result of most calls; the account, pay-type and
 * product-type calls answer in their own fields.
 */
class KuWoRemoteResponse<T>(
    val data: T? = null,
    val account: Account? = null,
    val payTypes: List<PayType>? = null,
    val productTypes: List<ProductType>? = null
)

/** The data of the small answers: a time stamp, a token, an order and its status. */
data class Data(
    var tm: String? = null,
    var s: String? = null,
    var payOrderId: String? = null,
    var orderId: Long? = null,
    var price: Float? = null,
    var qrcode: String? = null,
    var status: Int? = null
)

data class Flag(var value: Boolean = false)
