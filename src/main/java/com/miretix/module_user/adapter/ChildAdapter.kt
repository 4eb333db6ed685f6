/*
 * Lists child entries in a RecyclerView, each row showing a remark, a phone number and a round
 * head image loaded with Glide. An entry's isManage flag decides its row's layout: the value 1
 * shows the ismine label in place of the phone and delete button. Delete taps report the entry and
 * its position to the caller's callback, the only interaction this adapter wires.
 */
package com.miretix.module_user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretix.module_user.R
import com.miretix.module_user.bean.child
import com.bumptech.glide.Glide

class ChildAdapter(
    var items: List<child>,
    val onItemClickListener: ((child, Int) -> Unit)
): RecyclerView.Adapter<ChildAdapter.DeviceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_child, parent, false)
        return DeviceHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val context = holder.itemView.context
        holder.name.text = items[position].remark
        // isManage 1 shows the label and hides delete and phone; any other value does the reverse,
        // so an entry with value 1 offers no delete button.
        holder.ismine.visibility = if (items[position].isManage == 1) View.VISIBLE else View.GONE
        holder.delete.visibility = if (items[position].isManage == 1) View.GONE else View.VISIBLE
        holder.phone.visibility = if (items[position].isManage == 1) View.GONE else View.VISIBLE
        holder.phone.text = items[position].mobile
        // Passes both the entry and the position bound here to the callback.
        holder.delete.setOnClickListener { onItemClickListener.invoke(items[position], position) }
        // headicon is nullable because findViewById returns null when the layout has no view with
        // that id, and then no image is loaded.
        holder.headicon?.let {
            // circleCrop draws the picture as a circle, and icon_robot_default is shown if loading
            // fails.
            Glide.with(context)
                .load(items[position].headImg)
                .circleCrop()
                .error(R.mipmap.icon_robot_default)
                .into(it)
        }

    }

    /**
     * Looks up each row's views once, when the row is inflated.
     */
    inner class DeviceHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val headicon: ImageView?
        val phone: TextView
        val name: TextView
        val ismine: TextView
        val delete: TextView

        init {
            phone = itemView.findViewById(R.id.phone)
            name = itemView.findViewById(R.id.name)
            ismine = itemView.findViewById(R.id.ismine)
            delete = itemView.findViewById(R.id.delete)
            headicon = itemView.findViewById(R.id.headicon)
        }
    }

}
