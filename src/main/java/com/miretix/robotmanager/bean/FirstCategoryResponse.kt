/*
 * Bundles the first-level product category list with a promotion flag.
 */
package com.miretix.robotmanager.bean

import androidx.annotation.Keep

@Keep
data class FirstCategoryResponse(
    var promotion: Boolean,
    var firstCategorys: ArrayList<FirstCategory>
)
