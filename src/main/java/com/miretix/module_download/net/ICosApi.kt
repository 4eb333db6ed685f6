/*
 * Retrofit interface with one GET that sends the bucket type as a query parameter and returns an
 * unexecuted Call, so the caller must execute or enqueue it before any credential response
 * arrives.
 */
package com.miretix.module_download.net

import com.miretix.libcommon.net.ResponseResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface ICosApi {

    /**
     * 上传文件获取秘钥
     * @param bucketType String
     * @return Call<ResponseResult<Any>>
     */
    @GET("api/v1/getCredential")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun getCosCredential(
        @Query("bucketType") bucketType: String
    ): Call<ResponseResult<Any>>
}
