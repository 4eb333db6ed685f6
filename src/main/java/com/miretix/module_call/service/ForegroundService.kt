/*
 * Runs as an unbound Android foreground service that keeps a permanent notification on screen and
 * opens the video call screen for new calls whose direction is 1. onCreate first gets the
 * NotificationManager, then builds the channel and the notification and goes foreground, and last
 * registers a call-state callback with the shared CallManger instance. onDestroy removes that same
 * callback. Among the callbacks only onCallAdd acts, by routing through ARouter with the call info
 * sent as JSON. onError only logs, and the rest do nothing or defer to the interface default.
 */
package com.miretix.module_call.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.module_call.R
import com.miretix.module_call.activity.call.CallActivity
import com.miretix.module_call.bean.CallBean
import com.miretix.module_call.call.manger.CallManger
import com.miretix.module_call.call.manger.ICallStateCallback
import com.elvishew.xlog.XLog
import com.google.gson.Gson

class ForegroundService : Service() {

    /**
     * startForeground needs a non-zero notification id. The channel id links the notification
     * built below to the channel created for it.
     */
    companion object {
        /**
         * NOTIFICATION_ID 前台服务的通知id
         */
        const val NOTIFICATION_ID = 2

        /**
         * NOTIFICATION_CHANNEL_ID 通道ID
         */
        const val NOTIFICATION_CHANNEL_ID = "CALL_CHANNEL_ID"
    }

    /**
     * mManager 通知管理器
     */
    private lateinit var mManager: NotificationManager

    /**
     * mCallManager 通话管理类
     */
    private val mCallManager = CallManger.getInstance();

    /**
     * mJson JSON 序列化工具
     */
    private val mJson = Gson()

    override fun onBind(intent: Intent): IBinder? {
        return null
    }


    override fun onCreate() {
        super.onCreate()
        // This must be assigned before createForegroundNotification runs, because the channel step
        // uses mManager; otherwise reading the lateinit property would throw.
        mManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        startForeground(NOTIFICATION_ID, createForegroundNotification())
        //添加呼出来电回调
        mCallManager.addCallStateCallback(mCallOutStateCallBack)
    }

    /**
     * mCallOutStateCallBack 呼出呼入回调
     */
    private val mCallOutStateCallBack = object : ICallStateCallback {
        override fun onError(bean: CallBean, message: String) {
            XLog.i("错误：" + bean + "，消息：" + message + " ")
        }

        override fun onCallAdd(callBean: CallBean) {
            // A Service context has no activity task, so the launch needs FLAG_ACTIVITY_NEW_TASK.
            // Calls with any other direction are ignored here.
            if (callBean.callDirection == 1) {
                // callOutInfo is sent to Gson and passed as the CallInInfo string extra, so the
                // target screen must parse it back from JSON.
                ARouter.getInstance()
                        .build("/Call/Video")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .withInt("CallInfoDirection", 1)
                        .withString("CallInInfo", mJson.toJson(callBean.callOutInfo))
                        .navigation()
            }
        }

        override fun onCallTerm(callBean: CallBean, reason: Int, isNext: Boolean) {

        }

        override fun onCallAnswer(callBean: CallBean) {

        }

        // Adds nothing to the interface's default behaviour.
        override fun onCallMissed(bean: CallBean) {
            super.onCallMissed(bean)
        }

        override fun onCallStateUpdate(callBean: CallBean) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same object added in onCreate, so the singleton manager stops holding a
        // reference to the destroyed service and stops calling into it.
        mCallManager.removeCallStateCallback(mCallOutStateCallBack)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Ignores the intent and returns the base Service start mode.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun createForegroundNotification(): Notification {
        // From Android 8.0 the channel must exist before the notification is posted, so it is
        // created first. Creating an existing id again only updates its name and description.
        createForegroundNotificationChannel()
        val context: Context = this
        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)

        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle("小莉管家")
        builder.setContentText("小莉管家正在运行")
        builder.setWhen(System.currentTimeMillis())

        // Tapping the notification opens CallActivity. FLAG_UPDATE_CURRENT reuses the
        // PendingIntent with request code 1 and refreshes it on later builds.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
                context,
                1,
                Intent(context, CallActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
        )

        builder.setContentIntent(pendingIntent)

        return builder.build()
    }

    private fun createForegroundNotificationChannel() {
        // Notification channels exist only from API 26. On older versions NotificationCompat
        // ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var notificationChannel = NotificationChannel(NOTIFICATION_CHANNEL_ID, "小莉管家常驻通知", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "常驻通知"
            notificationChannel.enableLights(false)
            notificationChannel.lightColor = Color.RED
            notificationChannel.setVibrationPattern(longArrayOf(0, 1000, 500, 1000))
            notificationChannel.enableVibration(false)
            mManager.createNotificationChannel(notificationChannel)
        }
    }
}
