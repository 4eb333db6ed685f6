/*
 * A single Retrofit POST that submits a feedback body built by the caller; the body parameter is
 * nullable.
 */
package com.miretix.module_user.net

import com.miretix.libcommon.net.OldResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface IFeedBackApi {
    @POST("middle-ums/api/umsFeedbackLog")
    suspend fun updateFeedback(@Body body: RequestBody?): OldResponseResult<String>
}
