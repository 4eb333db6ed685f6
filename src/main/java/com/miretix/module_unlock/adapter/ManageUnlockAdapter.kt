/*
 * Lists DoorV2 entries by robotName, each with an open button that passes its entry to
 * onOpenDoorClickListener. The adapter only displays the rows and forwards the click.
 */
package com.miretix.module_unlock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.module_unlock.bean.DoorV2
import com.miretix.module_unlock.databinding.UnlockManageItemDoorBinding

class ManageUnlockAdapter(val onOpenDoorClickListener: (DoorV2) -> Unit) :
    BaseRvAdapter<DoorV2, UnlockManageItemDoorBinding>() {
    override fun onBindViewHolder(
        holder: CommonRvHolder<UnlockManageItemDoorBinding>,
        position: Int,
        binding: UnlockManageItemDoorBinding,
        bean: DoorV2
    ) {
        binding.unlockManageTxtDoorName.text = bean.robotName
        // Rebinding replaces the earlier listener, so on a recycled row the click carries the
        // current bean.
        binding.unlockManageBtnOpen.setOnClickListener {
            onOpenDoorClickListener.invoke(bean)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<UnlockManageItemDoorBinding> {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        val binding = UnlockManageItemDoorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommonRvHolder(binding)
    }
}
