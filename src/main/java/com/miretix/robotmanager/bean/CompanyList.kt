/*
 * Wraps a list of CompanyInfo entries, empty when none is given.
 */
package com.miretix.robotmanager.bean

import java.util.ArrayList

data class CompanyList(
    var companyInfoList: ArrayList<CompanyInfo> = ArrayList()
)
