/*
 * Shows each String as a single text row wrapped in double quotes, with no click handling.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.robotmanager.databinding.ItemShopCallStrBinding

/**
 * 商家呼叫内容
 */
class ShopCallStrAdapter : BaseRvAdapter<String, ItemShopCallStrBinding>() {
    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemShopCallStrBinding>,
        position: Int,
        binding: ItemShopCallStrBinding,
        bean: String
    ) {
        // The escaped quotes surround the value, so hello is shown as "hello" with the quotes
        // included.
        binding.itemShopTxtContext.text = "\"${bean}\""
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemShopCallStrBinding> {
        val binding =
            ItemShopCallStrBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }
}
