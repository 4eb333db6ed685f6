/*
 * Retrofit calls that fetch, bind and unbind the imei tied to a userId, plus a form post that
 * sends a command. Binding takes both userId and imei. Unbinding is a GET that takes only userId.
 */
package com.miretix.module_user.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.module_user.bean.imei_info
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户模块
 */
interface IMeiApi {
    /**
     * The userId goes in the query string and is dropped when null.
     */
    @GET("middle-ums/user/getImei")
    suspend fun getimei(@Query("userId") userId: Long?): OldResponseResult<imei_info>

    /**
     * 绑定手表
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("middle-ums/user/bindWatchImei")
    suspend fun bindImei(
        @Field("userId") userId: Long?,
        @Field("imei") imei: String?
    ): OldResponseResult<String>

    /**
     * CmdCode, Imei and Params are sent with exactly this capitalisation. Params is passed through
     * as one opaque string built by the caller.
     */
    @FormUrlEncoded
    @POST("healthy-system/api/watchCmd/sendCommand")
    suspend fun addImeiPhone(
        @Field("CmdCode") cmdCode: String?,
        @Field("Imei") imei: String?,
        @Field("Params") params: String?
    ): OldResponseResult<String>


    /**
     * 解绑手表
     */
    @GET("middle-ums/user/unbindWatchImei")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun unbindImei(@Query("userId") userId: Long?): OldResponseResult<String>

}
