/*
 * Gives the app's version name by passing the context on to APKVersionInfoUtils.getVersionName.
 */
package com.miretix.module_download.utils

import android.content.Context
import com.miretix.libcommon.utils.APKVersionInfoUtils

object ZipUtils {
    /** The app's version name, e.g. "1.0". */
    fun getVersionName(context: Context): String = APKVersionInfoUtils.getVersionName(context)
}
