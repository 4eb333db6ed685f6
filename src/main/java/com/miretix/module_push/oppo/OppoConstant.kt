package com.miretix.module_push.oppo

/**
 * Plain vals on an object. The key and secret are kept together as a pair.
 */
object OppoConstant {
    val appKey = "YOUR_OPPO_APP_KEY"
    val appSecret = "YOUR_OPPO_APP_SECRET"
}
