package com.miretix.module_pay.bean

/**
 * Selects the payment flow, with each value tied to one screen orientation.
 */
enum class PayType{
    PHONEPAY,//竖版
    SCANPAY//横屏
}
