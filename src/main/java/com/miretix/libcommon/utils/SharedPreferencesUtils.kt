/*
 * init must run before either property is read or written, because preferences is lateinit and
 * reading it earlier throws UninitializedPropertyAccessException.
 */
package com.miretix.libcommon.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The token and device id that every request carries, kept in SharedPreferences.
 */
object SharedPreferencesUtils {

    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences("libcommon", Context.MODE_PRIVATE)
    }

    /**
     * A missing value reads as an empty string. The setters use apply, which writes to disk in the
     * background while later reads see the new value at once.
     */
    var TOKEN: String
        get() = preferences.getString("token", "") ?: ""
        set(value) = preferences.edit().putString("token", value).apply()

    var DEVICE_ID: String
        get() = preferences.getString("deviceId", "") ?: ""
        set(value) = preferences.edit().putString("deviceId", value).apply()
}
