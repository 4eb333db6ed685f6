/*
 * Stores a fetched product type list into the shared PayAndProductType holder, then counts down
 * the latch a waiting caller blocks on.
 */
package com.iflytek.aiui.player.players

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

/**
 * 收集产品类型
 * 将产品类型列表设置到 PayAndProductType 中, 并通知 CountDownLatch 已完成收集
 */
class ProductTypesCollector(
    private val payAndProductType: Ref.ObjectRef<PayAndProductType>,
    private val cb: CountDownLatch
) : (List<ProductType>) -> Unit {

    override fun invoke(productType: List<ProductType>) {
        payAndProductType.element.productTypes = productType
        cb.countDown()
    }
}
