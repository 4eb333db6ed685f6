/*
 * Declares the Retrofit suspend calls for the first version of door unlocking. They cover door
 * control for a person, that person's authorised door list, paged messages, and manager-level
 * control and listing of community doors. Every call is a POST whose arguments travel as URL query
 * parameters, even though the header declares a form-urlencoded body.
 */
package com.miretix.module_unlock.net

import com.miretix.libcommon.net.ResponseResult
import com.miretix.module_unlock.bean.CommunityDoorList
import com.miretix.module_unlock.bean.DoorList
import com.miretix.module_unlock.bean.MessageV2

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IUnlockService {
	/**
	 * Retrofit repeats the doorIndexCodes query key once for each array element, so one call can
	 * target several doors with the same control type.
	 */
	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("guard-pke/api/v1/door/control.api")
	suspend fun control(@Query("doorIndexCodes") doorIndexCodes: Array<String>, @Query("controlType") controlType: Int, @Query("personId") personId: String): ResponseResult<Any>

	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("guard-pke/api/v1/door/auth-list.api")
	suspend fun authList(@Query("personId") personId: String): ResponseResult<DoorList>

	/**
	 * The receiver is a user id, and results are paged by pageIndex and pageSize and filtered by
	 * the integer type.
	 */
	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("guard-pke/api/v1/message/getMessageList.api")
	suspend fun getMessageList(@Query("receiver") userId: String,
							   @Query("type")type:Int,
							   @Query("pageIndex") pageIndex: Int, @Query("pageSize")pageSize: Int): ResponseResult<List<MessageV2>>

	/**
	 * Works like control, but identifies the caller by a numeric manager id instead of a person
	 * id.
	 */
	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("guard-pke/api/v1/community-door/control.api")
	suspend fun managerControl(@Query("doorIndexCodes") doorIndexCodes: Array<String>, @Query("controlType") controlType: Int, @Query("managerId") managerId: Long): ResponseResult<Any>

	/**
	 * Lists doors by community id rather than by person, unlike authList.
	 */
	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("guard-pke/api/v1/community-door/list.api")
	suspend fun communityDoorList(@Query("communityId") communityId: Long) : ResponseResult<CommunityDoorList>
}
