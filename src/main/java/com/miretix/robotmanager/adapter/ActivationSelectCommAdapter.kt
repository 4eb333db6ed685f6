/*
 * Shows each CommunityBean as a row with its name and a combined address, and keeps track of one
 * selected row by its position. A row tap only reports the bean and its position to the
 * constructor callback. The selection changes only through setCheckedItem, which redraws every row
 * so that only the matching position shows as checked. getCheckedItem later reads that position
 * back out of data.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.databinding.ItemSelectCommunityActivationBinding

/**
 * 激活个人账号
 * 社区列表select
 */
class ActivationSelectCommAdapter(
    private val onItemClickListener: (CommunityBean,Int) -> Unit
    ):BaseRvAdapter<CommunityBean, ItemSelectCommunityActivationBinding>(){
    /**
     * -1 means nothing is selected. Any other value is used directly as an index into data, so it
     * must stay in range while set.
     */
    var setCheckedItemPosition = -1//社区列表 默认选中IPosition

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemSelectCommunityActivationBinding>,
        position: Int,
        binding: ItemSelectCommunityActivationBinding,
        bean: CommunityBean) {

        // The whole row is the tap target. Tapping it does not change the selection by itself.
        binding.communityLineAll.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                onItemClickListener.invoke(bean,position)
            }
        })
        // The check box ignores direct touches, so its state follows only setCheckedItemPosition.
        binding.activationCommunityCheck.setClickable(false)
        binding.communityTxtName.text = bean.communityName
        // The parts are joined with no separator, so province "A", city "B" and area "C" show as
        // "ABC".
        binding.communityTxtAddress.text = bean.province + bean.city + bean.area

        // Rows are recycled, so the else branch is needed to clear a check left over from an
        // earlier binding.
        if(setCheckedItemPosition == position){
            binding.activationCommunityCheck.setChecked(true, false)
        }else{
            binding.activationCommunityCheck.setChecked(false,false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
    : CommonRvHolder<ItemSelectCommunityActivationBinding> {
        val itemLayout = ItemSelectCommunityActivationBinding.inflate(
            LayoutInflater.from(parent.context),parent,false
        )
        //创建并返回ViewHolder
        return CommonRvHolder<ItemSelectCommunityActivationBinding>(itemLayout)

    }

    /**
     * 设置Item 是否选中
     */
    public fun setCheckedItem(position: Int){
        setCheckedItemPosition = position
        // Rebinding every row clears the check on the row that was selected before.
        notifyDataSetChanged()
    }



    /**
     * 获取选中Item 的 社区信息
     */
    public fun getCheckedItem(): CommunityBean?{
        if(setCheckedItemPosition == -1){
            return null
        }else{
            return data[setCheckedItemPosition]
        }
    }

}
