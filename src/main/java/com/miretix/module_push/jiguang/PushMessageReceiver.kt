/*
 * Handles JPush broadcasts. Custom messages and notification messages both reduce to a
 * NotificationType string read from their JSON extras, which goes to PushManager.setPushContent.
 * On connection it reports the JPush registration id the same way the vendor receivers do: as a
 * PushInfo tagged OTHER that is posted to mPushRegisterInfo and given to each pushback callback.
 * The class is open, so it can be subclassed.
 */
package com.miretix.module_push.jiguang

import android.content.Context

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.miretix.module_push.PushManager
import com.miretix.module_push.data.PushDataItem
import com.miretix.module_push.data.PushInfo
import com.elvishew.xlog.XLog

import org.json.JSONObject

open class PushMessageReceiver:JPushMessageReceiver() {
    /**
     * 自定义消息
     */
    override fun onMessage(context: Context, customMessage: CustomMessage) {
        XLog.i("[onMessage] $customMessage")
        // Extra that is not valid JSON gives an empty string, as does an absent NotificationType,
        // and that is still passed on.
        val key = runCatching { JSONObject(customMessage.extra).optString("NotificationType") }.getOrDefault("")
        PushManager.get().setPushContent(key)

    }

    override fun onConnected(context: Context, isConnected: Boolean) {
        XLog.e("jpushID:"+ JPushInterface.getRegistrationID(context))

        // isConnected is not checked, so this also runs on a disconnect and runs again on every
        // reconnect.
        val pushRegisterInfo = PushInfo(0, JPushInterface.getRegistrationID(context), PushDataItem.PUSH_PHONE_TYPE_OTHER)
        PushManager.get().mPushRegisterInfo.postValue(pushRegisterInfo)
        for (dpii in PushManager.get().pushback) {
            dpii.register(pushRegisterInfo)
        }

    }

    /**
     * 通知栏消息到达
     */
    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        XLog.i("[onNotifyMessageArrived] $message")
        // Uses the same fallback as onMessage, so malformed or missing extras send an empty
        // string.
        val notificationType = runCatching { JSONObject(message.notificationExtras).optString("NotificationType") }.getOrDefault("")
        //自定义推送业务
        PushManager.get().setPushContent(notificationType)
    }

    /**
     * 注册别名回调
     */
    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        // Only logs the alias result; nothing is forwarded to PushManager.
        super.onAliasOperatorResult(context, jPushMessage)
        XLog.i("[onAliasOperatorResult] $jPushMessage")
    }
}
