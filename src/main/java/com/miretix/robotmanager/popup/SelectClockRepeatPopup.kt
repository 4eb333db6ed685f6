/*
 * Bottom sheet offering five alarm repeat modes plus a cancel entry. All six text views share one
 * click listener, which maps the clicked view id to a REPEAT_TYPE_* code, passes that code to the
 * constructor callback and then closes the popup. Cancel closes it without calling the callback.
 * The sheet slides up from the bottom when shown and back down when dismissed.
 */
package com.miretix.robotmanager.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.TextView

import com.miretix.robotmanager.R

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class SelectClockRepeatPopup constructor(context: Context,
                                         private val onSelectClockRepeatListener: (Int) -> Unit
) : BasePopupWindow(context) {

    companion object{
        const val TAG = "SelectClickRepeatPopup"
        /**
         * Codes 0 to 4 are reported to onSelectClockRepeatListener. For example, a click on
         * dialog_txt_repeat_workday reports 3.
         */
        const val REPEAT_TYPE_NONE = 0
        const val REPEAT_TYPE_EVERY_DAY = 1
        const val REPEAT_TYPE_EVERY_WEEKEND = 2
        const val REPEAT_TYPE_WORKDAY = 3
        const val REPEAT_TYPE_CUSTOM = 4
    }

    private lateinit var tvRepeatNone: TextView
    private lateinit var tvRepeatEveryDay: TextView
    private lateinit var tvRepeatEveryWeekend: TextView
    private lateinit var tvRepeatWorkday: TextView
    private lateinit var tvRepeatCustom: TextView
    private lateinit var tvCancel: TextView

    /**
     * Dispatches on view.id, so only ids listed in the when reach the callback. A view with any
     * other id would only dismiss the popup.
     */
    private val onTextViewClickListener = View.OnClickListener { view ->
        when (view.id){
            R.id.dialog_txt_repeat_none -> onSelectClockRepeatListener(REPEAT_TYPE_NONE)
            R.id.dialog_txt_repeat_every_day -> onSelectClockRepeatListener(REPEAT_TYPE_EVERY_DAY)
            R.id.dialog_txt_repeat_every_weekend -> onSelectClockRepeatListener(REPEAT_TYPE_EVERY_WEEKEND)
            R.id.dialog_txt_repeat_workday -> onSelectClockRepeatListener(REPEAT_TYPE_WORKDAY)
            R.id.dialog_txt_repeat_custom -> onSelectClockRepeatListener(REPEAT_TYPE_CUSTOM)
            R.id.dialog_txt_cancel -> dismiss()
        }
        // Runs after every branch, so each selection closes the popup right after the callback
        // returns.
        dismiss()
    }

    init {
        setContentView(createPopupById(R.layout.dialog_click_bottom_repeat))
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(true)

        tvRepeatNone = contentView.findViewById(R.id.dialog_txt_repeat_none)
        tvRepeatEveryDay = contentView.findViewById(R.id.dialog_txt_repeat_every_day)
        tvRepeatEveryWeekend = contentView.findViewById(R.id.dialog_txt_repeat_every_weekend)
        tvRepeatWorkday = contentView.findViewById(R.id.dialog_txt_repeat_workday)
        tvRepeatCustom = contentView.findViewById(R.id.dialog_txt_repeat_custom)
        tvCancel = contentView.findViewById(R.id.dialog_txt_cancel)

        tvRepeatNone.setOnClickListener(onTextViewClickListener)
        tvRepeatEveryDay.setOnClickListener(onTextViewClickListener)
        tvRepeatEveryWeekend.setOnClickListener(onTextViewClickListener)
        tvRepeatWorkday.setOnClickListener(onTextViewClickListener)
        tvRepeatCustom.setOnClickListener(onTextViewClickListener)
        tvCancel.setOnClickListener(onTextViewClickListener)
    }

    /**
     * Slides in from the bottom to match the BOTTOM gravity set in init; the dismiss animation
     * mirrors it with TO_BOTTOM.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }
}
