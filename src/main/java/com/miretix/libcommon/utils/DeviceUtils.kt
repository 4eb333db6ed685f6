package com.miretix.libcommon.utils

import android.os.Build
import java.util.UUID

object DeviceUtils {

    /** An id of this device, the same on every call, made from its build properties. */
    fun getDeviceId(): String =
        UUID.nameUUIDFromBytes((Build.BOARD + Build.BRAND + Build.DEVICE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT).toByteArray()).toString()
}
