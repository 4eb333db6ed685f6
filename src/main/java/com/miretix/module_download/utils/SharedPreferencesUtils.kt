package com.miretix.module_download.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * When the user last put off a non-forced update, kept in SharedPreferences.
 */
object SharedPreferencesUtils {

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("module_download", Context.MODE_PRIVATE)
    }

    var UPDATECURRENTTIME: Long
        get() = preferences.getLong("updateCurrentTime", 0L)
        set(value) = preferences.edit().putLong("updateCurrentTime", value).apply()
}
