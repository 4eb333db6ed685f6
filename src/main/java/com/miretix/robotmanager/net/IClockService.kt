/*
 * Retrofit suspend calls for alarm entries that share one path and differ only by HTTP method. The
 * list call reads pages filtered by robot sn; add, edit and delete each send a body built by the
 * caller.
 */
package com.miretix.robotmanager.net

import com.miretix.libcommon.net.ResponseResult
import com.miretix.robotmanager.bean.clockListItem

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface IClockService {

    @GET("middle-ums/api/umsAlarmInfo")
    suspend fun getClockList(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sn") sn: String
    ): ResponseResult<clockListItem?>

    @POST("middle-ums/api/umsAlarmInfo")
    suspend fun addClock(
        @Body body: RequestBody
    ): ResponseResult<*>

    @HTTP(method = "DELETE", path = "/middle-ums/api/umsAlarmInfo", hasBody = true)
    suspend fun deleteClock(
        @Body body: RequestBody
    ): ResponseResult<*>

    @PUT("middle-ums/api/umsAlarmInfo")
    suspend fun editClock(
        @Body body: RequestBody
    ): ResponseResult<*>

}
