/*
 * Lets the user pick days of the week by tapping seven rows, each of which flips its matching
 * checkbox, and sends the picks back to the calling screen. The checkboxes hold all the selection
 * state. On save they are read in order 1 to 7 and joined into a string such as "w1,w3,w7", which
 * is returned under KEY_SELECT_WEEK with RESULT_OK before the activity closes.
 */
package com.miretix.robotmanager.ui.clock

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.lifecycle.ViewModel
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.R
import com.miretix.robotmanager.databinding.ActivityClockCustomBinding
import com.elvishew.xlog.XLog

@Route(path = "/App/ClockCustom")
class ClockCustomActivity : BaseActivity<ActivityClockCustomBinding, ViewModel>() {

    companion object {
        const val TAG = "ClockCustomActivity"
        /**
         * Extra key under which the caller finds the comma-separated day string in the result
         * intent.
         */
        const val KEY_SELECT_WEEK = "key_select_week"
    }

    /**
     * Returns null because the screen needs no view model.
     */
    override fun getViewModelClass(): Class<ViewModel>? = null

    override fun initView() {

        mActivityBinding.customBtnSave.setOnClickListener {
            val weekStrByCheck = getWeekStrByCheck()

            XLog.e(weekStrByCheck)

            // Reuses the intent that started this activity as the result intent, so any extras it
            // already carried are sent back as well.
            intent.putExtra(KEY_SELECT_WEEK, weekStrByCheck)
            setResult(RESULT_OK, intent)
            finish()
        }

        // All seven rows share one listener, which picks the checkbox to flip by the clicked
        // view's id.
        mActivityBinding.customWeek1.setOnClickListener(onWeekClickListener)
        mActivityBinding.customWeek2.setOnClickListener(onWeekClickListener)
        mActivityBinding.customWeek3.setOnClickListener(onWeekClickListener)
        mActivityBinding.customWeek4.setOnClickListener(onWeekClickListener)
        mActivityBinding.customWeek5.setOnClickListener(onWeekClickListener)
        mActivityBinding.customWeek6.setOnClickListener(onWeekClickListener)
        mActivityBinding.customWeek7.setOnClickListener(onWeekClickListener)
    }

    override fun initData() {
    }

    private val onWeekClickListener = View.OnClickListener {
        // A click from any view other than the seven rows changes nothing.
        when (it?.id) {
            R.id.custom_week_1 -> {
                mActivityBinding.customCheck1.setChecked(
                    !mActivityBinding.customCheck1.isChecked, true
                )
            }
            R.id.custom_week_2 -> {
                mActivityBinding.customCheck2.setChecked(
                    !mActivityBinding.customCheck2.isChecked, true
                )
            }
            R.id.custom_week_3 -> {
                mActivityBinding.customCheck3.setChecked(
                    !mActivityBinding.customCheck3.isChecked, true
                )
            }
            R.id.custom_week_4 -> {
                mActivityBinding.customCheck4.setChecked(
                    !mActivityBinding.customCheck4.isChecked, true
                )
            }
            R.id.custom_week_5 -> {
                mActivityBinding.customCheck5.setChecked(
                    !mActivityBinding.customCheck5.isChecked, true
                )
            }
            R.id.custom_week_6 -> {
                mActivityBinding.customCheck6.setChecked(
                    !mActivityBinding.customCheck6.isChecked, true
                )
            }
            R.id.custom_week_7 -> {
                mActivityBinding.customCheck7.setChecked(
                    !mActivityBinding.customCheck7.isChecked, true
                )
            }
        }
    }

    /**
     * 获取以选择的的字符串
     */
    private fun getWeekStrByCheck(): String {

        // Builds each token with a trailing comma, so checks 2 and 5 give "w2,w5," before the
        // cleanup below.
        val stringBuilder = StringBuilder()
        if (mActivityBinding.customCheck1.isChecked) {
            stringBuilder.append("w1,")
        }
        if (mActivityBinding.customCheck2.isChecked) {
            stringBuilder.append("w2,")
        }
        if (mActivityBinding.customCheck3.isChecked) {
            stringBuilder.append("w3,")
        }
        if (mActivityBinding.customCheck4.isChecked) {
            stringBuilder.append("w4,")
        }
        if (mActivityBinding.customCheck5.isChecked) {
            stringBuilder.append("w5,")
        }
        if (mActivityBinding.customCheck6.isChecked) {
            stringBuilder.append("w6,")
        }
        if (mActivityBinding.customCheck7.isChecked) {
            stringBuilder.append("w7,")
        }
        // Drops only the last trailing comma, so "w2,w5," becomes "w2,w5". With nothing checked
        // the builder stays empty, the guard skips the delete, and an empty string is returned.
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
        }
        return stringBuilder.toString()
    }
}
