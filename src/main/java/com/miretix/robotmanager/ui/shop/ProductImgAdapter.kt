/*
 * Binds a list of product detail images to rows inflated from ItemProductImgBinding; the base
 * adapter hands each row's binding and bean to onBindViewHolder, where Glide loads
 * productImgVideoUrl into that row's image view.
 */
package com.miretix.robotmanager.ui.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.robotmanager.bean.DetailsImages
import com.miretix.robotmanager.databinding.ItemProductImgBinding
import com.bumptech.glide.Glide

class ProductImgAdapter():BaseRvAdapter<DetailsImages,ItemProductImgBinding>(){
    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemProductImgBinding>,
        position: Int,
        binding: ItemProductImgBinding,
        bean: DetailsImages
    ) {
        Glide.with(holder.itemView)
            .load(bean.productImgVideoUrl)
            .into(binding.itemProductImgDescription)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<ItemProductImgBinding> {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = ItemProductImgBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        return CommonRvHolder(binding)
    }
}
