/*
 * Posts a caller-built body to the user update path and returns the reply as
 * OldResponseResult<String>.
 */
package com.miretix.robotmanager.net

import com.miretix.libcommon.net.OldResponseResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface IUserService {

    @POST("middle-ums/user/updateUser")
    suspend fun editchild(@Body body: RequestBody): OldResponseResult<String>
}
