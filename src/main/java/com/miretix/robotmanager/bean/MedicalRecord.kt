/*
 * Holds one patient's medical record as an immutable data class, so equals, copy and toString come
 * from its fields, and medicalPicturesList is typed Any.
 */
package com.miretix.robotmanager.bean

data class MedicalRecord(

	val allergicHistory: String,
	val createBy: String,
	val createTime: String,
	val crowdId: Long,
	val medicalHistory: String,
	val medicalPicturesList: Any,
	val medicalProcess: String,
	val medicalRecordsId: Long,
	val patientAge: Int,
	val patientIdCard: String,
	val patientName: String,
	val patientSex: Boolean,
	val status: Boolean,
	val updateBy: String,
	val updateTime: String
)
