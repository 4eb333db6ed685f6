/*
 * Mutable record of one company service; all six fields must be supplied.
 */
package com.miretix.robotmanager.bean

data class CompanyService(
    var id: Long,
    var name: String,
    var isAddressRequired: Int,
    var classifiesIntroduction: String,
    var sort: Int,
    var appAvatarPath: String
)
