/*
 * Declares four suspending Retrofit POST calls that read, update, insert and delete address
 * records. Each call sends a RequestBody built by the caller and returns a ResponseResult.
 */
package com.miretix.module_user.net

import com.miretix.libcommon.net.ResponseResult
import com.miretix.module_user.bean.Address
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface IAddressApi {

    /**
     * Only this call carries typed data, an ArrayList of Address, so one request may yield zero,
     * one or several addresses.
     */
    @POST("middle-ums/crowdAddress/findUserRobotAddressById")
    suspend fun getAddress(@Body body: RequestBody): ResponseResult<ArrayList<Address>>

    @POST("middle-ums/crowdAddress/updateUserRobotAddress")
    suspend fun editAddress(@Body body: RequestBody): ResponseResult<Any>

    @POST("middle-ums/crowdAddress/insertUserRobotAddress")
    suspend fun addAddress(@Body body: RequestBody): ResponseResult<Any>

    @POST("middle-ums/crowdAddress/deleteUserRobotAddressById")
    suspend fun del(@Body body: RequestBody): ResponseResult<Any>
}
