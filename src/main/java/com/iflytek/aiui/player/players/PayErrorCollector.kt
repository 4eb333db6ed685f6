/*
 * Records a pay-type lookup failure into shared reference cells and releases a CountDownLatch, so
 * a waiting thread can read the code and message.
 */
package com.iflytek.aiui.player.players

import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Ref

/**
 * 收集支付类型错误
 * 记录获取支付类型失败时的错误码和错误消息, 并通知 CountDownLatch 已完成收集
 */
class PayErrorCollector(
    private val code: Ref.IntRef,
    private val errorMsg: Ref.ObjectRef<String?>,
    private val cb: CountDownLatch
) : (Int, String) -> Unit {

    override fun invoke(errorCode: Int, msg: String) {
        code.element = errorCode
        errorMsg.element = msg
        // Counting down after both writes lets a thread returning from await see both values.
        cb.countDown()
    }
}
