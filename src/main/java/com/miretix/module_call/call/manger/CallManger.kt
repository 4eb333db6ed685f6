/*
 * Queues outgoing calls and dials them one at a time on a background thread through the `BaseCall`
 * in `mCall`, then relays that SDK's callbacks to registered state and message listeners. The
 * volatile `mCallState` flag is the shared gate. The dial thread and `onCallAdd` set it true, and
 * call removal, a dial error or `removeAllCall` set it false. The `call` overloads only enqueue
 * while it is false. `init` must run first, because it starts the dial thread and registers
 * `mVideoCallCallback` with the SDK. A countdown starts when an outgoing call is added, is
 * cancelled on connect or removal, and hangs up with reason 2 when it expires.
 */
package com.miretix.module_call.call.manger

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CountDownTimer
import com.miretix.module_call.bean.CallBean
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.BaseCall
import com.miretix.module_call.call.ICallLoginCallBack
import com.miretix.module_call.call.IVideoCallCallBack
import com.miretix.module_call.juphoon.JuphoonCall
import com.miretix.module_call.service.ForegroundService
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.LinkedBlockingQueue

/**
 * 呼叫管理者，只有待机状态时，才能拨出
 */
class CallManger private constructor() {

    /**
     * 当前呼叫状态，默认待机（false）
     */
    @Volatile
    private var mCallState = false

    /**
     * Assigned only in `init`, so reading it before `init` throws because it is `lateinit`.
     */
    private lateinit var mContext: Context

    /**
     * 呼叫队列，所有呼叫拨出都要先加入队列
     */
    private val mCallQueue = LinkedBlockingQueue<CallBean>()

    /**
     * 默认使用 Juphoon 呼叫
     */
    var mCall: BaseCall = JuphoonCall()

    /**
     * 呼叫超时时间，默认 20秒，范围 1秒-120秒
     */
    private var mCallTimeout = CALL_TIMEOUT

    /**
     * 呼叫超时计时器
     */
    private var mTimeoutCountDownTimer: CountDownTimer? = null

    /**
     * Dispatch iterates a snapshot of this set, so a listener may add or remove listeners inside a
     * callback; adding the same listener twice keeps one copy.
     */
    private val mCallStateCallbackList = CopyOnWriteArraySet<ICallStateCallback>()

    private val mCallMessageCallbackList = CopyOnWriteArraySet<ICallMessageCallback>()

    /**
     * 接收呼叫 SDK 的回调，并分发给外部回调
     */
    private val mVideoCallCallback = object : IVideoCallCallBack {

        // The busy flag is set for incoming calls too, so the `call` overloads reject new entries
        // during any call.
        override fun onCallAdd(callBean: CallBean) {
            mCallState = true

            // 当前是主叫状态才需要检测超时
            if (callBean.callDirection == 2) {
                // Direction 2 is the value the `call` overloads use when they build beans, so only
                // calls this class dialed are timed.
                startCountDown()
            }

            mCallStateCallbackList.forEach {
                it.onCallAdd(callBean)
            }
        }

        override fun onCallUpdate(callBean: CallBean) {
            // State 3 is connected. The queue is cleared and the timer cancelled once, whether or
            // not callbacks are registered, and the call state stays busy.
            if(callBean.callState == 3){
                // 已接通，清空呼叫队列
                mCallQueue.clear()
                // 取消超时倒计时
                mTimeoutCountDownTimer?.cancel()
            }
            // Each listener receives `onCallStateUpdate` before `onCallAnswer`, and the next
            // listener starts only after both.
            mCallStateCallbackList.forEach {
                it.onCallStateUpdate(callBean)

                if(callBean.callState == 3){
                    it.onCallAnswer(callBean)
                }

            }
        }

        override fun onCallRemove(callBean: CallBean, reason: Int, description: String?) {
            mCallStateCallbackList.forEach {
                // `isNext` is read before the flag is cleared. It is true when queued entries
                // remain, and the dial thread takes the next one as soon as `mCallState` becomes
                // false below.
                it.onCallTerm(callBean, reason, !mCallQueue.isEmpty())
            }
            mTimeoutCountDownTimer?.cancel()
            mCallState = false
        }

        override fun onCallMessage(callBean: CallBean, type: String, message: String) {
            mCallMessageCallbackList.forEach {
                it.onMessage(callBean, type, message)
            }
        }

        override fun onCallMissed(callBean: CallBean) {
            // `ICallStateCallback.onCallMissed` has an empty default body, so listeners that don't
            // override it ignore missed calls.
            super.onCallMissed(callBean)
            mCallStateCallbackList.forEach {
                it.onCallMissed(callBean)
            }
        }

    }

