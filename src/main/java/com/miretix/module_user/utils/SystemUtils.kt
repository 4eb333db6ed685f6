package com.miretix.module_user.utils

import android.app.Activity

object SystemUtils {
    /** Dims the screen behind a popup (gray true) or lights it again. */
    fun setBackGray(activity: Activity?, gray: Boolean) {
        val window = activity?.window ?: return
        window.attributes = window.attributes.apply { alpha = if (gray) 0.6f else 1f }
    }
}
