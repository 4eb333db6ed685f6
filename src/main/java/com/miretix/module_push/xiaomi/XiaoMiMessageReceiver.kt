/*
 * Receives Xiaomi MiPush callbacks and copies message and command results into private fields.
 * Only a register result leaves this class. On success the id is wrapped as a Xiaomi PushInfo,
 * posted to PushManager's mPushRegisterInfo and passed to each pushback callback. On failure JPush
 * is put in debug mode and initialised, so that channel can register instead.
 */
package com.miretix.module_push.xiaomi

import android.content.Context
import android.text.TextUtils

import cn.jpush.android.api.JPushInterface

import com.miretix.module_push.PushManager
import com.miretix.module_push.data.PushDataItem
import com.miretix.module_push.data.PushInfo
import com.elvishew.xlog.XLog
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

class XiaoMiMessageReceiver : PushMessageReceiver() {
    /**
     * Registration id, taken from the first command argument of a successful register.
     */
    private var mRegId: String? = null
    private val mResultCode = -1L
    private var mReason: String? = null
    private var mCommand: String? = null
    /**
     * Content of the last notification that arrived or was clicked.
     */
    private var mMessage: String? = null
    private var mTopic: String? = null
    private var mAlias: String? = null
    private var mUserAccount: String? = null
    private var mStartTime: String? = null
    private var mEndTime: String? = null

    override fun onNotificationMessageClicked(
        context: Context,
        message: MiPushMessage
    ) {
        mMessage = message.content
        // Records only one of topic, alias or user account, checked in that order; for example, a
        // message with both a topic and an alias sets only mTopic.
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    override fun onNotificationMessageArrived(
        context: Context?,
        message: MiPushMessage
    ) {
        mMessage = message.content
        // Uses the same precedence as the click handler.
        if (!TextUtils.isEmpty(message.topic)) {
            mTopic = message.topic
        } else if (!TextUtils.isEmpty(message.alias)) {
            mAlias = message.alias
        } else if (!TextUtils.isEmpty(message.userAccount)) {
            mUserAccount = message.userAccount
        }
    }

    override fun onCommandResult(
        context: Context?,
        message: MiPushCommandMessage
    ) {
        val command = message.command
        // commandArguments may be null or short, and a missing position yields null; for example,
        // one argument gives arg1 set and arg2 null.
        val arg1 = if (message.commandArguments != null && message.commandArguments.size > 0) message.commandArguments
            .get(0) else null
        val arg2 = if (message.commandArguments != null && message.commandArguments.size > 1) message.commandArguments
            .get(1) else null
        // Each branch acts only when resultCode is 0; any other code leaves the fields unchanged.
        if ("register" == command) {
            if (message.resultCode == 0L) {
                mRegId = arg1
            }
        } else if ("set-alias" == command) {
            if (message.resultCode == 0L) {
                XLog.e("小米设置别名成功")
                mAlias = arg1
            }
        } else if ("unset-alias" == command) {
            if (message.resultCode == 0L) {
                mAlias = arg1
            }
        } else if ("subscribe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = arg1
            }
        } else if ("unsubscibe-topic" == command) {
            if (message.resultCode == 0L) {
                mTopic = arg1
            }
        } else if ("accept-time" == command) {
            if (message.resultCode == 0L) {
                mStartTime = arg1
                mEndTime = arg2
            }
        }
    }


    override fun onReceiveRegisterResult(
        context: Context?,
        message: MiPushCommandMessage
    ) {
        val command = message.command
        val arg1 = if (message.commandArguments != null && message.commandArguments.size > 0) message.commandArguments
            .get(0) else null
        val arg2 = if (message.commandArguments != null && message.commandArguments.size > 1) message.commandArguments
            .get(1) else null


        // Only the register command is acted on here; other commands delivered to this callback
        // are ignored.
        if ("register" == command) {
            if (message.resultCode == 0L) {
                XLog.e("小米推送注册id:$arg1")
                mRegId = arg1
                // If arg1 is null, toString gives the string "null" instead of throwing.
                val data = PushInfo(0,arg1.toString(), PushDataItem.PUSH_PHONE_TYPE_XIAOMI)
                PushManager.get().mPushRegisterInfo.postValue(data)
                // Calls every pushback callback directly, in addition to the post above.
                for (dpii in PushManager.get().pushback) {
                    dpii.register(data)
                }
            }else{
                // registration failed: fall back to JPush
                JPushInterface.setDebugMode(true)
                JPushInterface.init(context)
            }
        }
    }
}
