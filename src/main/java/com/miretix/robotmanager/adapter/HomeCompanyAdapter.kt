/*
 * Shows company services as rows with a name and an image, and reports taps with the tapped
 * CompanyService. Storage and lookup come from BaseRvAdapter, which passes each row's
 * ItemHomeCompanyBinding and bean to the four-argument onBindViewHolder. Images load through Glide
 * using the row view's context.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.CompanyService
import com.miretix.robotmanager.databinding.ItemHomeCompanyBinding
import com.bumptech.glide.Glide

class HomeCompanyAdapter(val onItemClickListener: (company: CompanyService) -> Unit) :
    BaseRvAdapter<CompanyService, ItemHomeCompanyBinding>() {
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemHomeCompanyBinding> {
        val binding = ItemHomeCompanyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CommonRvHolder(binding)
    }
    
    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemHomeCompanyBinding>,
        position: Int,
        binding: ItemHomeCompanyBinding,
        bean: CompanyService
    ) {
        val context = holder.itemView.context
        binding.name.text = bean.name
        
        // Glide loads appAvatarPath into the image view, and if the load fails the background
        // colour resource is shown instead.
        Glide.with(context)
            .load(bean.appAvatarPath)
            .error(R.color.background)
            .into(binding.itemImageView)
        
        // The listener is set on the binding root, so a tap anywhere on the row reports this bean.
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onItemClickListener.invoke(bean)
            }
        })
    }
}
