/*
 * Holds one product's stock, price, promotion and status values in a mutable data class. Nothing
 * here checks or parses them, so promotion times stay strings and statuses stay plain integers.
 */
package com.miretix.robotmanager.bean

/**
 * Only productImagesList has a default, and it is evaluated per call, so each instance that omits
 * it gets its own new empty list.
 */
data class ProductChildren(var productId: Long,
                           var inventoryNum: Int,
                           var name: String,
                           var price: Float,
                           var productCategoryId: Long,
                           var productImagesList: ArrayList<ProductImagesItem> = arrayListOf(),
                           var promotion: Boolean,
                           var promotionEndTime: String,
                           var promotionNum: Int,
                           var promotionPrice: Float,
                           var promotionStartTime: String,
                           var purchaseLimitation: Int,
                           var promotionStatus: Int,
                           var productStatus: Int,
                           var productCategoryName: String,
                           var violationOffShelfReason: String)
