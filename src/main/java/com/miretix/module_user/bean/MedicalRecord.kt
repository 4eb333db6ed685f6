/*
 * Carries one patient's medical record, with any field optionally left null.
 */
package com.miretix.module_user.bean

import java.io.Serializable

/**
 * Every parameter defaults to null, so a no-argument constructor also exists, building an empty
 * record.
 */
data class MedicalRecord(
        var allergicHistory: String? = null,
        var crowdId: Long? = null,
        var medicalHistory: String? = null,
        var medicalPicturesList: List<MedicalPictures>? = null,
        var medicalProcess: String? = null,
        var medicalRecordsId: Long? = null,
        var patientAge: Int? = null,
        var birthday: String? = null,
        var patientName: String? = null,
        var patientSex: Boolean? = null):Serializable
