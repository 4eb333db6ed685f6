/*
 * Declares Retrofit suspend endpoints for login and account handling, community lookup, door
 * control and robot lookup. Each call returns the parsed envelope or throws when the request
 * fails. Paths that start with a slash resolve against the host root and ignore any path in the
 * base URL, while paths without one are appended to it. For example, with a base URL ending in
 * /app/, findCommunityListById goes to /guard-ums/... at the root, but lastCommunity goes to
 * /app/guard-ums/....
 */
package com.miretix.robotmanager.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.ResponseResult
import com.miretix.robotmanager.bean.ActivateResponse
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.bean.CommunityUserBean
import com.miretix.robotmanager.bean.DoorRobotInfo
import com.miretix.robotmanager.bean.LoginResponse
import com.miretix.robotmanager.bean.UserInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * App服务
 */
interface IAppService {

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("middle-ums/user/v2/loginByAuthCode")
    suspend fun login(
        @Field("deviceCode")deviceCode:String,
        @Field("userName") userName: String,
        @Field("authCode") authCode: String
    ): OldResponseResult<LoginResponse>

    @POST("middle-ums/user/sendAuthCode")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun postPhoneCode(
        @Query("phone") phone: String,
        @Query("type") type: Int
    ): OldResponseResult<Any?>

    /**
     * crowdId travels in the query string even though this is a POST, so Retrofit sends an empty
     * request body.
     */
    @POST("middle-ums/crowdRobot/v2/activate")
    suspend fun activate(
        @Query("crowdId") crowdId: Long
    ): ResponseResult<ActivateResponse>

    @POST("/guard-ums/api/v2/community/findCommunities.api")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun findCommunityListById(
        @Query("userId") userId: Long
    ): ResponseResult<List<CommunityBean>>

    @POST("/guard-ums/api/v2/community/findAudiStatusCommunities.api")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun findAudiStatusCommunities (
        @Query("userId") userId: Long
    ): ResponseResult<List<CommunityBean>>

    @POST("guard-ums/api/v1/community/lastCommunity.api")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun lastCommunity (
        @Query("communityId") communityId: Long,
        @Query("userId") userId: Long
    ): ResponseResult<Any>


    //根据id查询自绑的社区(小区)基本信息
    @POST("/guard-ums/api/v1/user/infoById.api")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun findCommunityUserById (
        @Query("userId") userId: Long
    ): ResponseResult<CommunityUserBean>

    /*
        * App退出
        */
    @GET("middle-ums/companyLogin/loginExit")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun logout(
        @Query("token") token: String,
        @Query("userId") userId: Long?,
        @Query("type") type: String
    ): OldResponseResult<String?>

    /**
     * The data type is nullable, so callers must handle an envelope that carries no user.
     */
    @GET("middle-ums/user/findUserByUsername")
    suspend fun getUserInfo(
        @Query("username") username: String
    ): OldResponseResult<UserInfo?>

    /**
     * Unlike the Long userIds of the community calls, userId is a String here.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("guard-pke/api/v3/door/control.api")
    suspend fun control(
        @Query("sn") sn: String,
        @Query("userId") userId: String,
        @Query("visitorGreenCode") visitorGreenCode: Long
    ): ResponseResult<Any?>

    /**
     * Both calls are under guard-pke, but the leading slash sends this one to the host root,
     * whereas control is resolved relative to the base URL path.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/guard-pke/api/v1/robot/getRobot.api")
    suspend fun getRobot(
        @Query("sn") sn: String
    ): ResponseResult<DoorRobotInfo?>

    /*
        账号注销
    */

    @POST("middle-ums/user/account/logoff")
    suspend fun accountCancel(
        @Body body: RequestBody
    ): ResponseResult<Any?>



}
