package com.iflytek.aiui.player.players

import java.util.concurrent.CountDownLatch

internal class AudioUrlErrorHandler(private val countDownLatch: CountDownLatch): (Int,String)->Unit {
    /**
     * Releases the latch when the url request fails.
     */
    override fun invoke(p1: Int, p2: String) {
        // Without this, a latch waiter could stay blocked after a failed request.
        countDownLatch.countDown()
    }

}
