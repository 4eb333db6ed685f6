/*
 * Asks a remote update service whether a newer APK exists and decides whether to tell the
 * registered callback, and can show a download dialog on a thread of its own. One shared instance
 * holds the context, theme, download type and listeners, so `init` must run before `checkUpdate`,
 * which dereferences `mContext` and reads stored preferences. The request runs on the IO
 * dispatcher. The reply code then picks the path: 1000 offers the update, 2000 reports that there
 * is none. `MyThread` runs its own Looper until its dialog is dismissed.
 */
package com.miretix.module_download

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.utils.APKVersionInfoUtils
import com.miretix.module_download.bean.DownloadType
import com.miretix.module_download.bean.ThemeType
import com.miretix.module_download.bean.apkResponse
import com.miretix.module_download.net.IServiceApiUpdate
import com.miretix.module_download.utils.SharedPreferencesUtils
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateUtils private constructor() {
    companion object {
        const val TAG = "UpdateUtils"
        /**
         * The getter builds the instance on first read. It is read only inside the synchronized
         * `get()`, so creation happens under that lock.
         */
        private var instance: UpdateUtils? = null
            get() {
                if (field == null) {
                    field = UpdateUtils()
                }
                return field
            }

        @Synchronized
        fun get(): UpdateUtils {
            return instance!!
        }
    }

    fun init(context: Context, themetype: ThemeType = ThemeType.BLUE, downloadtype: DownloadType = DownloadType.FRONT) {
        this.mContext = context
        themeType = themetype
        downType = downloadtype
        SharedPreferencesUtils.init(context)
    }

    /**
     * This is a computed property, so `getService` is called again on every access.
     */
    val mApiAuth get() = RetrofitHelper.getService("https://update-api.example/", IServiceApiUpdate::class.java) as IServiceApiUpdate
    val mApiCall = ApiCall()
    var themeType = ThemeType.BLUE
    var downType = DownloadType.FRONT
    var mContext: Context? = null

    interface UpdateCallback {
        fun onUpdate(date: apkResponse)
        fun NoUpdate()
    }

    var onUpdateCallback: UpdateCallback? = null

    private var downListener: DownListener? = null

    fun setDownListener(pushback: DownListener) {
        downListener = pushback
    }

    fun getDownListener(): DownListener? {
        return downListener
    }

    fun setUpdateCallback(onCallback: UpdateCallback) {
        onUpdateCallback = onCallback
    }

    fun getUpdateCallback(): UpdateCallback? {
        return onUpdateCallback
    }

    fun removeAllUpdateCallback() {
        onUpdateCallback = null
    }

    fun checkUpdate(apkType: String, deviceId: String, username: String, isToast: Boolean = false) {
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mApiAuth.getUpdate(
                        apkType,
                        APKVersionInfoUtils.getVersionCode(mContext!!),
                        deviceId,
                        username
                    )
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    // A thrown request error becomes a response object, so the code checks below
                    // see an error code instead of an exception.
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                //登录失效时跳转到登录页
                if (response.code == 401 || response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    // This cancels the launched coroutine, so `withContext` throws on return and
                    // the result checks are skipped. The navigation on the next line still runs.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }

            XLog.i("UpdateUtils:请求结果: $result")
            // With code 1000 and no data, nothing is reported.
            if (result.code == 1000) {
                result.data?.let {
                    if (it.forceUpdate) {
                        onUpdateCallback?.onUpdate(it)
                    } else {
                        // A stored time of 0 or less means no time was saved, and the callback is
                        // told at once. Otherwise a time saved two days ago gives 172,800,000 ms,
                        // which is under the 259,200,000 ms limit, so the prompt is suppressed.
                        val currentTime = SharedPreferencesUtils.UPDATECURRENTTIME
                        Log.e(TAG, currentTime.toString())
                        if (currentTime > 0) {
                            if (System.currentTimeMillis() - currentTime < 1000 * 60 * 60 * 24 * 3) {
                                Log.e(TAG, "三天内不再提示")
                                // This returns from the whole coroutine, so neither callback
                                // fires.
                                return@launch
                            }
                        }
                        onUpdateCallback?.onUpdate(it)
                    }
                }
            } else {
                if (result.code == 2000) {
                    // Without `isToast`, a "no update" reply stays silent.
                    if (isToast) {
                        onUpdateCallback?.NoUpdate()
                    }
                }
            }
        }
    }

    //在独立的Looper线程中显示下载对话框
    class MyThread(val context: Context, val data: apkResponse) : Thread() {

        var destFileDir: String? = null
        var mUpdateDialog: Dialog? = null

        init {
            // This is null when external storage is unavailable.
            destFileDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
        }

        override fun run() {
            if (isInterrupted) {
                return
            }
            // `prepare` must come before `Handler()`, which binds to this thread's Looper.
            // `loop()` then blocks until the Looper quits.
            Looper.prepare()
            val handler = Handler()
            handler.post { dialogShow() }
            Looper.loop()
        }

        fun dialogShow() {
            if (mUpdateDialog == null) {
                // The dialog is built once, on this thread, with the singleton's current theme.
                // Its dismiss listener ends the loop.
                mUpdateDialog = DownDialog(context, data, get().themeType)
                mUpdateDialog?.setOnDismissListener { stopLooper() }
            }
            mUpdateDialog?.show()
        }

        fun stopLooper() {
            if (Looper.myLooper() != null) {
                // `quitSafely` lets messages already due run before `loop()` returns and the
                // thread ends.
                Looper.myLooper()!!.quitSafely()
            }
        }
    }

    /**
     * Only the update callback is cleared here; the download listener stays set.
     */
    fun onDestory() {
        removeAllUpdateCallback()
    }
}
