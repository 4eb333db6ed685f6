/*
 * Groups the robot-side calls that look up services, users, contacts and medical records by device
 * or crowd id, or that start a call or an emergency notice. Every method here puts all its
 * arguments in the query string and sends no request body.
 */
package com.miretix.robotmanager.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.ResponseResult
import com.miretix.module_user.bean.MedicalRecord
import com.miretix.robotmanager.bean.CallResponse
import com.miretix.robotmanager.bean.CompanyMedicalRecord
import com.miretix.robotmanager.bean.HelpCallBean
import com.miretix.robotmanager.bean.commonservice
import com.miretix.robotmanager.bean.userresponse

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IRobotService {
    @POST("middle-ums/company/callGeneralCompany")
    suspend fun commonService(
            @Query("deviceId")deviceId:String,
            @Query("auxiliary")auxiliary:String
    ): OldResponseResult<commonservice>

    /**
     * The key sent is the literal nickeName from the annotation, so renaming the Kotlin parameter
     * changes nothing on the wire, but editing the annotation string does.
     */
    @POST("middle-ums/user/v2/findUserByNickName")
    suspend fun findUserByName(
        @Query("deviceId")deviceId:String,
        @Query("nickeName")nickeName:String
    ): ResponseResult<userresponse>

    @POST("middle-ums/robotoUserApi/qimoor")
    suspend fun qimoor(
        @Query("deviceId")deviceId:String,
        @Query("phone")phone:String
    ): OldResponseResult<CallResponse>

    /**
     * crowdId is a String here, while the other services in this package take it as Long, so
     * callers convert it before calling.
     */
    @POST("middle-ums/robotoUserApi/v2/urgentContacts")
    suspend fun urgentContacts(
        @Query("crowdId")crowdId:String,
        @Query("robotType")robotType:Int
    ):OldResponseResult<HelpCallBean>

    /**
     * patientName is nullable. When it is null, Retrofit omits it and only deviceId is sent.
     */
    @GET("healthy-system/api/tMedicalRecords/deviceId")
    suspend fun findMedicalRecordsByName(
        @Query("deviceId")deviceId:String,
        @Query("patientName")patientName:String?
    ): OldResponseResult<MedicalRecord>


    @POST("middle-ums/api/umsHelpInform/emergencyNotice")
    suspend fun emergencyNotice(
            @Query("deviceId")deviceId:String
    ):OldResponseResult<String>

    /**
     * As with findMedicalRecordsByName, a null patientName is dropped, so the request then carries
     * only deviceId and classifiesSt.
     */
    @POST("middle-ums/company/findGeneralCompany")
    suspend fun medical(
            @Query("deviceId")deviceId:String,
            @Query("classifiesSt")classifiesSt:String,
            @Query("patientName")patientName:String?
    ):OldResponseResult<List<CompanyMedicalRecord>>


}
