package com.miretix.module_push.xiaomi

/**
 * The ID and key are kept together as one MiPush app pair.
 */
object XiaomiConstant {
    val APP_ID = "YOUR_XIAOMI_APP_ID"
    val APP_KEY = "YOUR_XIAOMI_APP_KEY"
}
