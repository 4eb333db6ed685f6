package com.miretix.libcommon.net

import android.app.Application
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretix.libcommon.net.interceptor.OtherHeadInterceptor
import com.miretix.libcommon.net.interceptor.TokenHeadInterceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Makes the Retrofit services. Each base URL gets one Retrofit, whose client adds the token
 * headers (TokenHeadInterceptor; OtherHeadInterceptor for ApkType.OTHER) and whose responses go
 * through MyGsonResponseBodyConverter.
 *
 * The system property [BACKEND] (e.g. "http://127.0.0.1:8090/") points every base URL at one
 * server: "https://host/path/" becomes "<backend>host/path/". Unset, the URLs stay as given.
 */
object RetrofitHelper {

    const val BACKEND = "robotmanager.backend"

    private lateinit var application: Application
    private val retrofits = HashMap<String, Retrofit>()
    private val gson = Gson()

    fun retrofitInit(application: Application) {
        this.application = application
    }

    fun <T> getService(baseUrl: String, service: Class<T>, apkType: ApkType = ApkType.LANDLORD): T {
        val url = backendUrl(baseUrl)
        val retrofit = synchronized(retrofits) {
            retrofits.getOrPut("$apkType $url") {
                val client = OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(if (apkType == ApkType.OTHER) OtherHeadInterceptor() else TokenHeadInterceptor(application))
                    .build()
                Retrofit.Builder().baseUrl(url).client(client).addConverterFactory(GsonConverterFactory).build()
            }
        }
        return retrofit.create(service)
    }

    /** The URL as the backend setting points it; unchanged when the setting is unset. */
    fun backendUrl(url: String): String {
        val backend = System.getProperty(BACKEND)
        if (backend.isNullOrEmpty()) return url
        val rest = url.substringAfter("://")
        return backend.trimEnd('/') + "/" + rest
    }

    private object GsonConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> =
            MyGsonResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

        override fun requestBodyConverter(type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, RequestBody> =
            Converter<Any, RequestBody> { RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), gson.toJson(it, type)) }
    }
}
