/*
 * Holds one company's details in mutable fields; only linkText has a default (an empty list), so
 * the rest must be supplied.
 */
package com.miretix.robotmanager.bean

import java.util.ArrayList

data class CompanyInfo(
    var companyId: Long,
    var companyName: String,
    var detailedAddress: String,
    var companyIntroduction: String,
    var linkText: ArrayList<String> = ArrayList(),
    var promotion: Boolean,
    var shopUrl: String,
    var validCommodity: Boolean,
)
