/*
 * A Retrofit converter that reads the whole response body as a string, checks it for the
 * auth-invalid code, then parses it with the supplied Gson type adapter.
 */
package com.miretix.libcommon.net

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.IOException
import java.io.StringReader

class MyGsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {

    @Throws(IOException::class)
    override fun convert(value: ResponseBody): T {
        val jsonReader = gson.newJsonReader(value.charStream())
        // The body is buffered into a string so it can be parsed twice: once as OldResponseResult
        // in verify and once by the adapter.
        val json = value.string()
        try {
            this.verify(json)
            return adapter.read(gson.newJsonReader(StringReader(json)))
        } finally {
            // Closes the body whether verify or parsing throws.
            value.close()
        }
    }

    fun verify(json: String) {
        val myErrorResponse = gson.fromJson(json, OldResponseResult::class.java)
        // Only opens NeedLogin; it does not throw, so conversion still returns the parsed value.
        if (myErrorResponse.msgCode ==ApiCall.ApiException.CODE_AUTH_INVALID.toString()) {
            ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
        }
    }
}
