/*
 * Retrofit calls that list, delete and add crowd users, passing every value as a URL query
 * parameter and returning OldResponseResult.
 */
package com.miretix.module_user.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.module_user.bean.childlist
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface IChildApi {

    @GET("middle-ums/crowdUser/queryCrowdUserList")
    suspend fun getchildlist(@Query("crowdId") crowdId: Long?): OldResponseResult<childlist>

    @DELETE("middle-ums/crowdUser/del")
    suspend fun delChild(@Query("crowdId") crowdId: Long?,@Query("userId") userId: Long?): OldResponseResult<String>

    /**
     * Although this is a POST, it sends no body. remark and username travel in the query string,
     * and Retrofit omits any of them passed as null.
     */
    @POST("middle-ums/crowdUser/v2/add")
    suspend fun addChild(@Query("crowdId") crowdId: Long?,@Query("remark") remark: String?,@Query("username") username: String?): OldResponseResult<String>

}
