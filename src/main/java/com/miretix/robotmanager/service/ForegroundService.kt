/*
 * Runs as a foreground service that turns call events from the call manager into incoming-call
 * alerts and chat messages, and that checks for app updates on a schedule. In onCreate the
 * notification manager is set up first, then the persistent notification is posted, the call-state
 * callback is registered and the hourly update task is started; onDestroy undoes these in reverse.
 * Each ended, missed or busy call is mapped from direction, state and reason to a video status and
 * sent through the chat view model. Incoming calls raise an insistent, ongoing notification under
 * one fixed id, which later call events cancel.
 */
package com.miretix.robotmanager.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import com.miretix.libcommon.net.ApkType
import com.miretix.module_call.bean.CallBean
import com.miretix.module_call.call.manger.CallManger
import com.miretix.module_call.call.manger.ICallStateCallback
import com.miretix.module_download.UpdateUtils
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.MessageBean
import com.miretix.robotmanager.ui.MainActivity
import com.miretix.robotmanager.ui.chat.ChatViewModel
import com.miretix.robotmanager.ui.video.UnlockVideoActivity
import com.miretix.robotmanager.utils.DataSaveUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class ForegroundService : Service() {

    companion object {
        const val NOTIFICATION_CHANNEL_ID = "CALL_CHANNEL_ID"
        const val NOTIFICATION_CALL_CHANNEL_ID = "来电呼叫通知"
        /**
         * Must stay different from callNotificationId (100), so cancelling the call alert never
         * removes the foreground notification.
         */
        const val NOTIFICATION_ID = 2
    }

    /**
     * A single thread runs the update checks in order off the main thread; onDestroy shuts it
     * down.
     */
    private val mExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    private var mFuture: ScheduledFuture<*>? = null

    private val mCallManager = CallManger.instance
    /**
     * Assigned in onCreate before the callback is registered and before the foreground
     * notification is built, since both paths use it.
     */
    private lateinit var mManager: NotificationManager

    private val mJson: Gson = Gson()

    private val mCallOutStateCallBack = object : ICallStateCallback {
        // Only direction 1 (incoming) posts an alert; any other direction is ignored here.
        override fun onCallAdd(callBean: CallBean) {
            // 1 = 呼入
            when (callBean.callDirection) {
                1 -> {
                    XLog.i("呼入电话 $callBean")
                    showCallNotification(callBean)
                }
            }
        }

        override fun onCallAnswer(callBean: CallBean) {
            mManager.cancel(callNotificationId)
        }

        // The alert is cancelled first, so it goes away even for calls that the param checks below
        // exempt from messaging.
        override fun onCallTerm(callBean: CallBean, reason: Int, isNext: Boolean) {
            mManager.cancel(callNotificationId)
            // Calls with param autoAnswer "true" or Monitor "monitor" end without sending any chat
            // message.
            if (callBean.callOutInfo.param["autoAnswer"] == "true"){
                return
            }
            if ( callBean.callOutInfo.param["Monitor"] == "monitor") {
                return
            }
            // Outgoing (direction 2): state 7 sends status 8 with start and end times; state 6
            // sends 7 for reason 7, 3 for reason 2, and 4 otherwise; state 5 sends 1. Any other
            // state sends nothing.
            when (callBean.callDirection) {
                2 -> {
                    when (callBean.callState) {
                        7 -> {
                            // talkingBeginTime is in seconds and is scaled to milliseconds. For
                            // example, 1000 becomes 1000000 ms, and the log shows now/1000 minus
                            // 1000 as the duration in seconds.
                            sendVideoMessage(callBean.callOutInfo.userId, 2, 8,
                                    callBean.callOutInfo.talkingBeginTime * 1000,
                                    System.currentTimeMillis())
                            XLog.i("方向呼出 - 呼出通话结束 - 对方显示<通话时长>  ${ System.currentTimeMillis() / 1000 - callBean.callOutInfo.talkingBeginTime}")
                        }
                        6 -> {
                            when (reason) {
                                7 -> {
                                    sendVideoMessage(callBean.callOutInfo.userId, 2, 7)
                                    XLog.i("方向呼出 - 呼出方占线 - 本端显示<对方占线未接通>")
                                }
                                2 -> {
                                    XLog.i("方向呼出 - 对方超时未接 - 本端显示<对方无应答>")
                                    sendVideoMessage(callBean.callOutInfo.userId, 2, 3)
                                }
                                else -> {
                                    XLog.i("方向呼出 - 呼出被挂断 - 本端显示<对方已拒绝>")
                                    sendVideoMessage(callBean.callOutInfo.userId, 2, 4)
                                }
                            }
                        }
                        5 -> {
                            XLog.i("方向呼出 - 呼出未接通被取消 - 本端显示<已取消>")
                            sendVideoMessage(callBean.callOutInfo.userId, 2, 1)
                        }
                    }
                }
                // Incoming (direction 1): state 7 sends status 8 with times; state 6 sends 6 only
                // for reason 7; state 4 sends 6 for reason 7, 2 for reasons 2 and 8, and 5 for
                // reason 1. Any other state or reason sends nothing.
                1 -> {
                    when (callBean.callState) {
                        7 -> {
                            sendVideoMessage(callBean.callOutInfo.userId, 1, 8,
                                    callBean.callOutInfo.talkingBeginTime * 1000,
                                    System.currentTimeMillis())
                            XLog.i("方向呼入 - 呼入通话结束 - 对方显示<通话时长>  ${System.currentTimeMillis() / 1000 - callBean.callOutInfo.talkingBeginTime}")
                        }
                        6 -> {
                            if (reason == 7) {
                                sendVideoMessage(callBean.callOutInfo.userId, 1, 6)
                                XLog.i("方向呼入 - 呼入被挂断 - 本端显示<占线未接通>")
                            }
                        }
                        4 -> {
                            when (reason) {
                                7 -> {
                                    sendVideoMessage(callBean.callOutInfo.userId, 1, 6)
                                    XLog.i("方向呼入 - 呼入被挂断 - 本端显示<占线未接通>")
                                }
                                2 -> {
                                    XLog.i("方向呼入 - 超时未接 - 对方显示<对方已取消>")
                                    sendVideoMessage(callBean.callOutInfo.userId, 1, 2)
                                }
                                1 -> {
                                    sendVideoMessage(callBean.callOutInfo.userId, 2, 5)
                                    XLog.i("方向呼入 - 呼入被挂断 - 本端显示<已拒绝>")
                                }
                                8 -> {
                                    sendVideoMessage(callBean.callOutInfo.userId, 1, 2)
                                    XLog.i("方向呼入 - 呼入未接通被取消 - 本端显示<对方已取消>")
                                }
                            }
                        }
                    }
                }
            }
        }

        // Sends the same status 6 as a busy incoming call but does not cancel the alert itself.
        override fun onCallMissed(callBean: CallBean) {
            super.onCallMissed(callBean)
            sendVideoMessage(callBean.callOutInfo.userId, 1, 6)
            XLog.i("方向呼入 - 呼入未接听 - 本端显示<呼叫未接通>")
        }

        // Clears the alert and sends no chat message.
        override fun onError(callBean: CallBean, message: String) {
            XLog.i("错误：$callBean，消息：$message ")
            mManager.cancel(callNotificationId)
        }

        override fun onCallStateUpdate(callBean: CallBean) {
        }
    }
    /**
     * Created directly and kept for the service's whole lifetime.
     */
    private val mChatViewModel = ChatViewModel()

    /**
     * Sends only when a logged-in user id and deviceId are both present; otherwise it returns
     * silently. Times of 0 become empty strings, while the raw millisecond values still go to
     * findTextByVideoStatus.
     */
    private fun sendVideoMessage(
            deviceId: String?,
            direction: Int,
            videoStatus: Int,
            videoStartTime: Long = 0,
            videoEndTime: Long = 0
    ) {
        val fromUserId = DataSaveUtils.getUserInfo()?.user?.id
        // Built fresh on each call with the default locale and time zone, so the strings are local
        // time without an offset.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val videoStartTimeStr =
                if (videoStartTime == 0L) "" else sdf.format(videoStartTime)
        val videoEndTimeStr =
                if (videoEndTime == 0L) "" else sdf.format(videoEndTime)
        if (fromUserId != null && deviceId != null) {
            val videoText =
                    MessageBean.findTextByVideoStatus(videoStatus, videoStartTime, videoEndTime)
            val messageBean = MessageBean.createVideoMessageBean(
                    fromUserId,
                    deviceId,
                    videoText,
                    direction,
                    videoStatus,
                    videoStartTimeStr,
                    videoEndTimeStr
            )
            mChatViewModel.sendMessage(messageBean)
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // Must come before startForeground, because creating the channel calls mManager.
        mManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        startForeground(NOTIFICATION_ID, createForegroundNotification())
        // Registered only after mManager exists, since the callbacks call cancel on it.
        mCallManager.addCallStateCallback(mCallOutStateCallBack)

        XLog.e("UploadService 开始检查更新1")
        // The first run is after 1 minute, then 60 minutes after each run finishes. If saved user
        // JSON exists but has no user or mobile, that round checks nothing; with no saved JSON it
        // checks with an empty mobile. An exception thrown by the task stops every later run.
        mFuture = mExecutor.scheduleWithFixedDelay({
            if (DataSaveUtils.USER_INFO_JSON.isNotEmpty()) {
                val userInfo = DataSaveUtils.getUserInfo()
                userInfo?.user?.mobile?.let { mobile ->
                    UpdateUtils.get().checkUpdate(ApkType.LANDLORD.name, "", mobile)
                }
            } else {
                UpdateUtils.get().checkUpdate(ApkType.LANDLORD.name, "", "")
            }
        }, 1, 60, TimeUnit.MINUTES)
    }

    /**
     * Unregisters first so no alert can be posted after teardown, then interrupts the pending
     * check and stops the executor.
     */
    override fun onDestroy() {
        super.onDestroy()
        XLog.e("UploadService onDestroy")
        mCallManager.removeCallStateCallback(mCallOutStateCallBack)
        // Skips cancel when the future is already cancelled; cancel(true) interrupts a check that
        // is running.
        mFuture?.takeIf { !it.isCancelled }?.cancel(true)
        mExecutor.shutdownNow()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Adds nothing; it returns the default Service restart behaviour.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Tapping the notification opens MainActivity through an immutable PendingIntent with request
     * code 1.
     */
    private fun createForegroundNotification(): Notification {
        createForegroundNotificationChannel()
        val builder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.logo)
            setContentTitle("小莉管家")
            setContentText("小莉管家正在运行")
            setWhen(System.currentTimeMillis())
            val pendingIntent = PendingIntent.getActivity(
                    this@ForegroundService,
                    1,
                    Intent(this@ForegroundService, MainActivity::class.java),
                    PendingIntent.FLAG_IMMUTABLE
            )
            setContentIntent(pendingIntent)
        }
        return builder.build()
    }

    /**
     * Only needed on API 26+. Lights and vibration are disabled, so the colour and pattern set
     * here have no effect.
     */
    private fun createForegroundNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                    NotificationChannel(NOTIFICATION_CHANNEL_ID, "小莉管家常驻通知", importance)
            notificationChannel.description = "常驻通知"
            notificationChannel.enableLights(false)
            notificationChannel.lightColor = Color.RED
            // 设置震动频率
            notificationChannel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
            notificationChannel.enableVibration(false)
            mManager.createNotificationChannel(notificationChannel)
        }
    }

    /*
     *显示通知
     */
    private var callNotificationId = 100
    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, which is
     * the main thread.
     */
    private val mTimeHandler = Handler()
    private fun showCallNotification(callBean: CallBean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //Android 版本 >= 8.0添加的代码
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Recreated on every call. Android applies sound, vibration and lights only when a
            // channel is first created, so later changes here do not reach existing installs.
            val notificationChannel = NotificationChannel(
                    NOTIFICATION_CALL_CHANNEL_ID, "来电呼叫", importance
            )
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.setShowBadge(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // 设置铃声
            notificationChannel.setSound(
                    Uri.parse("android.resource://" + application.packageName + "/raw/call_in_ring"),
                    Notification.AUDIO_ATTRIBUTES_DEFAULT
            )
            notificationChannel.enableVibration(true)
            notificationChannel.setBypassDnd(true)
            notificationChannel.vibrationPattern = longArrayOf(200, 300, 400, 500)
            mManager.createNotificationChannel(notificationChannel)
        }
        val builder = NotificationCompat.Builder(this, NOTIFICATION_CALL_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.logo)
            setContentTitle("${callBean.callOutInfo.userName} ${"正在呼叫你"}")
            setContentText("${callBean.callOutInfo.userName} ${"正在呼叫你"}")

            setWhen(System.currentTimeMillis())
            setAutoCancel(false)
            setDefaults(Notification.DEFAULT_SOUND)
            // 设置铃声
            setSound(
                    Uri.parse("android.resource://" + application.packageName + "/raw/call_in_ring")
            )
            val intent =
                    Intent(this@ForegroundService, UnlockVideoActivity::class.java).apply {
                        // UnlockVideoActivity receives these extras; the keys must match what it
                        // reads. CallInInfo carries callOutInfo as JSON.
                        putExtra("ViewOrientation", 1)
                        putExtra("CallInfoDirection", 1)
                        putExtra("CallInInfo", mJson.toJson(callBean.callOutInfo))
                    }
            // Request code 1 with FLAG_UPDATE_CURRENT rewrites the extras of the earlier intent,
            // so a tap always opens the latest call.
            setContentIntent(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PendingIntent.getActivity(this@ForegroundService, 1, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                    } else {
                        PendingIntent.getActivity(this@ForegroundService, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    }
            )
        }
        val notification = builder.build()
        // Assigning flags replaces all flags the builder set. Insistent repeats the sound until
        // the alert is cancelled, and ongoing stops the user from swiping it away, which is why
        // the callbacks cancel it explicitly.
        notification.flags = Notification.FLAG_ONGOING_EVENT or Notification.FLAG_INSISTENT
        mManager.notify(callNotificationId, notification)
        // Wakes the screen after the alert is posted.
        acquire()
    }

    /**
     * Each call creates a new dim-screen wake lock. Its timeout is 600000 ms (10 minutes), but the
     * handler releases it after 10000 ms, so the screen is held for about 10 seconds.
     */
    fun acquire() {
        val pm = getSystemService(POWER_SERVICE) as PowerManager
        @SuppressLint("InvalidWakeLockTag") val wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "TAG")
        wl.acquire(600000) // 10分钟
        mTimeHandler.postDelayed({
            wl.release()
        }, 10000)
    }
}
