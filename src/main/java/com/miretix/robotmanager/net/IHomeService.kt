/*
 * Declares the home-screen HTTP calls as Retrofit suspend functions, so each call is awaited
 * inside a coroutine and Retrofit builds the request from the annotations. Arguments travel in one
 * of three ways: as a RequestBody sent exactly as the caller built it, as form fields in an
 * urlencoded body, or as query parameters appended to the relative path. Each reply is parsed into
 * either ResponseResult or OldResponseResult, and the caller unwraps whichever wrapper that method
 * declares.
 */
package com.miretix.robotmanager.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.ResponseResult
import com.miretix.module_user.bean.Address
import com.miretix.robotmanager.bean.CompanyService
import com.miretix.robotmanager.bean.RobotInfo
import com.miretix.robotmanager.bean.alarmItem
import com.miretix.robotmanager.bean.crowdRobot

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit implements this at runtime through a proxy. The interface holds no state, so no method
 * here depends on an earlier call.
 */
interface IHomeService {

    /**
     * The body is sent unchanged, so its encoding and media type are chosen wherever the
     * RequestBody is built.
     */
    @POST("middle-ums/v1/api/umsPushMessageInfo/add")
    suspend fun addPushMessageInfo(@Body body: RequestBody): ResponseResult<Any>

    //绑定机器人
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("middle-ums/crowdRobot/v2/bindCrowdRobot")
    suspend fun bindRobot(
            @Field("userId") userId: Long?,
            @Field("deviceId") deviceId: String
    ): OldResponseResult<Any>

    //获取机器人
    @POST("middle-ums/crowdRobot/v2/queryCrowdRobot")
    suspend fun getRobotDeviceList(@Query("crowdId") crowdId: Long): ResponseResult<List<crowdRobot>>

    //记录最新机器人
    @POST("middle-ums/crowdRobot/v2/recordLastRobot")
    suspend fun recordLastRobot(@Query("crowdId") crowdId: Long, @Query("deviceId") deviceId: String): ResponseResult<Any>

    //删除机器人
    @DELETE("middle-ums/crowdRobot/v2/unbindRobot")
    suspend fun delRobot(@Query("crowdId") crowdId: Long?,
                         @Query("deviceId") deviceId: String
    ): OldResponseResult<String>

    // 主动上报报警
    @GET("healthy-system/api/tAlarmInfo/v2/alarmInfos")
    suspend fun getAlarm(@Query("crowdId") crowdId: Long?,
                         @Query("alarmTypeCollect") alarmTypeCollect: String,
                         @Query("alarmTime") alarmTime: String,
                         @Query("pageNumber") pageNumber: Int,
                         @Query("pageSize") pageSize: Int): ResponseResult<List<alarmItem>>

    // 获取机器人地址列表
    @POST("middle-ums/crowdAddress/findUserRobotAddressById")
    suspend fun getRobotAddressList(@Body body: RequestBody): ResponseResult<ArrayList<Address>>

    /**
     * The robot and its new name travel inside the prebuilt body, so their field names are fixed
     * by whoever serialises it.
     */
    @PUT("middle-ums/crowdRobot/updateCrowdRobot")
    suspend fun updateRobotName(@Body body: RequestBody): OldResponseResult<String>

    /**
     * Both values are appended to the URL even though the verb is POST, so no form body is sent.
     */
    @POST("middle-ums/user/verifyAuthCode")
    suspend fun returnFactoryRobot_verify2(
            @Query("authCode")authCode:String,
            @Query("username")username:String
    ): OldResponseResult<String>

    /**
     * This uses a different path from delRobot but takes the same two parameters. A null crowdId
     * is left out of the query string rather than sent as text.
     */
    @DELETE("middle-ums/crowdRobot/v2/unbindCrowdRobot")
    suspend fun returnFactoryRobot(
            @Query("crowdId")crowdId:Long?,
            @Query("deviceId")deviceId:String
    ): OldResponseResult<String>


    /**
     * type is written as decimal text, so passing 2 adds type=2 to the query after the phone
     * value.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("middle-ums/user/sendAuthCode")
    suspend fun postPhoneCode(
            @Query("phone")phone:String,
            @Query("type")type:Int
    ): OldResponseResult<Any>

    // 根据设备ID获取机器人信息
    @GET("middle-ums/robot/findRobotByDeviceCode")
    suspend fun getRobotByDeviceCode(
            @Query("deviceId")deviceId:String
    ): OldResponseResult<RobotInfo>

    // 获取介绍页的图片
    @GET("middle-ums/api/indexCarousel")
    suspend fun getBananerList():
            OldResponseResult<List<String>>

    // 获取常用服务、维修保养企业信息
    @GET("middle-ums/companyClassifies/findHomeCompanyClassifies")
    suspend fun findHomeCompanyClassifies(
        @Query("isAddressRequired")isAddressRequired:Int = 1
    ): OldResponseResult<List<CompanyService>>


    /**
     * Both ids are nullable, and Retrofit drops a null query value, so with userId = null only
     * communityId reaches the server.
     */
    @POST("guard-ums/api/v1/community/lastCommunity.api")
    suspend fun lastCommunity(
            @Query("communityId")communityId:Long?,
            @Query("userId")userId:Long?
    ): OldResponseResult<Any>
}
