/*
 * Shows each StoriedBuildingBean as a single text row holding its sbName, and passes the tapped
 * bean to the callback given at construction. onCreateViewHolder inflates the row binding and
 * wraps it in a CommonRvHolder. onBindViewHolder then fills that binding and attaches the click
 * listener.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.bean.StoriedBuildingBean
import com.miretix.robotmanager.databinding.ItemDialogBuildingContentBinding

class SelectBuildingAdapter(private val onItemClickListener: (StoriedBuildingBean) -> Unit) :
    BaseRvAdapter<StoriedBuildingBean, ItemDialogBuildingContentBinding>() {

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemDialogBuildingContentBinding>,
        position: Int,
        binding: ItemDialogBuildingContentBinding,
        bean: StoriedBuildingBean
    ) {
        binding.itemDialogBuildingTxtContent.text = bean.sbName
        // The listener is set again on every bind, so a recycled row reports the bean it currently
        // shows and not one bound earlier.
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                onItemClickListener.invoke(bean)
            }
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemDialogBuildingContentBinding> {
        val binding =
            ItemDialogBuildingContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }
}
