/*
 * Click listener that forwards a click to onSingleClick only when at least one second has passed
 * since the last forwarded click.
 */
package com.miretix.libcommon.adapter

import android.view.View

abstract class OnSingleClickListener : View.OnClickListener, SingleClickCallback {

    private var lastClickTime = 0L

    /**
     * 设置一个相对较短的时间作为伪双击的判断标准
     */
    private val minClickDelayTime = 1000L

    override fun onClick(v: View?) {
        val currentTime: Long = System.currentTimeMillis()
        // Dropped clicks do not reset the timer: clicks at 0, 400 and 1000 ms forward the first
        // and third.
        if (currentTime - lastClickTime >= minClickDelayTime) {
            lastClickTime = currentTime
            onSingleClick(v)
        }
    }


}
