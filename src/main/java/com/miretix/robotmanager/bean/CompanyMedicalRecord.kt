/*
 * Pairs a company value with a MedicalRecord; both must be supplied.
 */
package com.miretix.robotmanager.bean

data class CompanyMedicalRecord(
    var company: company,
    var MedicalRecord: MedicalRecord,

)
