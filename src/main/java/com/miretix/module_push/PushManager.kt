/*
 * Singleton that picks a push provider, sets up notification channels and shares push registration
 * and message content with the app. init must run first: it stores mContext, which shouldInit and
 * setPushAlias read, and it creates the channels before choosing a provider. The ManageAPP type
 * always uses JPush, while OwnerAPP picks a vendor SDK by ROM. The OPPO and vivo paths report
 * their registration ID through mPushRegisterInfo and through every listener in onPushbackList.
 * Message content arrives through setPushContent and is observed through getPushContent.
 */
package com.miretix.module_push

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import cn.jpush.android.api.JPushInterface

import com.miretix.module_push.data.PushDataItem
import com.miretix.module_push.data.PushInfo
import com.miretix.module_push.oppo.OppoConstant
import com.miretix.module_push.xiaomi.XiaomiConstant
import com.elvishew.xlog.XLog
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.huawei.hms.push.HmsMessaging
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.listener.IPushQueryActionListener
import com.vivo.push.util.VivoPushException
import com.xiaomi.channel.commonutils.logger.LoggerInterface
import com.xiaomi.mipush.sdk.Logger
import com.xiaomi.mipush.sdk.MiPushClient

/**
 * 推送消息管理
 */
class PushManager private constructor() {

    /**
     * Chooses which provider path init takes.
     */
    enum class APPType {
        //业主端
        OwnerAPP,

        //管理端
        ManageAPP
    }

    /**
     * These IDs link createNotificationChannel, getMotificationSet and getNotificationEnable, so
     * renaming one affects all three.
     */
    val CHANNEL_ID: String = "miretix_channel_call"
    val CHANNEL_ID_NORMAL: String = "miretix_channel_normal"

    //普通推送
    var mPushChannelNormal: NotificationChannel? = null

    //来电推送
    var mPushChannelCall: NotificationChannel? = null

    /**
     * Set only by init, so shouldInit and setPushAlias depend on init having been called.
     */
    var mContext: Context? = null

    //当前Push注册信息
    @get:JvmName("mPushRegisterInfo") var mPushRegisterInfo = MutableLiveData<PushInfo>()
    /**
     * The property getter is renamed with JvmName so that this explicit function can keep the
     * usual getter name without a clashing JVM signature. Both return the same LiveData.
     */
    fun getMPushRegisterInfo() = mPushRegisterInfo

    //当前Push推送内容
    private var mPushContent = MutableLiveData<String>()

    //推送消息回调接口列表
    internal val onPushbackList = mutableListOf<DoPushIntentInterface>()

    /**
     * Channels are created before any SDK starts. The ROM checks run in order MIUI, EMUI, OPPO,
     * vivo, so the first match wins. On EMUI this method starts no provider, and only non-matching
     * ROMs fall back to JPush.
     */
    @Throws(VivoPushException::class)
    fun init(context: Context, appType: APPType) {
        mContext = context
        createNotificationChannel(context)
        when (appType) {
            APPType.ManageAPP -> {
                //管理端仅用极光推送
                JPushInterface.setDebugMode(true)
                JPushInterface.init(mContext)
            }
            APPType.OwnerAPP -> {
                //厂商推送
                if (RomUtil.isMiui()) {
                    initXiaoMi(context)
                } else if (RomUtil.isEmui()) {

                } else if (RomUtil.isOppo()) {
                    initOppo(context)
                } else if (RomUtil.isVivo()) {
                    Log.e("PushManager", "判断vivo手机")
                    initVivo(context)
                } else {
                    //极光推送
                    JPushInterface.setDebugMode(true)
                    JPushInterface.init(mContext)
                }
            }
        }

    }

