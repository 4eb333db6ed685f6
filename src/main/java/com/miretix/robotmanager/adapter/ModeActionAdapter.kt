/*
 * Lists a scene's appliance actions, one text line each, built from the on/off state and the
 * command name. Items are read from the public items list on every bind, so replacing the list
 * only shows after the caller notifies the adapter.
 */
package com.miretix.robotmanager.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.tsceneAppliancesItem

class ModeActionAdapter(var items:List<tsceneAppliancesItem>, val onItemClickListener: (String) -> Unit): RecyclerView.Adapter<ModeActionAdapter.DeviceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_mode_action, parent, false)
        return DeviceHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        // The prefix depends on state. For example, state true with cmdName "灯" shows "打开灯", and
        // false shows "关闭灯".
        holder.tv_name.text = (if (items.get(position).state) "打开" else "关闭") + items[position].cmdName

        // The callback gets neither the item nor its position, so every row triggers the same
        // call.
        holder.layout.setOnClickListener{
            onItemClickListener.invoke("")
        }
    }
    inner class DeviceHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val tv_name = itemView.findViewById<TextView>(R.id.item_mode_action_name)
        val layout = itemView.findViewById<View>(R.id.layout)
    }
}
