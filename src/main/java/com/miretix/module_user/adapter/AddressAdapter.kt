/*
 * Shows a list of addresses in a RecyclerView, backed by a plain list with one inflated row per
 * address. onCreateViewHolder inflates the row, and DeviceHolder looks up its views once.
 * onBindViewHolder then fills those views from the address at that position and wires four
 * caller-supplied callbacks: edit, default toggle, delete and address tap. Replacing items does
 * not refresh the list by itself, so the caller must notify the adapter afterwards.
 */
package com.miretix.module_user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretix.module_user.R
import com.miretix.module_user.bean.Address

class AddressAdapter(
    var items: List<Address>,
    val onEditItemClickListener: (Address) -> Unit,
    val onIsDefItemClickListener: (Address) -> Unit,
    val onDelItemClickListener: (Address) -> Unit,
    val onItemClickListener: (Address) -> Unit
) : RecyclerView.Adapter<AddressAdapter.DeviceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.user_item_address_new, parent, false)
        return DeviceHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Rows are recycled, so every bind resets text, visibility, checked state and listeners;
     * skipping any of them would leave values from the address this row showed before.
     */
    override fun onBindViewHolder(
        holder: DeviceHolder,
        position: Int
    ) {
        holder.item_name.text = items[position].realName
        holder.item_address.text = items[position].address
        holder.clickable.setOnClickListener { onEditItemClickListener(items[position]) }
        // The radio button and its label both forward to the same default-toggle callback, so
        // tapping either one behaves the same.
        holder.isDefRadio.setOnClickListener { onIsDefItemClickListener(items[position]) }
        holder.isDefText.setOnClickListener { onIsDefItemClickListener(items[position]) }
        holder.del.setOnClickListener { onDelItemClickListener(items[position]) }

        // The head badge shows the first character of realName, so "Alice" gives "A", and an empty
        // name gives an empty badge.
        holder.head.text = items[position].realName.take(1)

        // Only the value 1 marks the default address; 0 or any other value hides the badge and
        // clears the radio.
        if (items[position].isDefAddr == 1) {
            holder.isdef.visibility = View.VISIBLE
            holder.isDefRadio.isChecked = true
        } else {
            holder.isdef.visibility = View.GONE
            holder.isDefRadio.isChecked = false
        }
        holder.item_address.setOnClickListener { onItemClickListener(items[position]) }
    }

    /**
     * Holds one row's views, found by id once when the row is inflated, so binding avoids repeated
     * lookups.
     */
    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item_name: TextView
        val isdef: TextView
        val item_address: TextView
        val clickable: View
        val isDefRadio: RadioButton
        val isDefText: TextView
        val del: TextView
        val head: TextView

        init {
            head = itemView.findViewById(R.id.item_address_head)
            item_name = itemView.findViewById(R.id.item_address_name)
            isdef = itemView.findViewById(R.id.item_address_def)
            item_address = itemView.findViewById(R.id.item_address_text_address)
            clickable = itemView.findViewById(R.id.item_address_edit)
            isDefRadio = itemView.findViewById(R.id.item_address_radio)
            isDefText = itemView.findViewById(R.id.item_address_radio_text)
            del = itemView.findViewById(R.id.item_address_del)
        }
    }
}
