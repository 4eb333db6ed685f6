/*
 * Shows alarm entries, each with an icon and a category name chosen from the entry's alarmType
 * code, the alarm text, and the time of day from alarmTime. Holders cache their views and the name
 * view's original text colours at creation. Every bind restores those colours before the type
 * switch runs, since only one type recolours the name. Times are formatted by dateToTime, which
 * keeps hours, minutes and seconds only.
 */
package com.miretix.robotmanager.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.talarmInfositem

import java.text.SimpleDateFormat
import java.util.Date

class HomeAlarmAdapter(var items: List<talarmInfositem>, val onItemClickListener: (id: String) -> Unit):
        RecyclerView.Adapter<HomeAlarmAdapter.DeviceHolder>() {
    
    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item_home_alarm_icon: ImageView = itemView.findViewById(R.id.item_home_alarm_icon)
        val item_home_alarm_time: TextView = itemView.findViewById(R.id.item_home_alarm_time)
        val item_home_alarm_name: TextView = itemView.findViewById(R.id.item_home_alarm_name)
        val item_home_alarm_content: TextView = itemView.findViewById(R.id.item_home_alarm_content)
        /**
         * Captured once from the inflated layout so that binds can undo the red colour that type
         * "6" applies.
         */
        val item_home_alarm_name_colors = item_home_alarm_name.textColors
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val eventView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_alarm, parent, false)
        return DeviceHolder(eventView)
    }
    
    override fun getItemCount(): Int {
        return items!!.size
    }
    
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        holder.item_home_alarm_content.text = items.get(position).alarmInfo
        // Without this reset, a holder recycled from a type "6" row would keep red text for any
        // other type.
        holder.item_home_alarm_name.setTextColor(holder.item_home_alarm_name_colors)
        // Types "1" to "4" share one name and differ only by icon. A code outside "1" to "8"
        // matches no branch, so the icon background and name keep whatever the holder showed last.
        when (items.get(position).alarmType) {
            "1" -> {
                holder.item_home_alarm_icon.setBackgroundResource(R.mipmap.icon_alarm_heart)
                holder.item_home_alarm_name.text = "生命体征报警"
            }
            "2" -> {
                holder.item_home_alarm_icon.setBackgroundResource(R.mipmap.icon_alarm_blood)
                holder.item_home_alarm_name.text = "生命体征报警"
            }
            "3" -> {
                holder.item_home_alarm_icon.setBackgroundResource(R.mipmap.icon_alarm_fall)
                holder.item_home_alarm_name.text = "生命体征报警"
            }
            "4" -> {
                holder.item_home_alarm_icon.setBackgroundResource(R.mipmap.icon_alarm_sos)
                holder.item_home_alarm_name.text = "生命体征报警"
            }
            "5" -> {
                holder.item_home_alarm_icon.setBackgroundResource(R.mipmap.icon_alarm_smarthome)
                holder.item_home_alarm_name.text = "家居安全报警"
            }
            "6" -> {
                holder.item_home_alarm_icon.setBackgroundResource(R.mipmap.icon_alarm_illegal)
                holder.item_home_alarm_name.text = "非法入侵报警"
                holder.item_home_alarm_name.setTextColor(Color.parseColor("#EB283F"))
            }
            "7" -> {
                holder.item_home_alarm_icon.setBackgroundResource(R.mipmap.icon_call_record)
                holder.item_home_alarm_name.text = "通话记录"
            }
            "8" -> {
                holder.item_home_alarm_icon.setBackgroundResource(R.mipmap.icon_open_record)
                holder.item_home_alarm_name.text = "开门记录"
            }
        }
        holder.item_home_alarm_time.text = dateToTime(items.get(position).alarmTime)
    }
    
    /**
     * Builds a new SimpleDateFormat on each call, using the default locale and time zone. A Date
     * at 9:05:03 in the evening local time gives "21:05:03", and the date part is dropped.
     */
    @SuppressLint("SimpleDateFormat")
    fun dateToTime(dateDate: Date): String {
    
        var simpleDateFormat = SimpleDateFormat("HH:mm:ss")
        val date: String = simpleDateFormat.format(dateDate)
        return date
    }
}
