/*
 * Shows a list of image strings where each entry equal to ADD_IMAGE is drawn as an "add"
 * placeholder without a delete button. Every other entry is loaded through Glide as an image with
 * its delete button visible. All images are sized to 300×300. Image taps pass the item string and
 * the view to the caller, and delete taps pass the bound position.
 */
package com.miretix.robotmanager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.R
import com.bumptech.glide.Glide

class BindImageItemAdapter(
    val content: Context,
    var items: List<String>,
    val onItemDeleteListener: (position:Int) -> Unit,
    val onItemClickListener: (String, View) -> Unit
    ) : RecyclerView.Adapter<BindImageItemAdapter.ImageItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return ImageItemHolder(view)
    }
    companion object{
        /**
         * Marker value, matched by equality against the entries in items.
         */
        const val ADD_IMAGE = "no"
        const val IMAGE_OVERRIDE_WIDTH = 300
        const val IMAGE_OVERRIDE_HEIGHT = 300
        const val MAX_IMAGE_COUNT = 9
    }

    override fun onBindViewHolder(holder: ImageItemHolder, position: Int) {
        val item = items[position]
        if (ADD_IMAGE == item) {
            Glide.with(content).load(com.miretix.robotmanager.R.mipmap.ic_img_add_gray)
                .override(IMAGE_OVERRIDE_WIDTH,IMAGE_OVERRIDE_HEIGHT).into(holder.imageView)
            // The placeholder has no delete button, so it cannot be removed through this adapter.
            holder.imageDeleteView.visibility = View.GONE
        } else {
            holder.imageDeleteView.visibility = View.VISIBLE
            Glide.with(content).load(item)
                .override(IMAGE_OVERRIDE_WIDTH,IMAGE_OVERRIDE_HEIGHT).into(holder.imageView)
        }
        // The placeholder reports its tap too, so the caller can tell it apart by comparing the
        // item with ADD_IMAGE.
        holder.imageView.setOnClickListener { onItemClickListener(item, it) }
        // The position is captured when the row is bound, and the caller is responsible for
        // removing that entry.
        holder.imageDeleteView.setOnClickListener { onItemDeleteListener(position) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ImageItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(com.miretix.robotmanager.R.id.item_image_view)
        val imageDeleteView: ImageView  = itemView.findViewById(R.id.item_image_delete)
    }
}
