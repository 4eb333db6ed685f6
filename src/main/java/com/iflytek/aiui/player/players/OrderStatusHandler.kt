/*
 * Maps an already parsed order response to an OrderStatus for success, using order id -1 and
 * status 0 when data or fields are missing.
 */
package com.iflytek.aiui.player.players

/**
 * 处理订单状态处理器
 * 处理订单状态查询响应，提取订单ID和订单状态，并回调给调用者
 */
class OrderStatusHandler(
    private val success: (OrderStatus) -> Unit
) : (KuWoRemoteResponse<Data>) -> Unit {

    override fun invoke(it: KuWoRemoteResponse<Data>) {
        success(OrderStatus(it.data?.orderId ?: -1L, it.data?.status ?: 0))
    }
}
