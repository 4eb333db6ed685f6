/*
 * Retrofit calls that add, update, fetch and delete urgent contacts, plus a call that requests a
 * phone verification code. Add and update use the same path and differ only by POST versus PUT.
 */
package com.miretix.module_user.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.module_user.bean.UrgentContacts
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * 用户模块
 */
interface IContactApi {

    /**
     * The body is built entirely by the caller, and the same body shape presumably serves the PUT
     * below.
     */
    @POST("middle-ums/urgentContacts")
    suspend fun addUrgentContacts(@Body body: RequestBody): OldResponseResult<Any>

    @PUT("middle-ums/urgentContacts")
    suspend fun updateUrgentContacts(@Body body: RequestBody): OldResponseResult<Any>

    /**
     * The GET sends no body, so the form content type header carries nothing. crowdId goes in the
     * query and is dropped when null.
     */
    @GET("middle-ums/urgentContacts/getByCrowdId")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getUrgentContactsByCrowdId(@Query("crowdId")crowdId: Long?): OldResponseResult<List<UrgentContacts>>

    /**
     * Deletion is keyed by urgentContactsId, a non-null Long, rather than by crowdId.
     */
    @DELETE("middle-ums/urgentContacts")
    suspend fun deleteUrgentContacts(@Query("urgentContactsId")urgentContactsId: Long): OldResponseResult<Any>

    /**
     * 获取验证码
     */
    @POST("middle-ums/user/sendAuthCode")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun postPhoneCode(@Query("phone")phone: String?, @Query("type")type: Int): OldResponseResult<Any>
}
