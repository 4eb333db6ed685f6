package com.miretix.module_push.vivo;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

/**
 * VIVO 推送消息接收器
 */

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {
}