    /**
     * 初始化小米推送
     */
    fun initXiaoMi(context: Context) {
        // MiPush is registered only from the main process, but the logger below is installed in
        // every process that calls this.
        if (shouldInit()) {
            XLog.e("初始化小米推送")
            MiPushClient.registerPush(context, XiaomiConstant.APP_ID, XiaomiConstant.APP_KEY);
        }

        // Sends the MiPush SDK's internal logs to Logcat under TAG.
        Logger.setLogger(context, object : LoggerInterface {
            override fun setTag(tag: String) {}
            override fun log(content: String, t: Throwable) {
                Log.d(TAG, content, t)
            }

            override fun log(content: String) {
                Log.d(TAG, content)
            }
        })
    }

    /**
     * Always sets a MiPush alias, whichever provider init selected.
     */
    fun setUserAccount(context: Context?, account: String) {
        MiPushClient.setAlias(context, account, null)
    }

    /**
     * 初始化华为推送
     */
    fun initHuawei(isEnable: Boolean, context: Context) {
        // Does nothing off EMUI. On EMUI it only toggles HMS auto-init and does not request a
        // token.
        if (RomUtil.isEmui()) {
            val instance = HmsMessaging.getInstance(context)
            //是否接收通知消息。true-接收，false-不接收。
            instance.isAutoInitEnabled = isEnable
        }
    }

    /**
     * 初始化oppo的推送
     */
    fun initOppo(context: Context) {
        context.let {
            HeytapPushManager.init(context, true)
            Log.e("PushManager", HeytapPushManager.isSupportPush(context).toString())
            // The callback in onRegister builds a PushInfo of OPPO type, posts it to
            // mPushRegisterInfo and passes it to every registered listener. A null registerId
            // becomes the string "null" through toString.
            HeytapPushManager.register(
                context, OppoConstant.appKey,
                OppoConstant.appSecret, object : ICallBackResultService {
                    override fun onRegister(code: Int, registerId: String?) {
                        val info = PushInfo(0, registerId.toString(), PushDataItem.PUSH_PHONE_TYPE_OPPO)
                        mPushRegisterInfo.postValue(info)
                        for (dpii in onPushbackList) {
                            Log.e("oppopushonRegister", "开始记录信息")
                            dpii.register(info)
                        }
                        Log.e("oppopushonRegister", registerId.toString())
                    }

                    override fun onUnRegister(code: Int) {
                    }

                    override fun onGetPushStatus(code: Int, status: Int) {
                    }

                    override fun onGetNotificationStatus(code: Int, status: Int) {
                    }

                    override fun onError(code: Int, message: String?) {
                        Log.e("oppopushonError", message.toString())
                    }

                    override fun onSetPushTime(code: Int, result: String?) {
                    }
                })
            //申请通知权限
            HeytapPushManager.requestNotificationPermission()
        }

    }

    /**
     * 初始化vivo推送
     */
    @Throws(VivoPushException::class)
    fun initVivo(context: Context) {
        val support = PushClient.getInstance(context)
            .isSupport
        // checkManifest is outside the try below, so a VivoPushException it throws propagates out
        // of initVivo and init, which is why both carry @Throws.
        PushClient.getInstance(context)
            .checkManifest()
        Log.e("vivo", "$support///${Unit}")
        // A failure in initialize is only logged, so turnOnPush still runs afterwards.
        try {
            val pushConfig = PushConfig.Builder()
                .agreePrivacyStatement(true)
                .build()
            PushClient.getInstance(context).initialize(pushConfig)
        } catch (e: VivoPushException) {
            Log.e("vivo", e.toString())
            e.printStackTrace()
        }

        // The registration ID is queried only when the turn-on state is 0. Any other state is only
        // logged.
        PushClient.getInstance(context).turnOnPush { p0 ->
            Log.e("vivopush0", p0.toString())
            if (p0 == 0) {
                PushClient.getInstance(context).getRegId(object : IPushQueryActionListener {
                    override fun onSuccess(p0: String) {
                        Log.e("vivopush1", p0)
                        // Mirrors the OPPO path, with the vivo phone type.
                        val info = PushInfo(0, p0, PushDataItem.PUSH_PHONE_TYPE_VIVO)
                        mPushRegisterInfo.postValue(info)
                        for (dpii in onPushbackList) {
                            dpii.register(info)
                        }
                    }

                    override fun onFail(p0: Int) {
                        Log.e("vivopush2", p0.toString())
                    }
                })
            }

        }

    }

