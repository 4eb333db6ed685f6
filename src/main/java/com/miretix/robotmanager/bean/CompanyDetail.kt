/*
 * Pairs a company's info with its discount products, empty by default.
 */
package com.miretix.robotmanager.bean

import java.util.ArrayList

data class CompanyDetail(
    var companyInfo: CompanyInfo,
    var discountProductVoList: ArrayList<DiscountProductVo> =ArrayList()
)
