package com.miretix.module_pay.utils

import android.content.Context
import android.widget.Toast
import java.math.BigDecimal
import java.math.RoundingMode

object Util {
    /** The value rounded half up to scale decimals, e.g. 12.5 with scale 2 gives "12.50". */
    fun roundByScale(v: Double, scale: Int): String =
        BigDecimal(v.toString()).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    fun show(context: Context?, msg: String) {
        if (context != null) Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
