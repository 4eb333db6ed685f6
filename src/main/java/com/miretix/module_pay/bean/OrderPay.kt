/*
 * Order number with an aliPay string and an untyped, nullable wxPay payload.
 */
package com.miretix.module_pay.bean

data class OrderPay(
    var aliPay: String,
    var orderNo: String,
    var wxPay: Any?
)
