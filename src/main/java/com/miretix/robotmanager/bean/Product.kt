/*
 * Groups products under one category's id and name, with a mutable selection flag.
 */
package com.miretix.robotmanager.bean

data class Product(var productCategoryName: String,
                   var productCategoryId: Int,
                   var products: ArrayList<ProductChildren>,
                   var isSelected: Boolean)
