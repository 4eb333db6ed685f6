/*
 * OkHttp interceptor that passes each request down the chain unchanged and returns the resulting
 * response.
 */
package com.miretix.libcommon.net.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class OtherHeadInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
