/*
 * Runs suspend network calls on the IO dispatcher for three response shapes and turns any thrown
 * exception into an error result, so callers get a value rather than the exception. apiCall maps
 * exceptions through ApiException.build to a coded ResponseResult, oldApiCall builds an
 * OldResponseResult with a string msgCode, and YDKApiCall returns a YDKResponseResult with code 0.
 * apiCall and oldApiCall then check the result for the auth-invalid code 401. If they find it,
 * they cancel the surrounding scope and open the NeedLogin route with a new-task flag.
 */
package com.miretix.libcommon.net

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import org.apache.http.conn.ConnectTimeoutException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ApiCall {

    suspend fun <T> apiCall(call: suspend CoroutineScope.() -> ResponseResult<T>): ResponseResult<T> {
        return withContext(Dispatchers.IO) {
            try {
                call()
            } catch (e: Exception) {
                XLog.e("ApiCaller - request error", e)
                ApiException.build(e).toResponse()
            }.apply {
                // A 401 in either the numeric code or the string msgCode of the result triggers
                // the redirect.
                if (code == ApiException.CODE_AUTH_INVALID || msgCode == ApiException.CODE_AUTH_INVALID.toString()) {
                    XLog.e("ApiCaller - request auth invalid")
                    // Cancels the job of this withContext block; the navigation below still runs
                    // because cancellation is cooperative and nothing suspends in between.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
            }
        }
    }

    suspend fun <T> oldApiCall(call: suspend CoroutineScope.() -> OldResponseResult<T>): OldResponseResult<T> {
        return withContext(Dispatchers.IO) {
            try {
                call()
            } catch (e: JSONException) {
                XLog.e("ApiCaller - jsonException", e)
                // Parse failures here become the string code of 5000 with an empty description,
                // unlike apiCall, which reports them as 4010.
                OldResponseResult(ApiException.CODE_SERVER_ERROR.toString(), "")
            } catch (e: JsonParseException) {
                XLog.e("ApiCaller - jsonException", e)
                OldResponseResult(ApiException.CODE_SERVER_ERROR.toString(), "")
            } catch (e: Exception) {
                XLog.e("ApiCaller - request error", e)
                // Any other failure yields msgCode "1000" with the exception message as the
                // description.
                OldResponseResult("1000", e.message)
            }.apply {
                if (msgCode == ApiException.CODE_AUTH_INVALID.toString()) {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
            }
        }
    }

    suspend fun <T> YDKApiCall(call: suspend CoroutineScope.() -> YDKResponseResult<T>): YDKResponseResult<T> {
        return withContext(Dispatchers.IO) {
            try {
                call()
            } catch (e: Exception) {
                XLog.e("ApiCaller - request error", e)
                // No auth check in this variant; every failure becomes code 0 with the exception
                // message.
                YDKResponseResult(0, e.message)
            }
        }
    }

    /**
     * Carries an int code and a message shown to users; build classifies a throwable and
     * toResponse wraps it as a ResponseResult.
     */
    class ApiException(
        private val code: Int,
        override val message: String?,
        override val cause: Throwable? = null
    ) : RuntimeException(message, cause) {

        fun <T> toResponse() = ResponseResult<T>(code, message)

        companion object {
            const val CODE_TIMEOUT = 4080
            const val CODE_AUTH_INVALID = 401
            const val CODE_SERVER_ERROR = 5000
            const val CODE_NET_ERROR = 4000
            const val CODE_JSON_PARSE_ERROR = 4010

            // Branch order matters: SocketTimeoutException, UnknownHostException and
            // ConnectTimeoutException are IOException subclasses and are matched first, so a
            // SocketTimeoutException gets 4080 rather than 4000.
            fun build(e: Throwable): ApiException {
                return when (e) {
                    is HttpException -> ApiException(CODE_NET_ERROR, "网络异常(${e.code()},${e.message()})")
                    is UnknownHostException -> ApiException(CODE_NET_ERROR, "网络连接失败，请检查后再试")
                    is ConnectTimeoutException, is SocketTimeoutException -> ApiException(
                        CODE_TIMEOUT,
                        "请求超时，请稍后再试"
                    )
                    is IOException -> ApiException(CODE_NET_ERROR, "网络异常(${e.message})")
                    is JsonParseException, is JSONException -> ApiException(CODE_JSON_PARSE_ERROR, "数据解析错误，请稍后再试")
                    else -> ApiException(CODE_SERVER_ERROR, "系统错误(${e.message})")
                }
            }
        }
    }
}
