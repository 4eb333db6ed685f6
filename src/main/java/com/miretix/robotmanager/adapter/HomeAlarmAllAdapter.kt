/*
 * Groups alarms under time headings. Each row shows alarmItem.alarmTime as its heading and a
 * nested NoScrollRecycleView that lists that group's talarmInfos through a HomeAlarmAdapter. Rows
 * are inflated from item_home_alarm_all.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.alarmItem
import com.miretix.robotmanager.view.NoScrollRecycleView

class HomeAlarmAllAdapter(var items: List<alarmItem>, val onItemClickListener: (id: String) -> Unit):
        RecyclerView.Adapter<HomeAlarmAllAdapter.DeviceHolder>() {
    
    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val time: TextView = itemView.findViewById(R.id.time)
        val recycler_view: NoScrollRecycleView = itemView.findViewById(R.id.recycler_view)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val eventView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_home_alarm_all, parent, false)
        return DeviceHolder(eventView)
    }
    
    override fun getItemCount(): Int {
        return items!!.size
    }
    
    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        // The group's alarmTime is put into the view as it is, while each inner entry's alarmTime
        // is a Date that HomeAlarmAdapter formats per entry.
        holder.time.text = items.get(position).alarmTime
        // Item clicks in the nested list are ignored
        val adapter = HomeAlarmAdapter(items.get(position).talarmInfos) {
        
        }
        holder.recycler_view.adapter = adapter
    }
}
