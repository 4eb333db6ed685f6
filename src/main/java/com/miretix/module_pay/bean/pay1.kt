/*
 * Carries one payment order: its number, amounts, payment way, coupon fields and app-pay data, all
 * mutable.
 */
package com.miretix.module_pay.bean


data class pay1(var orderNo:String,
var payAmount:Float ,
var payWay :  Int,
var payCode : String,
var createTime:String ,
var productTotal :Float ,
var couponSingleId : Long,
var isCoupon : Boolean,
var couponMoney : Float ,
var appPay : String,
var wxAppPay : Any?,
var name  : String
)
