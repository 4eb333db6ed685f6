/*
 * Shows rooms as selectable text items and reports the tapped room's id and list position.
 * Highlighting comes from each room's ischeck flag through the view's selected state. To move the
 * highlight, the caller changes the flags and rebinds.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.AppliancesRoom

class PositionAdapter(var items:List<AppliancesRoom>, val onItemClickListener: (roomId: Long,position: Int) -> Unit): RecyclerView.Adapter<PositionAdapter.DeviceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_smarthome_position, parent, false)
        return DeviceHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val context = holder.itemView.context
        holder.item_smarthome_position.text = items[position].roomName
        // Set on every bind, true or false, so a recycled view does not keep an earlier room's
        // selected state.
        holder.item_smarthome_position.isSelected  = items[position].ischeck
        holder.item_smarthome_position.setOnClickListener{
            // Reads the room id from items at tap time using the position captured at bind, so a
            // list changed without a rebind would report a different room.
            onItemClickListener.invoke(items[position].appliancesRoomId,position)
        }
    }
    inner class DeviceHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val item_smarthome_position = itemView.findViewById<TextView>(R.id.item_smarthome_position)
    }
}
