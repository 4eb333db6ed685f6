/*
 * Displays monitoring periods as read-only rows with a start time and an end time, and has no
 * click handling. The list is read on each bind, so reassigning items needs a notify call from the
 * caller.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.MonitorPeriod

class MonitorPeriodAdapter(var items: List<MonitorPeriod>) :
    RecyclerView.Adapter<MonitorPeriodAdapter.DeviceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_monitor_period, parent, false)
        return DeviceHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Times are shown exactly as MonitorPeriod holds them, with no formatting or ordering check,
     * and an empty list gives no rows.
     */
    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        // 开始时间
        holder.periodStartTime.setText(items[position].startTime)
        // 结束时间
        holder.periodEndTime.setText(items[position].endTime)
    }

    /**
     * Both lookups happen once when the holder is created, and the adapter never reassigns these
     * fields afterwards.
     */
    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var periodStartTime = itemView.findViewById<TextView>(R.id.item_period_txt_start)
        var periodEndTime = itemView.findViewById<TextView>(R.id.item_period_txt_end)
    }
}
