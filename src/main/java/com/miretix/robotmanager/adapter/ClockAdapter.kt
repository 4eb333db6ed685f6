/*
 * Binds alarm entries to list rows that work in two modes: in normal mode a row shows an on/off
 * switch and a tap opens the alarm, and in delete mode a checkbox replaces the switch and taps
 * toggle selection. Every user action goes back through the four constructor callbacks, and the
 * adapter itself only writes enable and isSelect onto the AlarmInfo beans. A long press in normal
 * mode marks the row and reports its position, while the mode itself changes only through mode or
 * setMode1.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.libcommon.utils.DateUtils
import com.miretix.robotmanager.bean.AlarmInfo
import com.miretix.robotmanager.databinding.ItemClockBinding
import com.elvishew.xlog.XLog

class ClockAdapter(val onItemClickListener: (AlarmInfo) -> Unit, val onSwitchClickListener: (AlarmInfo,Int) -> Unit, val onLongClickListener: (Int) -> Unit, val onCheckClickListener: (Int,Boolean) ->Unit) : BaseRvAdapter<AlarmInfo, ItemClockBinding>() {
    enum class Mode{
        DELETEMODE,NORMALMODE
    }

    /**
     * Read both at bind time and inside the click handlers, so changing it alters tap behaviour at
     * once but changes row visibility only after the rows are rebound.
     */
    var mode =  Mode.NORMALMODE

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemClockBinding>,
        position: Int,
        binding: ItemClockBinding,
        bean: AlarmInfo
    ) {
        holder.binding.layout.setOnClickListener {
            XLog.e(mode)
            // The toggle starts from the bean's stored isSelect rather than from the checkbox; for
            // example, isSelect false checks the box, sets isSelect true and reports (position,
            // true).
            if(mode == Mode.DELETEMODE){
                holder.binding.itemAlarmCheck.isChecked =!bean.isSelect
                bean.isSelect = holder.binding.itemAlarmCheck.isChecked
                onCheckClickListener.invoke(position,holder.binding.itemAlarmCheck.isChecked)
            }else{
                onItemClickListener.invoke(bean)
            }

        }


        // hour and minute are asserted non-null, each is formatted by DateUtils.formateTime, and
        // the two are joined with a full-width colon.
        holder.binding.itemAlarmTime.text =
            "${DateUtils.formateTime(bean.hour!!)}：${DateUtils.formateTime(bean.minute!!)}"
        holder.binding.itemAlarmSwitch.visibility =
            if (mode == Mode.NORMALMODE) View.VISIBLE else View.GONE
        holder.binding.itemAlarmCheck.visibility =
            if (mode != Mode.NORMALMODE) View.VISIBLE else View.GONE

        // The selected state of the time and tips text follows enable, so their look tracks
        // whether the alarm is on.
        holder.binding.itemAlarmTime.isSelected = bean.enable
        holder.binding.itemAlarmContent.isSelected = bean.enable
        holder.binding.itemAlarmSwitch.isChecked = bean.enable

        holder.binding.layoutContent.visibility =
            if (bean.tips.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.binding.itemAlarmContent.text = bean.tips ?: ""

        holder.binding.itemAlarmCheck.isChecked = bean.isSelect


        // A flag of 0 shows customTime as it is; any other flag picks a repeat label from
        // repeatFlag, and a repeatFlag outside 0..3 leaves the text the recycled view already
        // held.
        when(bean.flag){
            0 ->  holder.binding.itemAlarmType.text = bean.customTime
            else -> {
                when (bean.repeatFlag) {
                    0 -> {
                        holder.binding.itemAlarmType.text = "每天"
                    }
                    1 -> {
                        holder.binding.itemAlarmType.text = "周末"
                    }
                    2 -> {
                        holder.binding.itemAlarmType.text = "工作日"
                    }
                    3 -> {
                        // Replaces each token w1..w7 with its weekday label and keeps the
                        // separators, so "w1,w3" becomes two day labels joined by the same comma.
                        var s = bean.repeatWeek
                            ?.replace("w1", "周一")
                            ?.replace("w2", "周二")
                            ?.replace("w3", "周三")
                            ?.replace("w4", "周四")
                            ?.replace("w5", "周五")
                            ?.replace("w6", "周六")
                            ?.replace("w7", "周日")
                        holder.binding.itemAlarmType.text = "每${s}"
                    }
                }
            }
        }


        holder.binding.itemAlarmSwitch.setOnClickListener(object:OnSingleClickListener(){
            override fun onSingleClick(view: View) {
               // The switch's checked state is written into the bean before the callback, so the
               // listener receives the updated enable value along with the position captured at
               // bind time.
               bean.enable = holder.binding.itemAlarmSwitch.isChecked
                onSwitchClickListener.invoke(bean,position)
            }
        })
        holder.binding.itemAlarmCheck.setOnClickListener(object:OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                bean.isSelect = holder.binding.itemAlarmCheck.isChecked
                onCheckClickListener.invoke(position,holder.binding.itemAlarmCheck.isChecked)
            }
        })

        // In delete mode this returns false, so the long press is not consumed; otherwise it marks
        // the bean selected, reports the position and consumes the event.
        holder.binding.layout.setOnLongClickListener{
            if(mode == Mode.DELETEMODE){
                false
            }else{
                bean.isSelect = true
                onLongClickListener.invoke(position)
                true
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemClockBinding> {
        val binding = ItemClockBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }


    /**
     * Only assigns mode, so rows keep their old switch or checkbox until they are rebound.
     */
    fun setMode1(it:Mode){
      mode = it

    }


}
