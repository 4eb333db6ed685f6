/*
 * Declares the second-version door calls, where a door is addressed by a single serial number
 * instead of index codes and listings are keyed by community id. They also look up one open-door
 * record by id and page a community's messages. Each is a Retrofit POST carrying its arguments as
 * query parameters.
 */
package com.miretix.module_unlock.net

import com.miretix.libcommon.net.ResponseResult
import com.miretix.module_unlock.bean.DoorV2List
import com.miretix.module_unlock.bean.MessageV2
import com.miretix.module_unlock.bean.OpenDoorInfo

import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IUnlockServiceV2 {
	/**
	 * Opens the door with serial sn for one user; the visitor green code is sent as a Long with
	 * it.
	 */
	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("guard-pke/api/v2/door/control.api")
	suspend fun control(
		@Query("sn") sn: String,@Query("userId") userId: String, @Query("visitorGreenCode") visitorGreenCode: Long
	): ResponseResult<Any>

	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("guard-pke/api/v2/record/findById.api")
	suspend fun getOpenDoorInfo(@Query("openDoorRecordId") openDoorRecordId: Long): ResponseResult<OpenDoorInfo>

	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("guard-pke/api/v2/door/auth-list.api")
	suspend fun authList(@Query("communityId") communityId: Long): ResponseResult<DoorV2List>

	/**
	 * Pages messages by pageIndex and pageSize; type and hasDanger are both sent as integers.
	 */
	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("guard-pke/api/v3/message/cm/getMessageList.api")
	suspend fun getMessageListV2(@Query("communityId") communityId: Long,
								 @Query("type")type:Int,
								 @Query("hasDanger")hasDanger:Int,
								 @Query("pageIndex") pageIndex: Int, @Query("pageSize")pageSize: Int): ResponseResult<List<MessageV2>>

	/**
	 * Manager variant of control: the user id is replaced by a numeric manager id, while sn and
	 * the visitor green code are kept.
	 */
	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("guard-pke/api/v2/community-door/control.api")
	suspend fun managerControl(@Query("sn") sn: String, @Query("managerId") managerId: Long, @Query("visitorGreenCode") visitorGreenCode: Long): ResponseResult<Any>

	/**
	 * Returns the same DoorV2List shape as authList for the same communityId key, but from the
	 * community-door path.
	 */
	@Headers("Content-Type: application/x-www-form-urlencoded")
	@POST("guard-pke/api/v2/community-door/list.api")
	suspend fun communityDoorList(@Query("communityId") communityId: Long) : ResponseResult<DoorV2List>

}
