/*
 * Holds a company's Long id, name string and its list of logins entries.
 */
package com.miretix.robotmanager.bean

data class company(
    var id:Long,
    var companyName:String,
    var logins:List<logins>
)
