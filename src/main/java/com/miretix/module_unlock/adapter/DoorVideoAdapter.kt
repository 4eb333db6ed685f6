/*
 * Lists DoorV2 entries by robotName, with a call button on each row that hands its entry to the
 * onDoorVideoClickListener given at construction. Rows are inflated once in onCreateViewHolder and
 * refilled in onBindViewHolder as RecyclerView recycles them.
 */
package com.miretix.module_unlock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.module_unlock.bean.DoorV2
import com.miretix.module_unlock.databinding.UnlockItemDoorVideoBinding

class DoorVideoAdapter(val onDoorVideoClickListener: (DoorV2) -> Unit) :
    BaseRvAdapter<DoorV2, UnlockItemDoorVideoBinding>() {
    override fun onBindViewHolder(
        holder: CommonRvHolder<UnlockItemDoorVideoBinding>,
        position: Int,
        binding: UnlockItemDoorVideoBinding,
        bean: DoorV2
    ) {
        holder.binding.unlockDoorVideoName.text = bean.robotName
        // The listener is set on every bind so that a recycled row's old listener is replaced. The
        // click then reports the entry now shown, not the one the row held before.
        holder.binding.unlockDoorVideoBtnCall.setOnClickListener {
            onDoorVideoClickListener.invoke(bean)
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<UnlockItemDoorVideoBinding> {
        val binding = UnlockItemDoorVideoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommonRvHolder(binding)
    }

}
