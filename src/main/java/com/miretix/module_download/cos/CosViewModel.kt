/*
 * Fetches a credential bean through a blocking Retrofit call, mapping failures and codes other
 * than 1000 to null.
 */
package com.miretix.module_download.cos

import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.module_download.net.ICosApi
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import retrofit2.Call

class CosViewModel {
    private val mApiCos = RetrofitHelper.getService("https://api.example/", ICosApi::class.java)

    /**
     * Blocks the calling thread; an exception becomes a code-0 result holding its message instead
     * of propagating.
     */
    private fun callExecute(call: Call<ResponseResult<Any>>): ResponseResult<*>? {
        return try {
            call.execute().body()
        } catch (e: Exception) {
            XLog.e("ApiCaller - request error$e")
            ResponseResult<Any>(0, e.message)
        }
    }

    fun getCosCredential(): CosCredentialBean? {
        val result = callExecute(mApiCos.getCosCredential(bunketType.medicalGuard.s)) //固定使用 medicalGuard
        return if (result != null && result.code == 1000) {
            // Re-serializes the untyped data, then parses it as CosCredentialBean.
            Gson().fromJson(Gson().toJson(result.data), CosCredentialBean::class.java)
        } else null
    }
}
