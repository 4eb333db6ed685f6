/*
 * Holds one category's id and name with a mutable selection flag.
 */
package com.miretix.robotmanager.bean

data class ProductCategoryVosItem(var productCategoryId: Long,
                                  var productCategoryName: String,
                                  var isSelected: Boolean)
