/*
 * Carries one community's classified company list, introduction text, latest used address and
 * element total.
 */
package com.miretix.robotmanager.bean

import com.miretix.module_user.bean.Address

/**
 * Only the company list has a default, an empty list.
 */
data class ClassifiesCompany(
    val classifiesCompanyInfos: ArrayList<CompanyInfo> = ArrayList(),
    val classifiesIntroduction: String, val communityName: String,
    val communityId: Long,
    val latestUseAddress: Address,
    val totalElements: Int)
