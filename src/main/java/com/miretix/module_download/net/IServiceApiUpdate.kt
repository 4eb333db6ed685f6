/*
 * Retrofit interface of suspend endpoints for version lookup and feedback upload, so each must be
 * called from a coroutine. Retrofit hands back the decoded body directly, and non-2xx replies
 * surface as exceptions, not as a result object. The version and feedback calls wrap results in
 * OldResponseResult, while the latest-apk lookup uses ResponseResult.
 */
package com.miretix.module_download.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.ResponseResult
import com.miretix.module_download.bean.apkResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IServiceApiUpdate {

    @GET("healthy-system/api/apk/v2/nowVersion")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getVersionDetail(
        @Query("apkType") apkType: String,
        @Query("vCode") vCode: Int
    ): OldResponseResult<apkResponse>

    /**
     * Posts the RequestBody as built by the caller, without the form content-type header that the
     * GET calls declare, so the body's own media type applies.
     */
    @POST("middle-ums/api/umsFeedbackLog")
    suspend fun updateFeedback(
        @Body body: RequestBody
    ): OldResponseResult<String>

    @GET("healthy-system/api/apk/guard/findLatestApk")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getUpdate(
        @Query("apkType") apkType: String,
        @Query("vCode") vCode: Int,
        @Query("deviceId") deviceId: String,
        @Query("username") username: String
    ): ResponseResult<apkResponse>
}
