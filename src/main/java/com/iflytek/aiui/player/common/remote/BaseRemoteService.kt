/*
 * Both request builders merge the common parameters and the given ones into a single form body or
 * query string, rewrite the URL through RetrofitHelper.backendUrl, and pass the request to call.
 * call checks the parameters, sends the request on one shared OkHttpClient and sends the outcome
 * through deliver. The main-thread Handler and the two log flags are shared by every request an
 * instance makes.
 */
package com.iflytek.aiui.player.common.remote

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.iflytek.aiui.player.common.data.CommonRequestParams
import com.miretix.libcommon.net.RetrofitHelper
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * Calls a remote service whose answers are JSON objects {code, msg, data, ...}: code 0 hands the
 * whole body to success, any other code (or no answer) calls failure with the code and msg. Each
 * request carries the common parameters and the given ones; results arrive on the main thread
 * unless onMain is false (then on OkHttp's thread, for callers that wait on a latch).
 */
open class BaseRemoteService(params: CommonRequestParams) {
    open var host = ""

    val baseUrl: String get() = host

    /**
     * JvmName gives the getter the Java name commonParams, so it does not clash with the
     * getCommonParams function below; mHandler is renamed in the same way.
     */
    @get:JvmName("commonParams")
    val commonParams = params

    fun getCommonParams() = commonParams

    @get:JvmName("mHandler")
    val mHandler = Handler(Looper.getMainLooper())

    fun getMHandler() = mHandler

    private val client = OkHttpClient()
    private var debug = false
    private var logging = false

    fun setDebug(isDebug: Boolean) {
        debug = isDebug
    }

    fun logInterceptor(enable: Boolean) {
        logging = enable
    }

    fun invokePost(
        url: String,
        commonParams: CommonRequestParams,
        kwParams: List<Pair<String, Any?>>?,
        success: (String) -> Unit,
        failure: (Int, String) -> Unit,
        onMain: Boolean = true
    ) {
        // Common parameters come first, then kwParams, where null counts as empty; a key present
        // in both is sent twice rather than replaced.
        val form = FormBody.Builder()
        (commonParams.params.toList() + kwParams.orEmpty()).forEach { form.add(it.first, it.second.toString()) }
        call(commonParams, Request.Builder().url(RetrofitHelper.backendUrl(url)).post(form.build()), success, failure, onMain)
    }

    fun invokeGet(
        url: String,
        commonParams: CommonRequestParams,
        kwParams: List<Pair<String, Any?>>?,
        success: (String) -> Unit,
        failure: (Int, String) -> Unit,
        onMain: Boolean = true
    ) {
        val builder = HttpUrl.get(RetrofitHelper.backendUrl(url)).newBuilder()
        (commonParams.params.toList() + kwParams.orEmpty()).forEach { builder.addQueryParameter(it.first, it.second.toString()) }
        call(commonParams, Request.Builder().url(builder.build()), success, failure, onMain)
    }

    open fun destroy() {
        // Drops only deliveries already queued; requests still in flight post their results when
        // they finish.
        mHandler.removeCallbacksAndMessages(null)
    }

    private fun call(
        params: CommonRequestParams,
        request: Request.Builder,
        success: (String) -> Unit,
        failure: (Int, String) -> Unit,
        onMain: Boolean
    ) {
        // Invalid parameters never reach the network and fail with code 10001, still delivered the
        // way onMain asks.
        if (!params.isValid()) {
            deliver(onMain) { failure(10001, "invalid common parameters") }
            return
        }
        client.newCall(request.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (debug) Log.e(TAG, "${call.request().url()} failed", e)
                deliver(onMain) { failure(-1, e.message ?: "") }
            }

            override fun onResponse(call: Call, response: Response) {
                // A body that cannot be read goes through onFailure, so it ends as code -1 like a
                // network error.
                val body = try { response.body()?.string() ?: "" } catch (e: IOException) { onFailure(call, e); return }
                if (logging) Log.d(TAG, "${call.request().url()} -> $body")
                val json = runCatching { JSONObject(body) }.getOrNull()
                // For example, {"code":0} gives success with the whole body, {"code":5,"msg":"x"}
                // gives failure(5, "x"), JSON without code gives -1, and a body that is not a JSON
                // object gives failure(-1, body).
                val code = json?.optInt("code", -1) ?: -1
                deliver(onMain) { if (code == 0) success(body) else failure(code, json?.optString("msg") ?: body) }
            }
        })
    }

    private fun deliver(onMain: Boolean, block: () -> Unit) {
        // With onMain false the block runs at once on the current thread: OkHttp's thread for
        // responses, but the caller's own thread for the 10001 case.
        if (onMain) mHandler.post(block) else block()
    }

    companion object {
        private const val TAG = "BaseRemoteService"
    }
}
