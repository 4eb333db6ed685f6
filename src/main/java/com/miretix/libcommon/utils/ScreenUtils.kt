/*
 * Converts between dp and px and reads the screen size in pixels.
 */
package com.miretix.libcommon.utils

import android.content.Context
import android.content.res.Resources

/**
 * Screen size and dp/px conversion.
 */
object ScreenUtils {

    /**
     * Uses the system density, not a Context's; adding 0.5 before truncation rounds to the nearest
     * pixel, so 3 dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun pxToDp(px: Float): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
