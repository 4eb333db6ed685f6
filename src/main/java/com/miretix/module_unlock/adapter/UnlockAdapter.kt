/*
 * Shows DoorV2 entries by robotName with an open button on each row; tapping it forwards that
 * row's entry to the onOpenDoorClickListener supplied at construction. Row bindings are created in
 * onCreateViewHolder and reused across positions by onBindViewHolder.
 */
package com.miretix.module_unlock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.module_unlock.bean.DoorV2
import com.miretix.module_unlock.databinding.UnlockItemDoorBinding

class UnlockAdapter(val onOpenDoorClickListener: (DoorV2) -> Unit) : BaseRvAdapter<DoorV2, UnlockItemDoorBinding>() {
    override fun onBindViewHolder(
        holder: CommonRvHolder<UnlockItemDoorBinding>,
        position: Int,
        binding: UnlockItemDoorBinding,
        bean: DoorV2
    ) {
        binding.unlockTxtDoorName.text = bean.robotName
        // The listener is reset on each bind, because a recycled row would otherwise report the
        // entry it showed earlier.
        binding.unlockBtnOpen.setOnClickListener {
            onOpenDoorClickListener.invoke(bean)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<UnlockItemDoorBinding> {
        val binding = UnlockItemDoorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommonRvHolder(binding)
    }

}
