/*
 * Lists homes for selection. It shows a fixed label for the managed entry and a check mark on the
 * picked one, and passes the tapped bean to the caller. Selection lives in each bean's pick flag,
 * so moving the mark means updating the beans and rebinding.
 */
package com.miretix.robotmanager.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.bean.HomekitBean
import com.miretix.robotmanager.databinding.ItemHomeBinding
import com.miretix.robotmanager.fragment.SmartHomeViewModel

class HomeKitAdapter(
    val smartHomeViewModel: SmartHomeViewModel,
    val onItemClickListener: (HomekitBean) -> Unit
) : BaseRvAdapter<HomekitBean, ItemHomeBinding>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<ItemHomeBinding> {

        val binding: ItemHomeBinding = ItemHomeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CommonRvHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemHomeBinding>,
        position: Int,
        binding: ItemHomeBinding,
        bean: HomekitBean
    ) {
        // An isManage of exactly 1 replaces the home's own name with a fixed label, and any other
        // value shows homeName.
        if (bean.isManage == 1) {
            holder.binding.tvHomeName.text = "我的家居"
        } else {
            holder.binding.tvHomeName.text = bean.homeName
        }
        // Visibility is set in both branches so a recycled row does not keep a check mark from the
        // bean it showed earlier.
        holder.binding.ivSelect.visibility =
            if (bean.pick)
                View.VISIBLE
            else
                View.GONE
        // The listener is replaced on every bind so a reused row reports its current bean, not a
        // previous one.
        holder.itemView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onItemClickListener(bean)
            }
        })
    }
}
