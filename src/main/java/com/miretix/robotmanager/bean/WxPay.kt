/*
 * Carries payment parameters as strings, including a signature, its sign type and a prepay id.
 */
package com.miretix.robotmanager.bean

data class WxPay(
    var appid: String,
    var nonceStr: String,
    var packages: String,
    var partnerId: String,
    var paySign: String,
    var prepayId: String,
    var signType: String,
    var timeStamp: String
)
