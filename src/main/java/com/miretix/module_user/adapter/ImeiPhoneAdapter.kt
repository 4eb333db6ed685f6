/*
 * Lists phone numbers as numbered emergency contact rows. Each row has edit and delete actions
 * that pass the row's number string back through onEditClick or onDeleteClick. Rows at positions 0
 * to 2 each get their own icon drawable.
 */
package com.miretix.module_user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretix.module_user.R

class ImeiPhoneAdapter(
    var items: MutableList<String>,
    val onDeleteClick: (String) -> Unit,
    val onEditClick: (String) -> Unit
) :
    RecyclerView.Adapter<ImeiPhoneAdapter.DeviceHolder>() {

    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Field names match the view ids they look up in item_imeiphone.
         */
        val item_phone_name: TextView = itemView.findViewById(R.id.item_phone_name)
        val item_phone_num: TextView = itemView.findViewById(R.id.item_phone_num)
        val item_phone_edit: TextView = itemView.findViewById(R.id.item_phone_edit)
        val item_phone_delete: TextView = itemView.findViewById(R.id.item_phone_delete)
        val item_phone_icon: ImageView = itemView.findViewById(R.id.item_phone_icon)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_imeiphone, parent, false)
        return DeviceHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val context: Context = holder.itemView.context
        // Only the first three positions set an icon here, and rows from position 3 on get no icon
        // assignment in this method.
        when (position) {
            0 -> {
                holder.item_phone_icon.background =
                    context.resources.getDrawable(R.mipmap.icon_contact1)
            }
            1 -> {
                holder.item_phone_icon.background =
                    context.resources.getDrawable(R.mipmap.icon_contact2)
            }
            2 -> {
                holder.item_phone_icon.background =
                    context.resources.getDrawable(R.mipmap.icon_contact3)
            }
        }
        // The label shows a 1-based number, so position 0 reads as contact 1.
        holder.item_phone_name.text = "紧急联系人${position + 1}"
        holder.item_phone_num.text = items[position]
        holder.item_phone_edit.setOnClickListener {
            // Both callbacks read items[position] when tapped, so they pass the number string
            // rather than the index.
            onEditClick.invoke(items[position])
        }
        holder.item_phone_delete.setOnClickListener {
            onDeleteClick.invoke(items[position])
        }
    }

}
