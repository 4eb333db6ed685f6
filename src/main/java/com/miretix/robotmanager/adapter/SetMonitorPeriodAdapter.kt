/*
 * Lists MonitorPeriod entries as "start ~ end" text. Tapping an entry's delete icon hands its
 * position and bean to the constructor callback, for example so the caller can remove it.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.robotmanager.bean.MonitorPeriod
import com.miretix.robotmanager.databinding.ItemMonitorTimeBinding

class SetMonitorPeriodAdapter(val onItemClickListener: (Int, MonitorPeriod) -> Unit) :
    BaseRvAdapter<MonitorPeriod, ItemMonitorTimeBinding>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemMonitorTimeBinding> {
        val itemBinding =
            ItemMonitorTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CommonRvHolder<ItemMonitorTimeBinding>, position: Int, binding: ItemMonitorTimeBinding, bean: MonitorPeriod) {
        // With startTime 08:00 and endTime 18:00, the row reads "08:00 ~ 18:00".
        binding.itemMonitorTimeTxtTime.text = "${bean.startTime} ~ ${bean.endTime}"
        // The position passed is the one captured at this bind, not read again when the click
        // happens.
        binding.itemMonitorTimeImgDel.setOnClickListener { onItemClickListener.invoke(position,bean) }

    }
}
