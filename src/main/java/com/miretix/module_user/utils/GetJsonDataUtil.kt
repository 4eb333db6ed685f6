package com.miretix.module_user.utils

import android.content.Context

/** Reads a JSON file that ships in the app's assets. */
class GetJsonDataUtil {
    fun getJson(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }
}
