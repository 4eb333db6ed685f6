package com.miretix.module_call.util

import android.content.Context

/**
 * Screen size in pixels and dp to pixel conversion for the call screens.
 */
object DisplayHelper {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun dp2px(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
