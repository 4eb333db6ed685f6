/*
 * Lists each commonds item as one row that shows its remarks text in the control view of
 * item_device_control.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.commonds

/**
 * items can be replaced, but the adapter reads it only in getItemCount and onBindViewHolder, so a
 * new list appears only after the caller notifies the adapter.
 */
class DeviceControlAdapter(var items: List<commonds>, var name: String, var controllerType:String) : RecyclerView.Adapter<DeviceControlAdapter.DeviceHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_device_control, parent, false)
        return DeviceHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        holder.control.text = items[position].remarks
    }

    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder, so binding only has to set the text.
         */
        val control: TextView = itemView.findViewById(R.id.control)

    }

}
