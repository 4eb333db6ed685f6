/*
 * Drives the smart-home screens: listing homekit users, rooms, appliances and scenes, reading
 * device details and alarms, switching devices and scenes, and binding third-party platform
 * accounts. Reads pass ids as query parameters, and single-value commands such as controldevice
 * and controlScene send urlencoded form fields. Edits that carry many values take a RequestBody
 * built by the caller.
 */
package com.miretix.robotmanager.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.ResponseResult
import com.miretix.robotmanager.bean.AppliancesRoom
import com.miretix.robotmanager.bean.HomekitBean
import com.miretix.robotmanager.bean.SceneList
import com.miretix.robotmanager.bean.SmarthomeDevice
import com.miretix.robotmanager.bean.WWUserInfo
import com.miretix.robotmanager.bean.deviceDetail
import com.miretix.robotmanager.bean.robotAlarmUp
import com.miretix.robotmanager.bean.talarmInfositem

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * bindWwUser, getWwUserinfo and unbindWwUser each take crowdId with factoryType. bindWwUser also
 * sends username, password and extend as form fields in the POST body, so those values stay out of
 * the URL.
 */
interface ISmartHomeApi {
    //获取HomeKit的类型
    @GET("healthy-system/api/v1/tAppliances/homekitUsers")
    suspend fun getHomeKit(@Query("userId")userId:Long?): ResponseResult<List<HomekitBean>>

    //获取场景列表
    @GET("healthy-system/api/tScene/v2/queryScene")
    suspend fun getscenelist(@Query("crowdId")crowdId:Long): OldResponseResult<List<SceneList>>

    /**
     * The id is substituted into the path, so deleting scene 42 sends DELETE
     * healthy-system/api/tScene/42.
     */
    @DELETE("healthy-system/api/tScene/{id}")
    suspend fun deletescene(@Path("id")id:Long): OldResponseResult<String>

    //获取设备房间列表
    @GET("healthy-system/api/tAppliancesRoom/list")
    suspend fun getroomlist_all(): OldResponseResult<List<AppliancesRoom>>

    //获取设备房间列表
    @GET("healthy-system/api/tAppliancesRoom/crowdId")
    suspend fun getroomlist(@Query("crowdId") crowdId: Long?): OldResponseResult<List<AppliancesRoom>>

    /**
     * Sends the caller-built body to the scene update path with PUT, and the body's shape is set
     * where it is built.
     */
    @PUT("healthy-system/api/tScene/updateScene")
    suspend fun editdevicelist(@Body body: RequestBody): OldResponseResult<String>

    // 获取设备列表
    @GET("healthy-system/api/v2/tAppliances")
    suspend fun getsmartdevicelist_common(
            @Query("crowdId")crowdId:Long?,
            @Query("appliancesRoomId")appliancesRoomId:Long?,
            @Query("userId")userId:Long?
    ): ResponseResult<List<SmarthomeDevice>>


    //获取设备详情
    @GET("healthy-system/api/tAppliances/getTuyaDeviceDetail")
    suspend fun getdeviceDetail(@Query("id") id: Long?): OldResponseResult<deviceDetail>

    // 获取设备告警信息
    @GET("healthy-system/api/tAlarmInfo/alarmInfosByDeviceId")
    suspend fun getdevideAlarm(@Query("crowdId") crowdId: Long?, @Query("deviceId") deviceId: String): OldResponseResult<List<talarmInfositem>>

    //设备控制
    @FormUrlEncoded
    @PUT("healthy-system/api/tAppliances/update")
    suspend fun controldevice(@Field("id") id: Long, @Field("state") state: Boolean): OldResponseResult<String>

    /**
     * updateroom and updateDeviceName both PUT to the same path, so what actually changes is
     * decided only by the body contents.
     */
    @PUT("healthy-system/api/tAppliances/v2")
    suspend fun updateroom(@Body body: RequestBody): OldResponseResult<String>

    // 机器人告警功能
    @GET("healthy-system/api/tSetAlarm/getSetAlarm")
    suspend fun getrobotAlarm(@Query("crowdId") crowdId: Long): OldResponseResult<robotAlarmUp>

    /**
     * This pairs with getrobotAlarm: the alarm setting is read by crowdId but written back through
     * a caller-built body.
     */
    @PUT("healthy-system/api/tSetAlarm/updateSetAlarm")
    suspend fun editrobotAlarm(@Body body: RequestBody): OldResponseResult<String>

    //第三方平台获取用户信息
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("healthy-system/api/tHomekitUser/getHomekitUser")
    suspend fun getWwUserinfo(
            @Query("crowdId")crowdId:Long,
            @Query("factoryType") factoryType: String
    ): OldResponseResult<WWUserInfo>

    //第三方平台用户绑定
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @FormUrlEncoded
    @POST("healthy-system/api/tHomekitUser/v2/bindHomekit")
    suspend fun bindWwUser(
            @Field("username") username: String,
            @Field("password") password: String,
            @Field("crowdId") crowdId: Long,
            @Field("factoryType") factoryType: String,
            @Field("extend") extend: String
    ): OldResponseResult<Any>

    //第三方平台用户解绑
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @GET("healthy-system/api/tHomekitUser/unbindHomekit")
    suspend fun unbindWwUser(
            @Query("crowdId") crowdId:Long,
            @Query("factoryType") factoryType: String
    ): OldResponseResult<String>

    /**
     * Creates a scene with POST and, unlike editdevicelist, reads the created SceneList back from
     * the reply.
     */
    @POST("healthy-system/api/tScene/v2/addScene")
    suspend fun putdevicelist(@Body body: RequestBody): OldResponseResult<SceneList>

    /**
     * instruct is a form field, so the Boolean is written as true or false, giving for example
     * id=7&instruct=true.
     */
    @FormUrlEncoded
    @POST("healthy-system/api/tScene/controlScene")
    suspend fun controlScene(@Field("id") id: Long, @Field("instruct") instruct: Boolean): OldResponseResult<String>

    // 修改
    @PUT("healthy-system/api/tAppliances/v2")
    suspend fun updateDeviceName(@Body body: RequestBody): OldResponseResult<String>

    /**
     * For crowdId 3, apId 9 and cmdcode A1, the body is posted to
     * healthy-system/api/tAppliancesJoin/3/9/A1. Retrofit URL-encodes cmdcode when placing it in
     * the path.
     */
    @POST("healthy-system/api/tAppliancesJoin/{crowdId}/{apId}/{cmdcode}")
    suspend fun putLinklist(
        @Body body: RequestBody,
        @Path("crowdId")crowdId:Long,
        @Path("apId")apId:Long,
        @Path("cmdcode")cmdcode:String
    ): OldResponseResult<String>

    /**
     * This uses GET with both ids nullable, and a null id is omitted, so a call with only crowdId
     * sends crowdId alone.
     */
    @GET("healthy-system/api/v1/recordLastHomeKit")
    suspend fun recordLastHomeKit(
        @Query("userId")userId:Long?,
        @Query("crowdId")crowdId:Long?
        ): ResponseResult<Any>


}
