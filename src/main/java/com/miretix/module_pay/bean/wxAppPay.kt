/*
 * Holds eight mutable string fields for one app payment request, compared by value.
 */
package com.miretix.module_pay.bean

data class wxAppPay (
    var appid:String,
    var timeStamp:String,
    var nonceStr:String,
    var packages:String,
    var signType:String,
    var paySign:String,
    var prepayId:String,
    var partnerId:String
)
