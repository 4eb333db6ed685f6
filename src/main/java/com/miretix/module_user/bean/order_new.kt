/*
 * Holds one order as a plain data record: buyer contact, company category, shop type, amounts,
 * payment details and its product lines as orderProduct items.
 */
package com.miretix.module_user.bean

import java.util.ArrayList

/**
 * orderProductList defaults to an empty list and may be left out when constructing; companyPhone
 * is the only nullable field.
 */
data class order_new (
    var orderNo:String,
    var orderType:String,
    var createTime: String ,
    var orderTotal: Float, //订单总金额
    var orderStatus: String,
    var name: String, //收货人姓名
    var telphone: String, //收货人手机号
    var address: String, //收货人地址
    var companyPhone: String?, //公司手机号
    var companyClassifiesId:Int ,
    var companyClassifiesText:String,
    var productTotal: Float,
    var couponId:Long,
    var tradeNo: String, //订单交易号码，支付的流水号
    var shopType:Int,
    var shopTypeText:String,

    var couponMoney: Float,
    var accountPaid: Float, //账户支付
    var payTime: String, //支付时间
    var payWay: Int,



    var productNum: Int,
    var orderProductList: ArrayList<orderProduct> = arrayListOf()
    )
