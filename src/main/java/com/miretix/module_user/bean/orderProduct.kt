/*
 * Holds one product line of an order: product id, name, media URL, quantity and prices.
 */
package com.miretix.module_user.bean

data class orderProduct (
    var name :String ,
    var price:Float,
    var productId:Long,
    var productImgVideoUrl:String,
    var promotionPrice:Float,
    var purchaseQuantity:Int,
    var promotion:Boolean
)
