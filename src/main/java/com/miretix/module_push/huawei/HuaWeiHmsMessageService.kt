/*
 * Receives Huawei HMS push callbacks through an HmsMessageService subclass. Incoming and sent
 * messages are only logged. A refreshed token is wrapped in a PushInfo tagged Huawei and handed to
 * PushManager twice: it is posted to mPushRegisterInfo and also passed directly to every callback
 * in pushback.
 */
package com.miretix.module_push.huawei

import android.os.Bundle
import android.util.Log

import com.miretix.module_push.PushManager
import com.miretix.module_push.data.PushDataItem
import com.miretix.module_push.data.PushInfo
import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

class HuaWeiHmsMessageService :HmsMessageService(){
    val TAG = "PushManager"
 override fun onMessageReceived(message: RemoteMessage?) {
     super.onMessageReceived(message)
     // A null message prints "null" for each field because of the safe calls.
     Log.e(
         TAG, """have received 消息: ${message?.data}        
        getFrom: ${message?.from}        
        getTo: ${message?.to}        
        getMessageId: ${message?.messageId}
        getSentTime: ${message?.sentTime}             
        getDataMap: ${message?.dataOfMap}
        getMessageType: ${message?.messageType}   
        getTtl: ${message?.ttl}        
        getToken: ${message?.token}""".trimIndent()
     )
    }

    override fun onNewToken(token: String, bundle: Bundle) {

        Log.e(TAG, "have received refresh token:$token")

        // get token
        if (token.isNotEmpty()) {

            // userId stays 0 because only the token and the channel type are known here.
            val pushRegisterInfo = PushInfo(0,token, PushDataItem.PUSH_PHONE_TYPE_HUAWEI)

            PushManager.get().mPushRegisterInfo.postValue(pushRegisterInfo)
            for (dpii in PushManager.get().pushback) {
                dpii.register(pushRegisterInfo)
            }

        }

    }

    /**
     * Only logs the id of a message sent upstream.
     */
    override fun onMessageSent(msgId: String?) {
        super.onMessageSent(msgId)
        Log.e(TAG,"onMessageSent 消息:$msgId")
    }
}
