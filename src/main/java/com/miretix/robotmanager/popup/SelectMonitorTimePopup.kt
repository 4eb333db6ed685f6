/*
 * Shows a bottom sheet with four wheel pickers for a start time and an end time, and reports both
 * as "HH:mm" strings through a callback. The constructor inflates the layout, binds the wheels and
 * the add label, then configures them. Tapping the add label reads each wheel's current index and
 * formats it. The popup does not dismiss itself on add, so the callback receives the popup
 * instance and decides what to do with it.
 */
package com.miretix.robotmanager.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import android.widget.TextView
import com.miretix.robotmanager.R
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * The callback's first argument is this popup, the second the start time and the third the end
 * time.
 */
class SelectMonitorTimePopup(context: Context, onItemClickListener: (instance:BasePopupWindow,String,String) -> Unit) :
    BasePopupWindow(context) {

    lateinit var monitorStartMinute: WheelView
    lateinit var monitorStartHour: WheelView
    lateinit var monitorEndMinute: WheelView
    lateinit var monitorEndHour: WheelView
    lateinit var monitorTxtAdd: TextView
    val popupContext: Context = context
    val onItemClickListener = onItemClickListener

    init {
        contentView = createPopupById(R.layout.dialog_monitor_time)
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(true)
        monitorStartMinute = contentView.findViewById(R.id.monitor_start_minute)
        monitorStartHour = contentView.findViewById(R.id.monitor_start_hour)
        monitorEndMinute = contentView.findViewById(R.id.monitor_end_minute)
        monitorEndHour = contentView.findViewById(R.id.monitor_end_hour)
        monitorTxtAdd = contentView.findViewById(R.id.monitor_time_txt_add)
        // Runs last because it reads all five lateinit fields; calling it before they are assigned
        // would throw UninitializedPropertyAccessException.
        initWheelView()
    }

    private fun initWheelView(){
        monitorStartMinute.setTextSize(15f)
        monitorStartHour.setTextSize(15f)
        monitorEndMinute.setTextSize(15f)
        monitorEndHour.setTextSize(15f)
        // Non-cyclic wheels stop at the first and last values instead of wrapping around.
        monitorStartMinute.setCyclic(false)
        monitorStartHour.setCyclic(false)
        monitorEndMinute.setCyclic(false)
        monitorEndHour.setCyclic(false)
        monitorStartMinute.setItemsVisibleCount(7)
        monitorStartHour.setItemsVisibleCount(7)
        monitorEndMinute.setItemsVisibleCount(7)
        monitorEndHour.setItemsVisibleCount(7)
        monitorStartMinute.setLineSpacingMultiplier(3f)
        monitorStartHour.setLineSpacingMultiplier(3f)
        monitorEndMinute.setLineSpacingMultiplier(3f)
        monitorEndHour.setLineSpacingMultiplier(3f)
        // Labels are zero-padded and start at zero, so each index equals its numeric value; for
        // example, index 7 shows "07".
        val hour = ArrayList<String>()
        for (i in 0..23){
            if (i < 10){
                hour.add("0$i")
            } else {
                hour.add(i.toString())
            }
        }
        val minute = ArrayList<String>()
        for (i in 0..59){
            if (i < 10){
                minute.add("0$i")
            } else {
                minute.add(i.toString())
            }
        }
        monitorStartHour.setAdapter(ArrayWheelAdapter(hour))
        monitorEndHour.setAdapter(ArrayWheelAdapter(hour))
        monitorStartMinute.setAdapter(ArrayWheelAdapter(minute))
        monitorEndMinute.setAdapter(ArrayWheelAdapter(minute))
        monitorTxtAdd.setOnClickListener {
            // currentItem is an index, and because index equals value, formatTime rebuilds the
            // shown text: start hour index 8 and minute index 5 give "08:05".
            onItemClickListener(this,
                "${formatTime(monitorStartHour.currentItem)}:${formatTime(monitorStartMinute.currentItem)}",
                "${formatTime(monitorEndHour.currentItem)}:${formatTime(monitorEndMinute.currentItem)}")
        }
    }

    fun formatTime(time:Int): String {
        // Values below 10 get a leading zero, so 5 becomes "05" and 23 stays "23".
        return if (time < 10) {
            "0$time"
        } else {
            time.toString()
        }
    }

    /**
     * Slides the sheet up from the bottom edge when shown and back down on dismiss.
     */
    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }
}
