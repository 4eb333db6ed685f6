/*
 * Mutable data holder pairing an order number with two payment values.
 */
package com.miretix.robotmanager.bean

data class OrderPay(var aliPay: String,

                    var orderNo: String,

                    var wxPay: WxPay)
