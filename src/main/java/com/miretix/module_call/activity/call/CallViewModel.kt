/*
 * Connects the call screen to the process-wide CallManger. It starts login, logout and camera
 * switching, and reports login state through isLogin, which is set at construction and then
 * updated by the login callback. It also opens the "/Call/Video" route, passing the callee as a
 * Gson-encoded CallInfo list. startService restarts a service by class, stopping it first when the
 * running-services list already contains it.
 */
package com.miretix.module_call.activity.call

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.ICallLoginCallBack
import com.miretix.module_call.call.manger.CallManger
import com.elvishew.xlog.XLog
import com.google.gson.Gson

class CallViewModel : BaseViewModel() {

    /**
     * postValue is used in both the callback and init because it may be called off the main
     * thread. Observers receive the value later on the main thread.
     */
    var isLogin: MutableLiveData<Boolean> = MutableLiveData()

    private val mJson = Gson()

    // 登录回调
    private val mLoginCallBack = object : ICallLoginCallBack {
        override fun onLogin(result: Boolean, reason: Int) {
            XLog.i("登录回调：$result ,$reason")
            // A failed login (result false) posts nothing, so isLogin keeps its previous value.
            if (result) {
                isLogin.postValue(true)
            }
        }

        override fun onLogout(reason: Int) {
            XLog.i("登出回调：$reason")
            isLogin.postValue(false)
        }

        override fun onStateChange(state: Int, oldState: Int) {
            // The message prints the new state first and the old state second.
            XLog.i("状态回调：$state -> $oldState")

        }
    }

    private val mCallManger: CallManger = CallManger.getInstance()

    init {
        // Seeds the LiveData from the manager so that a session that already exists shows as
        // logged in when the screen opens.
        isLogin.postValue(mCallManger.isLogin())
    }


    fun login(id: String, name: String) {
        mCallManger.login(id, name, null)
        // The callback is added after login is started, and it is added again on every call to
        // login.
        mCallManger.addLoginCallback(mLoginCallBack)
    }

    fun logout() {
        mCallManger.signOut()
    }


    fun toCallVideoActivity(callId: String, name: String) {
        val callList = ArrayList<CallInfo>()
        callList.add(
            CallInfo(
                callId, name,
                null, 1, 0, HashMap(), 0, 0
            )
        )
        // With an empty callId the list is built but nothing happens, and the caller gets no
        // feedback.
        if (callId.length > 0) {
            ARouter.getInstance().build("/Call/Video")
                .withInt("ViewOrientation", 1)
                .withInt("CallInfoDirection", 2)
                .withString(
                    "CallOutInfoList",
                    mJson.toJson(callList)
                )
                .navigation()
        }

    }


    fun startService(
        cx: Context, cl: Class<*>
    ) {
        val intent = Intent(cx, cl)
        val name: String = cl.getName()
        // When a service of this class is found running it is stopped first, so the start below
        // begins it again.
        if (isServiceRunning(cx, name)) {
            cx.stopService(intent)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, startForegroundService requires the started service to call
            // startForeground within a short time limit.
            cx.startForegroundService(intent)
        } else {
            cx.startService(intent)
        }
    }

    private fun isServiceRunning(mContext: Context, className: String): Boolean {
        var isRunning = false
        val activityManager =
            mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Looks at no more than 200 entries. From API 26 this call returns only the caller's own
        // services.
        val servicesList = activityManager.getRunningServices(200)
        val l = servicesList.iterator()
        // The loop never breaks early, so the result is true if any entry's class name matches
        // exactly.
        while (l.hasNext()) {
            val si: ActivityManager.RunningServiceInfo = l.next()
            if (className == si.service.className) {
                isRunning = true
            }
        }
        return isRunning
    }

    fun switchCamera() {
        mCallManger.mCall.switchCamera(null)
    }

}
