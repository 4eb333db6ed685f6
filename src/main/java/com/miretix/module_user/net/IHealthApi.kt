/*
 * Retrofit form posts that fetch step data and typed health readings for one imei from a start
 * time. Every request also sends timeOffset as an Int.
 */
package com.miretix.module_user.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.module_user.bean.StepResponse
import com.miretix.module_user.bean.heartdayitems
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 用户模块
 */
interface IHealthApi {

    /**
     * This call sends only a start time, while the typed call below also takes an end.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("healthy-system/api/tHealth/steps")
    suspend fun getStepDay(@Field("startTime") startTime: String?, @Field("timeOffset") timeOffset: Int, @Field("imei") imei: String?): OldResponseResult<StepResponse>

    /**
     * In addition to the step call's fields, this call takes an end and a typeId, and its result
     * is parsed as heartdayitems.
     */
    @FormUrlEncoded
    @POST("healthy-system/api/tHealth/getHealthByType")
    suspend fun getHealthByType(@Field("startTime") startTime: String?, @Field("end") end: String?, @Field("imei") imei: String?, @Field("timeOffset") timeOffset: Int, @Field("typeId") typeId: Int): OldResponseResult<heartdayitems>

}
