package com.miretix.module_user.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.module_user.bean.MedicalRecord
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * 用户模块
 */
interface IMedicalApi {
    /**
     * 就诊记录
     */
    @GET("healthy-system/api/tMedicalRecords/crowdId")
    suspend fun getMedicalRecordByCrowdId(@Query("crowdId") crowdId: Long) : OldResponseResult<List<MedicalRecord>>

    /**
     *  删除就诊记录
     * */
    @DELETE("healthy-system/api/tMedicalRecords")
    suspend fun deleteMedicalRecord(@Query("medicalRecordsId") medicalRecordsId: Long):OldResponseResult<String>
    /**
     *  新增就诊记录
     * */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("healthy-system/api/tMedicalRecords/v2")
    suspend fun addMedicalRecord(@Body requestBody: RequestBody): OldResponseResult<MedicalRecord>

    /**
     *  修改就诊记录
     * */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @PUT("healthy-system/api/tMedicalRecords/v2")
    suspend fun updateMedicalRecord(@Body requestBody: RequestBody): OldResponseResult<MedicalRecord>

}
