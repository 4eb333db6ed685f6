/*
 * Declares Retrofit suspend calls for binding a user to a community. They list and search
 * communities, look up buildings and rooms, and create, update, read or delete the user's
 * community record. Every argument is sent as a query parameter on a POST. In addUser and
 * updateCommunityUser, a null cardNo or picUri is left out of the URL. tenantContractImgs repeats
 * its key for each element, so two images give tenantContractImgs=a&tenantContractImgs=b, and an
 * empty list adds nothing. findCommunityUserById has the same path and signature as in
 * IAppService.
 */
package com.miretix.robotmanager.net

import com.miretix.libcommon.net.ResponseResult
import com.miretix.robotmanager.bean.BindCommunityBean
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.bean.CommunityUserBean
import com.miretix.robotmanager.bean.RoomList
import com.miretix.robotmanager.bean.StoriedBuildingListBean

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 绑定社区
 */
interface IBindCommunityApi {


    /**
     * Takes no arguments and has no paging parameters, unlike the city and name searches below.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/guard-ums/api/v1/community/getCommunityAll.api")
    suspend fun findAllCommunity(

    ): ResponseResult<ArrayList<CommunityBean>>


    /**
     * page is passed through as given and size defaults to 10, so findCommunityByCity(city, 2)
     * requests page 2 with 10 entries per page.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/guard-ums/api/v1/community/cityCommunity.api")
    suspend fun findCommunityByCity(
        @Query("city") cityName: String,
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): ResponseResult<ArrayList<CommunityBean>>

    /**
     * Pages the same way as findCommunityByCity. Retrofit URL-encodes communityName, so partial
     * names containing spaces or non-ASCII characters arrive intact.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/guard-ums/api/v1/community/fuzzySearchCommunity.api")
    suspend fun fuzzySearchCommunity(
        @Query("communityName") communityName: String,
        @Query("page") page: Int,
        @Query("size") size: Int = 10
    ): ResponseResult<ArrayList<CommunityBean>>

    /**
     * The record is keyed by both communityId and userId. The response data is typed Any, so
     * callers can rely only on the envelope's status fields.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/guard-ums/api/v1/user/delete.api")
    suspend fun deleteCommunityUser (
        @Query("communityId") communityId: Long,
        @Query("userId") userId: Long
    ): ResponseResult<Any>

    /*
        * 获取楼宇号
        */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("guard-ums/api/v1/cm/sb/find.api")
    suspend fun findBuilding(
        @Query("communityId") communityId: Long,
        @Query("sbType") sbType: Int,
        @Query("storiedBuildingId") storiedBuildingId: Long,
    ): ResponseResult<StoriedBuildingListBean>

    /*
    * 获取房间号
    */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("guard-ums/api/v1/cm/room/find.api")
    suspend fun findRoom(
        @Query("sbId") sbId: Long
    ): ResponseResult<RoomList>

    /*
    * 添加业主
    */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("guard-ums/api/v2/user/addUser.api")
    suspend fun addUser(
        @Query("userId") userId: Long,
        @Query("communityId") communityId: Long,
        @Query("cardNo") cardNo: String?,
        @Query("dpsStoreyNum") dpsStoreyNum: String,
        @Query("dpsTenantExpireTime") dpsTenantExpireTime: String,
        @Query("dpsType") dpsType: Int,
        @Query("picUri") picUri: String?,
        @Query("realName") realName: String,
        @Query("sbIdCode") sbIdCode: String,
        @Query("sbRoomId") sbRoomId: Long,
        @Query("storiedBuildingId") storiedBuildingId: Long,
        @Query("roomNum") roomNum: String,
        @Query("sex") sex: Int,
        @Query("tenantContractImgs") tenantContractImgs: List<String>
    ): ResponseResult<Any>

    //修改自绑的社区(小区)基本信息
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("guard-ums/api/v2/user/updateUser.api")
    suspend fun updateCommunityUser(
        @Query("userId") userId: Long,
        @Query("communityId") communityId: Long,
        @Query("cardNo") cardNo: String?,
        @Query("dpsStoreyNum") dpsStoreyNum: String,
        @Query("dpsTenantExpireTime") dpsTenantExpireTime: String,
        @Query("dpsType") dpsType: Int,
        @Query("picUri") picUri: String?,
        @Query("realName") realName: String,
        @Query("sbIdCode") sbIdCode: String,
        @Query("sbRoomId") sbRoomId: Long,
        @Query("storiedBuildingId") storiedBuildingId: Long,
        @Query("roomNum") roomNum: String,
        @Query("sex") sex: Int,
        @Query("tenantContractImgs") tenantContractImgs: List<String>
    ): ResponseResult<Any>

    //查询自绑的社区(小区)基本信息
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/guard-ums/api/v3/user/findById.api")
    suspend fun findBindCommunityByUserId (
        @Query("userId") userId: Long
    ): ResponseResult<BindCommunityBean>

    //根据id查询自绑的社区(小区)基本信息
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/guard-ums/api/v1/user/infoById.api")
    suspend fun findCommunityUserById (
        @Query("userId") userId: Long
    ): ResponseResult<CommunityUserBean>

}
