/*
 * Lists linked device actions, one row per joinDevice, showing an action label and an optional
 * room name. Rows are inflated from item_link_action and bound directly from items, and nothing
 * here handles clicks.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.joinDevice

class DeviceControlLinkAdapter(var items: MutableList<joinDevice>) : RecyclerView.Adapter<DeviceControlLinkAdapter.DeviceHolder>() {
    
    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val action_name: TextView = itemView.findViewById(R.id.action_name)
        val position: TextView = itemView.findViewById(R.id.position)
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val eventView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_link_action, parent, false)
        return DeviceHolder(eventView)
    }
    
    override fun getItemCount(): Int {
        return items!!.size
    }
    
    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        // The label is one of two fixed prefixes, picked by joinDeviceState, followed by the
        // device alias.
        holder.action_name.text = if (items.get(position).joinDeviceState) {
            "打开" + items.get(position).alias
        } else {
            "关闭" + items.get(position).alias
        }
        // Both a real null and the literal text "null" count as no room and give an empty string,
        // while a room "Hall" shows as "(Hall)".
        holder.position.text = if (items.get(position).roomName != null && items.get(position).roomName != "null") "(" + items.get(position).roomName + ")" else ""
    }
}
