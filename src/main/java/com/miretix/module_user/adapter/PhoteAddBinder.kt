/*
 * Binds the add-photo tile for a multitype list: it inflates the add-photo layout and passes the
 * bound String item to onItemClick when add_photo is tapped. The item's value does not change how
 * the tile looks.
 */
package com.miretix.module_user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.miretix.module_user.R
import com.drakeet.multitype.ItemViewBinder

class PhoteAddBinder ( private val onItemClick: (item: String) -> Unit
) :
    ItemViewBinder<String, PhoteAddBinder.DeviceHolder>() {

    override fun onBindViewHolder(holder: DeviceHolder, item: String) {
        holder.add_photo.setOnClickListener {
            onItemClick(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DeviceHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.user_item_receiptreceipt_photo_add, parent, false)
        return DeviceHolder(itemView)
    }

    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val add_photo = itemView.findViewById<View>(R.id.add_photo)

    }
}
