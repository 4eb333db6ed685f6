/*
 * Groups category entries and discount products under a category id, its parent id and a type.
 */
package com.miretix.robotmanager.bean

data class ProductItem(

    var productCategoryVos: ArrayList<ProductCategoryVosItem>,
    var products: ArrayList<DiscountProductVo>,
    var productCategoryId: Long,
    var productCategoryPid: Long,
    var type: Int

)
