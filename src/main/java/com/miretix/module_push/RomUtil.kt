package com.miretix.module_push

import android.os.Build

/** The phone's ROM, told by its maker, to pick that maker's push service. */
object RomUtil {
    fun isMiui() = Build.MANUFACTURER.equals("Xiaomi", true)
    fun isEmui() = Build.MANUFACTURER.equals("HUAWEI", true)
    fun isOppo() = Build.MANUFACTURER.equals("OPPO", true)
    fun isVivo() = Build.MANUFACTURER.equals("vivo", true)
}
