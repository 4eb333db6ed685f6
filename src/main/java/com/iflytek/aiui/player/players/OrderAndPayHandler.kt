/*
 * Parses an order-and-pay response and builds an OrderAndPayData for the success callback, or
 * calls failed with 10013 when data is absent.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken
import java.net.URLDecoder

/**
 * 处理下单支付响应
 */
class OrderAndPayHandler(
    private val remote: KuwoMusicRemote,
    private val failed: (Int, String) -> Unit,
    private val success: (OrderAndPayData) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {
        remote.run {
            val token = object : TypeToken<KuWoRemoteResponse<Data>>() {}.type
            val resp = mGson.fromJson<KuWoRemoteResponse<Data>>(it, token)
            val data = resp.data
            if (data == null) {
                failed(10013, "NO_DATA_FOUND")
            } else {
                success(
                    OrderAndPayData(
                        data.payOrderId ?: "", data.orderId ?: -1L, data.price ?: 0f,
                        URLDecoder.decode(data.qrcode, "UTF-8")
                    )
                )
            }
        }
    }
}
