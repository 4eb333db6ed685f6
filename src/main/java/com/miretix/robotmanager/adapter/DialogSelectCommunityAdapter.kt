/*
 * Renders selectable communities for a dialog and reports taps through the onItemClickListener
 * lambda given at construction. Item storage and lookup come from BaseRvAdapter, which hands each
 * row's binding and CommunityBean to the four-argument onBindViewHolder. Rows use view binding
 * from ItemDialogSelectCommunityBinding.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.databinding.ItemDialogSelectCommunityBinding

class DialogSelectCommunityAdapter(val onItemClickListener: (position: Int, info: CommunityBean) -> Unit) :
    BaseRvAdapter<CommunityBean, ItemDialogSelectCommunityBinding>() {
    
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemDialogSelectCommunityBinding> {
        val binding = ItemDialogSelectCommunityBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommonRvHolder(binding)
    }
    
    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemDialogSelectCommunityBinding>,
        position: Int,
        binding: ItemDialogSelectCommunityBinding,
        bean: CommunityBean
    ) {
        binding.itemDialogCommunityName.text = bean.communityName
        // Both branches are set because holders are recycled, and setting only VISIBLE would leave
        // the marker on rows that are no longer picked.
        if (bean.pick) {
            binding.itemDialogCommunityPick.visibility = View.VISIBLE
        } else {
            binding.itemDialogCommunityPick.visibility = View.GONE
        }
        // Forwards the position captured at this bind together with the bean, so the caller gets
        // both without looking the item up.
        binding.itemDialogCommunityAll.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onItemClickListener.invoke(position, bean)
            }
        })
    }
}
