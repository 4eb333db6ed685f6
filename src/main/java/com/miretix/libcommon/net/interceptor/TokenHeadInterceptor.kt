/*
 * OkHttp interceptor that copies each outgoing request, sets version-code, device id and bearer
 * Authorization headers, then proceeds with the rebuilt request.
 */
package com.miretix.libcommon.net.interceptor

import android.content.Context
import com.miretix.libcommon.utils.APKVersionInfoUtils
import com.miretix.libcommon.utils.SharedPreferencesUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenHeadInterceptor(val context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var builder: Request.Builder = chain.request().newBuilder()
        // header() replaces any existing value of the same name; the code is 0 when the package
        // lookup fails.
        builder.header("v-code", APKVersionInfoUtils.getVersionCode(context).toString())
        builder.header("deviceId", SharedPreferencesUtils.DEVICE_ID)
        builder.header("Authorization", "Bearer " + SharedPreferencesUtils.TOKEN)
        return chain.proceed(builder.build())
    }
}
