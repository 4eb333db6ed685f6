/*
 * Lists second-level categories in a single-selection row driven by the isSelected flag on each
 * ProductCategoryVosItem. Binding highlights the selected item and records its position in
 * mSelectedPosition, so the index follows whichever item the data marks as selected.
 * setSelectedPosition then clears that item, flags the new one and rebinds every row. Clicks pass
 * through OnSingleClickListener and report the bean and its position.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.bean.ProductCategoryVosItem
import com.miretix.robotmanager.databinding.ItemProductTwoTypeBinding

class ProductTwoTypeAdapter(val onItemClickListener: (ProductCategoryVosItem, Int) -> Unit) :
    BaseRvAdapter<ProductCategoryVosItem, ItemProductTwoTypeBinding>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemProductTwoTypeBinding> {
        return CommonRvHolder(ItemProductTwoTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemProductTwoTypeBinding>,
        position: Int,
        binding: ItemProductTwoTypeBinding,
        bean: ProductCategoryVosItem
    ) {
        // Recording the index during binding lets setSelectedPosition clear the right item even
        // when the selection came with the data, once that row has been bound.
        if (bean.isSelected) {
            mSelectedPosition = position
        }
        binding.tvTwoType.text = bean.productCategoryName
        binding.tvTwoType.isSelected = bean.isSelected
        binding.root.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                onItemClickListener.invoke(bean, position)
            }

        })
    }


    private var mSelectedPosition = 0
    fun setSelectedPosition(position: Int) {
        // After new data with fewer items, the old index may lie past the end, so clearing it is
        // skipped.
        if (mSelectedPosition < data.size) {
            (data[mSelectedPosition] as ProductCategoryVosItem).isSelected = false
        }
        (data[position] as ProductCategoryVosItem).isSelected = true
        mSelectedPosition = position
        notifyDataSetChanged()
    }

}
