/*
 * Lists an inviter's visitors page by page, registers a new visitor under a community, and reads
 * one visitor back by id. Every argument goes into the query string of a POST.
 */
package com.miretix.robotmanager.net

import com.miretix.libcommon.net.ResponseResult
import com.miretix.robotmanager.bean.Visitant
import com.miretix.robotmanager.bean.VisitantPageList
import com.miretix.robotmanager.bean.VisitantResult

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * saveVisitor sends mobile, realName, visitTime and visitNote as URL query parameters, so they
 * appear in the request line. visitTime is plain text, so its date format is fixed by the caller.
 * All parameters are non-null, so each call sends every key.
 */
interface IVisitorService {
    /**
     *获取访客列表
     * @return
     */
    @POST("guard-ums/api/v2/visitant/list.api")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun findVisitorList(
        @Query("inviterUserId")inviterUserId:Long,
        @Query("page")page:Int,
        @Query("size")size:Int
    ): ResponseResult<VisitantPageList>

    /**
     * 保存访客登记
     * @return
     */
    @POST("guard-ums/api/v2/visitant/rs/save.api")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun saveVisitor(
        @Query("inviterUserId")inviterUserId:Long,
        @Query("communityId")communityId:Long,
        @Query("mobile")mobile:String,//手机号
        @Query("realName")realName:String,  //姓名
        @Query("visitTime")visitTime:String,  //来访日期
        @Query("visitNote")visitNote:String   //备注
    ): ResponseResult<VisitantResult>


    /**
     *查看访客信息
     * @return
     */
    @POST("guard-ums/api/v2/visitant/find.api")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun findVisitorInfo(
        @Query("visitantId")visitantId:Long
    ): ResponseResult<Visitant>



}
