/*
 * Binds a list of CompanyInfo entries into shop rows for a RecyclerView, showing each company's
 * name and address and a picture loaded with Glide. A row's product button appears only when
 * validCommodity is set, and tapping it passes that row's CompanyInfo to the callback given at
 * construction.
 */
package com.miretix.robotmanager.ui.shop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.bean.CompanyInfo
import com.miretix.robotmanager.databinding.ItemShopBinding
import com.bumptech.glide.Glide

class ShopAdapter(val onItemBtnClickListener: (CompanyInfo) -> Unit) :
    BaseRvAdapter<CompanyInfo, ItemShopBinding>() {
    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemShopBinding>,
        position: Int,
        binding: ItemShopBinding,
        bean: CompanyInfo
    ) {
        holder.binding.itemShopTxtName.text = bean.companyName
        holder.binding.itemShopTxtAddress.text = bean.detailedAddress
        Glide.with(holder.itemView).load(bean.shopUrl).into(holder.binding.shopImgCircleHead)
        // Both branches set visibility because holders are reused, so without GONE a recycled row
        // could keep a button shown for an earlier company.
        if (bean.validCommodity) {
            holder.binding.itemShopBtnProduct.visibility = View.VISIBLE
        } else {
            holder.binding.itemShopBtnProduct.visibility = View.GONE
        }
        // A new listener is set on every bind so it captures the current bean, not the one the
        // holder showed before.
        holder.binding.itemShopBtnProduct.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onItemBtnClickListener(bean)
            }

        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemShopBinding> {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        val view = ItemShopBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(view)
    }

}