    /**
     * Returns true only when a running process has both this pid and the app's main process name.
     * It needs mContext set by init, because a null context makes the ActivityManager cast throw.
     */
    private fun shouldInit(): Boolean {
        val am = mContext?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = mContext?.applicationInfo?.processName.toString()
        val myPid = Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    /**
     * 创建通知通道
     */
    fun createNotificationChannel(context: Context) {
        // Both channels use high importance. Channels exist only from API 26, so on older devices
        // nothing is created.
        val importance = NotificationManager.IMPORTANCE_HIGH
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //来电消息渠道
            mPushChannelCall = NotificationChannel(CHANNEL_ID, "视频通知", importance)
            //服务消息渠道
            mPushChannelNormal = NotificationChannel(CHANNEL_ID_NORMAL, "服务提醒", importance)

            val uri = Uri.parse("android.resource://" + context.packageName + "/raw/" + R.raw.call_in_ring)
            val audioAttributes =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()

            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The sound must be set before the channel is registered. Android keeps a channel's
            // sound and importance once it exists, so changing them later needs a new channel ID.
            mPushChannelCall?.setSound(uri, audioAttributes)
            mPushChannelNormal?.let {
                notificationManager.createNotificationChannel(it)
            }
            mPushChannelCall?.let {
                notificationManager.createNotificationChannel(it)
            }
        }
    }

    /**
     * 获取通知通道设置
     */
    fun getMotificationSet(context: Context) {
        // Opens the system settings page for the call channel. Below API 26 it does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val path = mPushChannelCall?.sound?.path
            Log.e("sss", path.toString())
            val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, mPushChannelCall?.id)
            context.startActivity(intent)
        }
    }

    /**
     * 通知栏通知是否可用
     */
    fun getNotificationEnable(context: Context): Boolean {
        // Only the normal channel is checked. A missing channel returns false, and so does
        // importance 0, which is IMPORTANCE_NONE, for example when the user blocks that channel.
        // Any other importance returns true. Below API 26 the result is always true.
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                notificationManager.getNotificationChannel(CHANNEL_ID_NORMAL)
            val i = notificationChannel?.importance ?: return false
            XLog.e("APP通知渠道:$i")
            i != 0
        } else {
            true
        }
    }

    /**
     * 设置推送别名
     */
    fun setPushAlias(alias: String) {
        // Sets the JPush alias using mContext from init. 2 is the sequence number JPush returns in
        // its alias callback.
        JPushInterface.setAlias(mContext, 2, alias)
    }

    /**
     * 获取推送内容
     */
    fun getPushContent(): LiveData<String> = mPushContent

    /**
     * 获取回调接口
     */
    val pushback: List<DoPushIntentInterface> get() = onPushbackList

    /**
     * 添加回调接口
     */
    fun addPushback(pushback: DoPushIntentInterface) {
        // Duplicates are ignored, so each listener is notified once per registration.
        if (!onPushbackList.contains(pushback)) {
            onPushbackList.add(pushback)
        }
    }

    /**
     * 移除回调接口
     */
    fun removePushCallback(onpassCallback: DoPushIntentInterface) {
        // Removing a listener that is not in the list does nothing.
        if (onPushbackList.contains(onpassCallback)) {
            onPushbackList.remove(onpassCallback)
        }
    }

    /**
     * 设置推送消息
     */
    fun setPushContent(content: String) {
        // postValue lets SDK callbacks on background threads set the content. Observers get it on
        // the main thread, and several quick posts may be delivered only as the latest value.
        mPushContent.postValue(content)
    }

    companion object {
        const val TAG = "PushManager"
        private var instance: PushManager? = null
        private fun getInstance(): PushManager {
            if (instance == null) instance = PushManager()
            return instance as PushManager
        }

        @Synchronized
        fun get() = getInstance()
    }
}
