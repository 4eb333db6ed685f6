/*
 * Reads this app's own version code and version name from PackageManager, returning 0 or an empty
 * string when the lookup throws NameNotFoundException.
 */
package com.miretix.libcommon.utils

import android.content.Context
import android.content.pm.PackageManager

object APKVersionInfoUtils {
    fun getVersionCode(mContext: Context): Int {
        var versionCode = 0
        try {
            val pm = mContext.packageManager
            // Flags 0 asks only for the base package fields, which already include the version
            // fields.
            val pi = pm.getPackageInfo(mContext.packageName, 0)
            versionCode = pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            // The failure is only printed, so the caller receives the initial 0.
            e.printStackTrace()
        }
        return versionCode
    }

    fun getVersionName(context: Context): String {
        try {
            val pm = context.packageManager
            val pi = pm.getPackageInfo(context.packageName, 0)
            return pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return ""
    }
}
