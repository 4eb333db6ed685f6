/*
 * Displays a list of command groups, one row per group, where each row shows the group's title
 * above a nested NoScrollRecycleView listing that group's commands. Rows are inflated from
 * item_device_control_all. Binding builds a fresh DeviceControlAdapter per row from the group's
 * commonds, passing along the shared name given to this adapter and the group's own
 * controllerType.
 */
package com.miretix.robotmanager.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.commandDetails
import com.miretix.robotmanager.view.NoScrollRecycleView

class DeviceControlAllAdapter(var items: MutableList<commandDetails>, var name: String) : RecyclerView.Adapter<DeviceControlAllAdapter.DeviceHolder>() {
    
    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val recycler_view: NoScrollRecycleView = itemView.findViewById(R.id.recycler_view)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val eventView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_device_control_all, parent, false)
        return DeviceHolder(eventView)
    }
    
    override fun getItemCount(): Int {
        return items!!.size
    }
    
    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        holder.title.text = items.get(position).title
        
        // A new inner adapter is created on every bind, so a recycled row never keeps the commands
        // of the group it showed before.
        val adapter = DeviceControlAdapter(items.get(position).commonds, name, "")
        adapter.name = name
        adapter.controllerType = items.get(position).controllerType
        holder.recycler_view.adapter = adapter
    }
}
