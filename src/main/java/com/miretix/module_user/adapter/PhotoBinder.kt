/*
 * Binds photo thumbnails in a multitype list: each String item is a source that Glide loads into
 * add_photo, with an error drawable if loading fails. isshow is fixed at construction and shows or
 * hides the delete icon for every item. Image taps report the item itself, while delete taps
 * report the holder's adapter position.
 */
package com.miretix.module_user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.module_user.R
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder

class PhotoBinder(val isshow:Boolean, val onItemClick: (item: String) -> Unit,
                  val ondeleteClick: (position: Int) -> Unit
):ItemViewBinder<String,PhotoBinder.DeviceHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DeviceHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.user_item_receiptreceipt_photo, parent, false)
        return DeviceHolder(itemView)
    }

    override fun onBindViewHolder(holder: DeviceHolder, item: String) {
        holder.add_photo.setOnClickListener {
            onItemClick(item)
        }

        if(isshow){
            holder.delete_photo.visibility = View.VISIBLE
        }else{
            holder.delete_photo.visibility = View.GONE
        }

        holder.delete_photo.setOnClickListener {
            // adapterPosition is read at tap time, so it reflects moves made since binding, and
            // RecyclerView returns NO_POSITION (-1) for a holder it is removing.
            ondeleteClick(holder.adapterPosition)
        }
        // An empty string skips the Glide load.
        if (item.isNullOrEmpty() == false) {
            holder.add_photo?.let { it1 ->
                Glide.with(holder.add_photo)
                    .load(item)
                    .error(com.miretix.libcommon.R.drawable.mtrl_ic_error)
                    .into(it1)
            }
        }
    }

    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val delete_photo = itemView.findViewById<ImageView>(R.id.delete_photo)
        val add_photo = itemView.findViewById<ImageView>(R.id.add_photo)
    }
}
