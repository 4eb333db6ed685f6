/*
 * Binds visitor records to list rows through view binding. onCreateViewHolder inflates one row
 * binding per holder. onBindViewHolder fills in the name and visit time and hands the tapped
 * record to the callback given at construction. The adapter does no navigation itself; the owner
 * decides what a tap does.
 */
package com.miretix.robotmanager.ui.visitor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.bean.Visitant
import com.miretix.robotmanager.databinding.ItemVisitorInfoBinding

/**
 * The callback receives the bound Visitant itself, so the caller can read any of its fields, such
 * as its id.
 */
class VisitorAdapter(val onVisitorItemClick: (visitor: Visitant) -> Unit) :
    BaseRvAdapter<Visitant, ItemVisitorInfoBinding>() {

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemVisitorInfoBinding>,
        position: Int,
        binding: ItemVisitorInfoBinding,
        bean: Visitant
    ) {
        //用户姓名
        holder.binding.itemVisitorTxtName.text = bean.realName
        //访问时间
        holder.binding.itemVisitorTxtStartTime.text = bean.visitTime
        //点击条目回调
        holder.binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                onVisitorItemClick(bean)
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemVisitorInfoBinding> {
        //这是viewBinding的onCreateViewHolder数据加载
        val binding = ItemVisitorInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }

}
