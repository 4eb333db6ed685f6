/*
 * Groups an integer auxiliaryType, a list of wrapped companies and one user_new record.
 */
package com.miretix.robotmanager.bean

data class commonservice(
    var auxiliaryType:Int,
    var companyList:List<company_response>,
    var user:user_new
)
