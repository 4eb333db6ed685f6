/*
 * Reads the server time from the Date header of an HTTP response on a new background thread and
 * hands it to a callback. A second helper reports the local clock instead.
 */
package com.miretix.robotmanager.utils

import java.net.URL

class NetworkTimeUtil {
    companion object {
        private const val GET_NETWORK_TIME_URL = "http://www.ntsc.ac.cn"

        private const val GET_NET_WORK_TIME_URL_CHECK = "https://www.baidu.com"

        fun getNetworkTime(url: String, callback: (Long) -> Unit) {
            // The callback runs on this new thread, not on the caller's, so any UI work inside it
            // has to be posted back.
            Thread {
                try {
                    val netUrl = URL(url)
                    val connection = netUrl.openConnection()
                    connection.connectTimeout = 3000
                    connection.connect()
                    // URLConnection.date gives the Date header in milliseconds since the epoch, or
                    // 0 when the header is missing.
                    val currentTimeMillis = connection.date
                    callback.invoke(currentTimeMillis)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // On failure the callback also gets 0, so callers cannot tell a failed request
                    // from a missing header.
                    callback(0L)
                }
            }.start()
        }

        /**
         * Runs on the caller's thread and always passes true as the flag.
         */
        fun getCurrentTimeMills(callback: (Long, Boolean) -> Unit) {
            callback(System.currentTimeMillis(), true)
        }
    } 
}