    /**
     * 开启呼叫线程
     */
    private val mCallThread = Thread {

        while (true) {
            // 如果当前没有通话中，则呼叫队列中的数据
            if (!mCallState) {
                // 当队列中没有呼叫的人员时，就切换状态为 false
                if (mCallQueue.isEmpty()) {
                    changeCallState(false)
                }

                // take() blocks this thread until an entry is queued. The state is set to true
                // before dialing, so call() rejects new entries until the SDK reports the call
                // removed or dialing fails.
                val callBean = mCallQueue.take()
                changeCallState(true)
                try {
                    // Types 1, 2 and 3 pick video, voice and monitor dialing. Any other type
                    // resets the flag so the loop goes straight on to the next queued entry.
                    when (callBean.callOutInfo.callType) {
                        1 -> {
                            mCall.callVideo(callBean)
                        }
                        2 -> {
                            mCall.callVoice(callBean)
                        }
                        3 -> {
                            mCall.callMonitor(callBean)
                        }
                        else -> {
                            changeCallState(false)
                            mCallStateCallbackList.forEach {
                                it?.onError(callBean, "错误的呼叫类型")
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Clearing the flag lets the loop continue. For example, with three queued
                    // entries where the first throws, listeners get `onError` for the first and
                    // the second is dialed right away.
                    changeCallState(false)
                    mCallStateCallbackList.forEach {
                        it?.onError(callBean, "呼叫时遇到了错误: ${e.message}")
                    }
                }
            }

        }
    }

    /**
     * 开启超时时间
     */
    private fun startCountDown() : Boolean {
        // 先取消计时器
        mTimeoutCountDownTimer?.cancel()

        // 超时时间在 1秒-120秒 范围内才开启计时
        if (mCallTimeout in 1000L..120000L) {
            // Only timeouts from 1000 to 120000 ms start a timer. The default 20000 calls
            // `termByReason(2, null)` after 20 s, while 500 or 0 start no timer and return false.
            val timer: CountDownTimer
            try {
                timer = object : CountDownTimer(mCallTimeout, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        // 超时挂断
                        mCall.termByReason(2, null)
                    }
                }
                mTimeoutCountDownTimer = timer
            } catch (e: Exception) {
                e.printStackTrace()
                return false
            }
            timer.start()
            return true
        }
        return false
    }

    fun init(
        context: Context,
        isStartService: Boolean = false,
        selectCarme: Int? = 0,
        appType: Int = 0
    ) {
        mContext = context

        // `isAlive` keeps a repeated `init` from starting the thread a second time; `create` and
        // callback registration still run on every call.
        if (!mCallThread.isAlive) {
            mCallThread.start()
        }

        if (isStartService) {
            // 启动前台服务
            startService(context, ForegroundService::class.java)
        }
        mCall.create(mContext, selectCarme)
        mCall.addVideoCallbackList(mVideoCallCallback)
    }

    /**
     * 服务已在运行则停止，否则启动；API 26(Android 8) 及以上以前台服务方式启动
     */
    private fun startService(cx: Context, cl: Class<out Any?>) {
        val intent = Intent(cx, cl)

        val className = cl.name

        // This toggles the service: calling `init` with `isStartService` true while the service is
        // already running stops it.
        if (isServiceRunning(cx, className)) {
            cx.stopService(intent)
        } else if (Build.VERSION.SDK_INT >= 26) {
            cx.startForegroundService(intent)
        } else {
            cx.startService(intent)
        }
    }

    /**
     * 当前服务是否正在运行
     */
    private fun isServiceRunning(mContext: Context, className: String): Boolean {
        var isRunning = false
        val activityManager = mContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans at most 200 running services and matches by fully qualified class name. From API
        // 26 this call reports the app's own services, which is enough for this check.
        val serviceList = activityManager
            .getRunningServices(200)
        if (serviceList.size <= 0) {
            return false
        }
        for (i in serviceList.indices) {
            if (serviceList[i].service.className == className) {
                isRunning = true
                break
            }
        }
        return isRunning
    }

    fun isLogin() = mCall.isLogin()

    /**
     * The getter is renamed for the JVM because a getter named `isLogin()` would clash with the
     * `isLogin()` function above.
     */
    @get:JvmName("isLoginValue") val isLogin get() = isLogin()

    /**
     * 登录呼叫
     * @param id 用户ID
     * @param password 密码
     * @param userName 用户名称
     * @param map 登录参数
     */
    fun login(
        id: String,
        password: String,
        userName: String,
        map: HashMap<String, String>?
    ) {
        mCall.login(id, password, userName, map)
    }

    /**
     * 登录呼叫
     * @param id 用户ID
     * @param map 登录参数
     */
    fun login(id: String, map: HashMap<String, String>?) {
        // Uses a fixed password and display name, so only the ID and map vary.
        login(id, "123", "客户", map)
    }

    /**
     * 登录呼叫
     * @param id 用户ID
     * @param userName 用户名称
     * @param map 登录参数
     */
    fun login(id: String, userName: String, map: HashMap<String, String>?) {
        login(id, "123", userName, map)
    }

    /**
     * 注销登录
     */
    fun signOut() {
        mCall.signOut()
    }

    /**
     * 在呼叫线程中添加呼叫信息
     * @param id 呼叫目标的ID
     * @param name 呼叫目标的名称
     * @param callType 呼叫的类型
     * @param timeout 呼叫超时时间，拨打出去无人接听的超时时间
     */
    fun call(id: String, name: String, callType: Int, timeout: Long = CALL_TIMEOUT) {
        val callInfo = CallInfo().apply {
            userId = id
            this.callType = callType
            userName = name
        }
        // Direction 2 marks the bean as outgoing, which later makes `onCallAdd` start the timeout.
        call(CallBean(callInfo, 2), timeout)
    }

    /**
     * 在呼叫线程中添加呼叫信息
     * @param callInfo 呼叫目标，内部包含了 ID，NAME，TYPE
     * @param timeout 呼叫超时时间（默认20秒）
     */
    fun call(callInfo: CallInfo, timeout: Long = CALL_TIMEOUT) {
        mCallTimeout = timeout
        call(CallBean(callInfo, 2), timeout)
    }

    /**
     * 所有人员呼叫
     */
    fun callAll(callInfo: List<CallInfo>, timeout: Long = CALL_TIMEOUT) {
        // Every entry in the list shares one timeout, since `mCallTimeout` is a single field.
        mCallTimeout = timeout
        val callBeanList = arrayListOf<CallBean>()
        callInfo.forEach {
            callBeanList.add(CallBean(it, 2))
        }
        call(callBeanList, timeout)
    }

    /**
     * The entry is dropped when busy; each state listener gets `onError` for it and nothing is
     * queued. The last accepted enqueue sets the timeout used for every queued entry.
     */
    private fun call(callBean: CallBean, timeout: Long = CALL_TIMEOUT) {
        if (!mCallState) {
            mCallTimeout = timeout
            mCallQueue.add(callBean)
        } else {
            // 通话中不允许动态添加呼叫
            mCallStateCallbackList.forEach {
                it.onError(
                    callBean,
                    "此方法不支持动态添加，如需要动态添加使用 callIgnoreState 方法"
                )
            }
        }
    }

    /**
     * 此方法用于强制忽略当前 CallState 状态，直接添加到呼叫队列
     */
    fun callIgnoreState(callBean: CallBean) {
        // Bypasses the flag and keeps the current `mCallTimeout`. The entry is dialed after the
        // active call is removed.
        mCallQueue.add(callBean)
    }

    /**
     * 呼叫一组用户
     * @param callBeanList 呼叫对象的集合
     * @param timeout 呼叫超时时间
     */
    fun call(callBeanList: List<CallBean>, timeout: Long = CALL_TIMEOUT) {
        if (!mCallState) {
            mCallTimeout = timeout
            mCallQueue.addAll(callBeanList)
        } else {
            // Every listener gets one error per rejected bean; 3 beans and 2 listeners give 6
            // `onError` calls.
            callBeanList.forEach {
                // 通话中不允许动态添加呼叫
                mCallStateCallbackList.forEach { item ->
                    item.onError(
                        it,
                        "此方法不支持动态添加，如需要动态添加使用 callIgnoreState 方法"
                    )
                }
            }
        }
    }

    /**
     * 此方法用于强制忽略当前 CallState 状态，直接添加到呼叫队列
     */
    fun callIgnoreState(callBean: List<CallBean>) {
        mCallQueue.addAll(callBean)
    }

    /**
     * 取消所有排队中的呼叫，并重置通话状态
     */
    fun removeAllCall() {
        // Only pending entries and the flag are reset. An active call keeps running until `term`
        // ends it.
        mCallQueue.clear()
        changeCallState(false)
    }

    /**
     * 改变通话状态
     */
    private fun changeCallState(isCall: Boolean) {
        mCallState = isCall
    }

    /**
     * 添加登录呼叫回调
     */
    fun addLoginCallback(callLoginCallBack: ICallLoginCallBack) {
        mCall.addLoginCallback(callLoginCallBack)
    }

    /**
     * 添加呼叫状态回调
     */
    fun addCallStateCallback(callStateCallback: ICallStateCallback) {
        mCallStateCallbackList.add(callStateCallback)
    }

    /**
     * 移除呼叫状态回调
     */
    fun removeCallStateCallback(callStateCallback: ICallStateCallback) {
        mCallStateCallbackList.remove(callStateCallback)
    }

    /**
     * 添加呼叫消息回调
     */
    fun addCallMessageCallback(callMessageCallback: ICallMessageCallback) {
        mCallMessageCallbackList.add(callMessageCallback)
    }

    /**
     * 移除呼叫消息回调
     */
    fun removeCallMessageCallback(callMessageCallback: ICallMessageCallback) {
        mCallMessageCallbackList.remove(callMessageCallback)
    }

    /**
     * 清除所有呼叫消息回调
     */
    fun clearCallMessageCallback() {
        mCallMessageCallbackList.clear()
    }

    /**
     * 接听呼叫
     * @param param 接听参数
     */
    fun answer(param: HashMap<String, String>?) {
        mCall.answer(param)
    }

    /**
     * 挂断通话
     * @param reason 挂断原因
     * @param param 挂断参数
     */
    fun term(reason: Int, param: HashMap<String, String>?) {
        // The reason is passed to the SDK unchanged; the timeout path uses 2.
        mCall.termByReason(reason, param)
    }

    /**
     * 开启关闭扬声器
     */
    fun enableSpeaker(enable: Boolean) {
        mCall.enableSpeaker(enable)
    }

    /**
     * `getInstance` reads `Helper.instance`, which the JVM creates once, thread-safely, on first
     * access to `Helper`.
     */
    companion object {
        /**
         * 通过静态内部类的方式实现单例
         */
        fun getInstance() = Helper.instance

        /**
         * Initialized together with the companion, so reading this field also creates the
         * singleton. `JvmField` exposes it to Java as a static field.
         */
        @JvmField val instance = getInstance()

        /**
         * 呼叫默认超时时间
         */
        const val CALL_TIMEOUT = 20000L
    }

    private object Helper {
        val instance = CallManger()
    }

}
