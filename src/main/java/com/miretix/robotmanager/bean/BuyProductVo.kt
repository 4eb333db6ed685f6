package com.miretix.robotmanager.bean

//订单详细
data class BuyProductVo(
    var buyNum: Int,        //购买的商品总数
    var productId: Long     //商品ID
)
