/*
 * Shows each community door as a row sized so that at most three fit across the screen, and the
 * row is dimmed and disabled when doorAvailable is false. Taps on an available door are passed to
 * onItemDoorClickListener.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.bean.CommunityDoor
import com.miretix.robotmanager.databinding.ItemCommunityDoorBinding

class CommunityDoorAdapter(val onItemDoorClickListener: (CommunityDoor) -> Unit) : BaseRvAdapter<CommunityDoor, ItemCommunityDoorBinding>() {

    override fun onBindViewHolder(holder: CommonRvHolder<ItemCommunityDoorBinding>, position: Int, binding: ItemCommunityDoorBinding, bean: CommunityDoor) {

        // 获取屏幕宽度，用于调整Item宽度
        val screenWidth = binding.root.resources.displayMetrics.widthPixels

        // 获取当前的布局参数
        val layoutParams = holder.itemView.layoutParams

        // The width is worked out on every bind from the current list size; on a 1080 px screen,
        // three or more items give 1080/3-30 = 330 px, two give 500 px and one gives 1040 px.
        if(data.size>=3){
            // 设置Item宽度为屏幕宽度的三分之一
            layoutParams.width = screenWidth / 3-30
        }
        else{
            // 按Item数量平分屏幕宽度
            layoutParams.width = screenWidth / data.size-40
        }

        // Both branches set every property, because a recycled row keeps the previous door's
        // enabled state and alpha.
        if(!bean.doorAvailable){
            binding.root.isEnabled = false
            binding.textView.isEnabled = false
            binding.imageView4.alpha = 0.5f
        } else {
            binding.root.isEnabled = true
            binding.textView.isEnabled = true
            binding.imageView4.alpha = 1f
        }
        // 更新布局参数
        holder.itemView.layoutParams = layoutParams
        binding.textView.text = bean.robotName
        holder.itemView.setOnClickListener(object:OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                // Checked again here, so a tap on an unavailable door does nothing even if the
                // click still reaches this listener.
                if(bean.doorAvailable){
                    onItemDoorClickListener.invoke(bean)
                }


            }

        })

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemCommunityDoorBinding> {
        val binding = ItemCommunityDoorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }



}
