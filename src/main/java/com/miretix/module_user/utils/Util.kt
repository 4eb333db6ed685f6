package com.miretix.module_user.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.baidu.mapapi.model.LatLng
import com.miretix.libcommon.utils.APKVersionInfoUtils
import java.math.BigDecimal
import java.math.RoundingMode

object Util {
    private var lastClickTime = 0L

    fun getVersionName(context: Context): String = APKVersionInfoUtils.getVersionName(context)

    fun hideKeyBoard(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    /** Whether both points name the same place; two nulls count as the same. */
    fun isLatlngEqual(a: LatLng?, b: LatLng?): Boolean =
        a?.latitude == b?.latitude && a?.longitude == b?.longitude

    /** True for a tap less than half a second after the previous one. */
    fun isFastDoubleClick(): Boolean {
        val time = System.currentTimeMillis()
        val fast = time - lastClickTime in 0 until 500
        lastClickTime = time
        return fast
    }

    /** The value rounded half up to scale decimals, e.g. 12.5 with scale 2 gives "12.50". */
    fun roundByScale(v: Double, scale: Int): String =
        BigDecimal(v.toString()).setScale(scale, RoundingMode.HALF_UP).toPlainString()

    fun show(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
