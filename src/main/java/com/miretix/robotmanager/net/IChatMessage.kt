/*
 * Retrofit suspend calls for chat messages on the middle-ums service. Adding and resending take a
 * RequestBody built by the caller, who therefore chooses its content type. getChatMessage reads
 * one page of a user's messages for a device.
 */
package com.miretix.robotmanager.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.robotmanager.bean.MessageBean
import com.miretix.robotmanager.bean.Page

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IChatMessage {

    @POST("middle-ums/api/umsChatMessage")
    suspend fun addChatMessage(
        @Body requestBody: RequestBody
    ): OldResponseResult<MessageBean?>

    @POST("middle-ums/api/umsChatMessage/reSendChatMessage")
    suspend fun reSendChatMessage(
        @Body requestBody: RequestBody
    ): OldResponseResult<MessageBean?>

    /**
     * size and page have no defaults here, so every caller must choose both, unlike the family and
     * community lists.
     */
    @GET("middle-ums/api/umsChatMessage")
    suspend fun getChatMessage(
        @Query("userId") userId: Long,
        @Query("deviceId") deviceId: String,
        @Query("size") size: Int,
        @Query("page") page: Int
    ): OldResponseResult<Page<MessageBean>?>

}
