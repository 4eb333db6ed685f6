/*
 * Callback contract that PushManager notifies with vendor registration info once a push channel
 * has registered.
 */
package com.miretix.module_push

import android.content.Context

import com.miretix.module_push.data.PushInfo

/**
 * 消息推送回调接口
 */
interface DoPushIntentInterface {
    fun register(pushInfo: PushInfo)
    fun processCustomMessage(context: Context, customMessage: String)
}
