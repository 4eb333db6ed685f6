/*
 * Declares the Retrofit endpoints of the device HTTP API used for door control, person records and
 * face registration. Every method is a POST with a form-urlencoded header, but all arguments are
 * sent as URL query parameters because they use @Query rather than @Field. Each method returns an
 * unexecuted Call whose body deserialises into YDKResponseResult<Any>, leaving the caller to
 * choose synchronous or asynchronous execution.
 */
package com.miretix.module_mqtt.net

import com.miretix.libcommon.net.YDKResponseResult

import retrofit2.Call
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface IYDKService {

    @POST("device/openDoorControl")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun openDoorControl(@Query("pass") pass: String): Call<YDKResponseResult<Any>>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, discarding any
     * path in the base URL. The other endpoints are resolved relative to the base URL.
     */
    @POST("/getDeviceKey")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun getDeviceKey(): Call<YDKResponseResult<Any>>

    @POST("person/create")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun personRegister(@Query("pass") pass: String, @Query("person") person: String): Call<YDKResponseResult<Any>>

    @POST("person/update")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun personUpdate(@Query("pass") pass: String, @Query("person") person: String): Call<YDKResponseResult<Any>>

    /**
     * When the caller omits id, the literal string "-1" is sent as the id query parameter.
     */
    @POST("person/find")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun personFind(@Query("pass") pass: String, @Query("id") id: String = "-1"): Call<YDKResponseResult<Any>>

    /**
     * The same "-1" default applies to id here when it is omitted.
     */
    @POST("person/delete")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun personDelete(@Query("pass") pass: String, @Query("id") id: String = "-1"): Call<YDKResponseResult<Any>>
    /**
     * The image goes as an already-encoded string in the imgBase64 query parameter.
     * isSendRegisterCallback is passed through as a string, not a boolean.
     */
    @POST("face/create")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun faceCreateByBase64(
        @Query("pass") pass: String,
        @Query("personId") personId: String,
        @Query("faceId") faceId: String,
        @Query("imgBase64") imgBase64: String,
        @Query("isSendRegisterCallback") isSendRegisterCallback: String
    ): Call<YDKResponseResult<Any>>

    @POST("face/update")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun faceUpdate(
        @Query("pass") pass: String,
        @Query("personId") personId: String,
        @Query("faceId") faceId: String,
        @Query("imgBase64") imgBase64: String,
        @Query("isSendRegisterCallback") isSendRegisterCallback: String
    ): Call<YDKResponseResult<Any>>

    @POST("face/deletePerson")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun faceDelete(@Query("pass") pass: String, @Query("personId") personId: String): Call<YDKResponseResult<Any>>

    /**
     * Unlike faceCreateByBase64, this endpoint receives the image as a URL string as given and
     * takes no callback flag.
     */
    @POST("face/createByUrl")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun faceCreateByUrl(
        @Query("pass") pass: String,
        @Query("personId") personId: String,
        @Query("faceId") faceId: String,
        @Query("imgUrl") imgUrl: String
    ): Call<YDKResponseResult<Any>>
}
