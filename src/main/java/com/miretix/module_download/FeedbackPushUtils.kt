/*
 * Sends user feedback to a backend: `init` seeds a shared `FeedbackBean` with the app type,
 * `updateFiles` uploads a file through the COS manager and, if that returns a result, stores the
 * file name and path in the bean before posting it, and `updateFeedback` serializes the bean to
 * JSON and posts it. Callers use the single instance from `get()`, call `init` before sending and
 * register a listener with `addPushback`. Both sends run in `GlobalScope`, so `pushSuccess` and
 * `pushFailed` are called from a background coroutine rather than the caller's thread.
 */
package com.miretix.module_download

import android.content.Context

import com.miretix.libcommon.cos.BaseCosManager
import com.miretix.libcommon.cos.CosFileBean
import com.miretix.libcommon.cos.CosFolderType
import com.miretix.libcommon.cos.FileType
import com.miretix.libcommon.cos.FileUploadManager
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.module_download.bean.FeedbackBean
import com.miretix.module_download.net.IServiceApiUpdate
import com.elvishew.xlog.XLog
import com.google.gson.Gson

import java.io.File

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FeedbackPushUtils private constructor() {

    private val mApiAuth = RetrofitHelper.getService("https://feedback-api.example/", IServiceApiUpdate::class.java)

    var mContext: Context? = null
    var feedbean: FeedbackBean? = null

    /**
     * Read once when the singleton is built; if it is null, every `updateFiles` call reports
     * `pushFailed`.
     */
    private val mCosManager: BaseCosManager? = FileUploadManager.mCosManager

    companion object {
        const val TAG = "FeedbackPushUtils"

        private var instance: FeedbackPushUtils? = null
        private fun getInstance(): FeedbackPushUtils? {
            if (instance == null) {
                instance = FeedbackPushUtils()
            }
            return instance
        }

        /**
         * Synchronized so concurrent first calls create only one instance through the
         * unsynchronized `getInstance`.
         */
        @Synchronized
        fun get(): FeedbackPushUtils {
            return getInstance()!!
        }
    }

    /**
     * Replaces any earlier bean, so fields set by a previous upload are cleared.
     */
    fun init(context: Context, apkType: ApkType) {
        mContext = context
        feedbean = FeedbackBean(
            apkType.name, "", "",
            arrayListOf(), 0, "",
            "", "", false, "", ""
        )
    }

    /**
     * 构造图片，文件上传数据
     */
    fun generateUploadBody_File(files: File): RequestBody {
        // Builds a form with one part named "multipartFiles" that carries the whole file.
        return MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart(
                "multipartFiles",
                files.name,
                RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    files
                )
            ).build()
    }

    fun updateFiles(context: Context, files: File) {
        GlobalScope.launch {
            val cosFileBean = CosFileBean(
                if (BuildConfig.DEBUG) CosFolderType.TEST else
                    CosFolderType.PROD,
                FileType.Image,
                files.path
            )
            // A non-null result runs the `apply` block, which returns that result, so the `run`
            // fallback only runs when the manager or `updateSync` yields null.
            mCosManager?.updateSync(context, cosFileBean)
                ?.apply {
                    feedbean?.logName = files.name
                    feedbean?.logPath = cosFileBean.filePath
                    updateFeedback()
                }
                ?: kotlin.run {
                    pushback?.pushFailed()
                }
        }
    }

    /**
     * Holds only one listener; `addPushback` replaces the previous one.
     */
    var pushback: FeedbackInterface? = null
        private set

    fun addPushback(pushback: FeedbackInterface) {
        this.pushback = pushback
    }

    fun updateFeedback() {
        // The JSON is taken from the bean's state at call time, before the coroutine starts, so
        // later bean changes do not affect this request.
        var requestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(feedbean)
        )
        GlobalScope.launch {
            try {
                mApiAuth.updateFeedback(requestBody).apply {
                    XLog.i("FeedbackPushUtils:请求结果: $msgData")
                    // Only a `msgCode` of "0000" counts as success; any other code, and any
                    // exception below, reports `pushFailed`.
                    if (msgCode == "0000") pushback?.pushSuccess()
                    else pushback?.pushFailed()
                }
            } catch (e: Exception) {
                XLog.e("FeedbackPushUtils:请求异常: ${e.message}")
                pushback?.pushFailed()
            }
        }
    }
}
