/*
 * Binds RobotFunctionBean items, which BaseRvAdapter holds, into rows inflated through
 * ItemRobotFunBinding, and shows each bean's name and icon resource. A row tap goes through
 * OnSingleClickListener and hands the whole bean to the callback, not its position.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.bean.RobotFunctionBean
import com.miretix.robotmanager.databinding.ItemRobotFunBinding

class RobotFunctionAdapter(private val onItemClickListener: (RobotFunctionBean) -> Unit) :
    BaseRvAdapter<RobotFunctionBean, ItemRobotFunBinding>() {

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemRobotFunBinding>,
        position: Int,
        binding: ItemRobotFunBinding,
        bean: RobotFunctionBean
    ) {
        binding.itemRobotFunTxtName.text = bean.name
        binding.itemRobotFunImgIcon.setImageResource(bean.icon)

        // The listener is set again on each bind and captures this bean, so a recycled row reports
        // the item it now shows.
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onItemClickListener(bean)
            }
        })
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemRobotFunBinding> {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return CommonRvHolder(
            ItemRobotFunBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

}
