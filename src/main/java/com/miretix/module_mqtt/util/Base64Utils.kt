package com.miretix.module_mqtt.util

import android.util.Base64

import java.net.URL

object Base64Utils {

    /** The image at the URL, read whole, as Base64 text without line breaks. */
    fun encodeImageToBase64(imgUrl: String): String =
        Base64.encodeToString(URL(imgUrl).openStream().use { it.readBytes() }, Base64.NO_WRAP)
}
