/*
 * Shows medical pictures as resized thumbnails, where an entry whose pictureId equals ADD_IMAGE is
 * drawn as an add button without a delete icon. A tap on a picture sends the entry and the tapped
 * view to onItemClickListener. A tap on a delete icon sends the row position to
 * onItemDeleteListener, and changing the list is left to the caller.
 */
package com.miretix.module_user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.miretix.module_user.R
import com.miretix.module_user.bean.MedicalPictures
import com.bumptech.glide.Glide

class ImageItemAdapter(
    val content: Context,
    var items: MutableList<MedicalPictures>,
    val onItemDeleteListener: ((Int) -> Unit),
    val onItemClickListener: (MedicalPictures, View) -> Unit
) :
    RecyclerView.Adapter<ImageItemAdapter.ImageItemHolder>() {

    companion object {
        /**
         * Glide resizes each loaded image to this width and height in pixels before it goes into
         * the ImageView.
         */
        const val IMAGE_OVERRIDE_WIDTH = 300
        const val IMAGE_OVERRIDE_HEIGHT = 300
        //添加按钮的标识
        const val ADD_IMAGE = -1
        //最大的图片数量
        const val MAX_IMAGE_COUNT = 9
    }
    inner class ImageItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.item_image_view)
        val imageDeleteView: ImageView = itemView.findViewById(R.id.item_image_delete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageItemHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_image, parent, false)
        return ImageItemHolder(view)
    }

    override fun onBindViewHolder(holder: ImageItemHolder, position: Int) {
        val medicalPicture= items[position]
        // The add entry sits in items like a real picture, so it counts toward getItemCount.
        if (ADD_IMAGE == medicalPicture.pictureId) {
            Glide.with(content).load(R.mipmap.ic_img_add)
                .override(IMAGE_OVERRIDE_WIDTH, IMAGE_OVERRIDE_HEIGHT).into(holder.imageView)
            holder.imageDeleteView.visibility = View.GONE
        } else {
            holder.imageDeleteView.visibility = View.VISIBLE
            // pictureName is passed to Glide as the load source.
            Glide.with(content).load(medicalPicture.pictureName)
                .override(IMAGE_OVERRIDE_WIDTH, IMAGE_OVERRIDE_HEIGHT).into(holder.imageView)
        }
        holder.imageView.setOnClickListener {
            onItemClickListener(medicalPicture,it)
        }
        holder.imageDeleteView.setOnClickListener {
            // The position is the one given to this bind and is not looked up again at tap time.
            onItemDeleteListener.invoke(position)
        }
    }

    override fun getItemCount(): Int = items.size
}
