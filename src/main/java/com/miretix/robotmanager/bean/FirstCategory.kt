package com.miretix.robotmanager.bean

import androidx.annotation.Keep

/**
 * 产品一级菜单
 */
@Keep
data class FirstCategory(
    var productCategoryPname: String,
    var productCategoryPid: Long,
    var isSelected: Boolean
)
