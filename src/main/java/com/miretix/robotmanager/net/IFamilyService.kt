/*
 * Retrofit suspend calls for a user's family members: a paged list, reading, adding, updating and
 * deleting one member by id, and a resync keyed by community, member id and sn. Every argument
 * goes in the query string of a POST, and results come back in the shared ResponseResult envelope.
 * updateFamilyInfo and addFamilyInfo take a non-null picUri, so that parameter is always present
 * in the URL. userMemberAgainSync sends againType=1 unless the caller passes another value.
 */
package com.miretix.robotmanager.net

import com.miretix.libcommon.net.ResponseResult
import com.miretix.robotmanager.bean.FamilyBean
import com.miretix.robotmanager.bean.FamilyPageList

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 家人
 */
interface IFamilyService {


    /**
     * page defaults to 1 and size to 10, so findFamilyList(userId) requests page 1 with ten
     * entries.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("guard-ums/api/v1/user/member/findUserMemberList.api")
    suspend fun findFamilyList(
        @Query("userId") userId: Long,
        @Query("page") page: Int = 1,
        @Query("size") size: Int = 10,
    ): ResponseResult<FamilyPageList>


    /*
        * 根据id查询家人
        */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("guard-ums/api/v1/user/member/findOne.api")
    suspend fun findFamilyInfo(
        @Query("id") id: Long
    ): ResponseResult<FamilyBean>

    /*
        * 根据id删除家人
        */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("guard-ums/api/v1/user/member/deleteOne.api")
    suspend fun delFamilyInfo(
        @Query("id") id: Long
    ): ResponseResult<Any>

    /*
    * 同步家人
    */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("guard-ums/api/v1/user/member/userMemberAgainSync.api")
    suspend fun userMemberAgainSync(
        @Query("communityId") communityId: Long,
        @Query("id") id: Long,
        @Query("sn") sn: String,
        @Query("againType") againType: Long  = 1
    ): ResponseResult<Any>


    //根据id修改家人信息
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("guard-ums/api/v1/user/member/updateUserMember.api")
    suspend fun updateFamilyInfo (
        @Query("id") id: Long,
        @Query("name") name: String,
        @Query("picUri") picUri: String
    ): ResponseResult<Any>

    //根据id添加家人信息
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("guard-ums/api/v1/user/member/addUserMember.api")
    suspend fun addFamilyInfo (
        @Query("userId") userId: Long,
        @Query("name") name: String,
        @Query("picUri") picUri: String
    ): ResponseResult<Any>

}
