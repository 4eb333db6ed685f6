/*
 * Stores a fetched pay type list into the shared PayAndProductType holder, then counts down the
 * latch a waiting caller blocks on.
 */
package com.iflytek.aiui.player.players

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

/**
 * 收集支付类型
 * 将支付类型列表设置到 PayAndProductType 中, 并通知 CountDownLatch 已完成收集
 */
class PayTypesCollector(
    private val payAndProductType: Ref.ObjectRef<PayAndProductType>,
    private val cb: CountDownLatch
) : (List<PayType>) -> Unit {

    override fun invoke(payTypes: List<PayType>) {
        payAndProductType.element.payTypes = payTypes
        cb.countDown()
    }
}
