/*
 * Process-wide holder of the device id key name and mutable log and zip file paths, which start
 * empty.
 */
package com.miretix.libcommon.utils

import java.util.concurrent.ConcurrentHashMap

object ConfigUtils {
    private val mCacheMap = ConcurrentHashMap<String, Any>()

    const val DEVICE_ID_KEY = "DeviceID"

    /**
     * log file
     */
    var logFile: String = ""

    /**
     * zip file
     */
    var logFileZip: String = ""
}
