/*
 * Shows community door entries whose look and click result depend on one adapter-wide audit
 * status, not on each door. setState stores that status. onBindViewHolder reads it through
 * doorAvailable to choose dark or grey text and the matching icon. The click handler reads it
 * again when the row is tapped, so the callback gets the status current at tap time. setState does
 * not refresh rows that are already on screen.
 */
package com.miretix.robotmanager.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.CommunityDoor
import com.miretix.robotmanager.databinding.ItemHomeCommunityDoorBinding

/**
 * 小区门禁
 */
class HomeDoorAdapter(val onOpenDoorClickCallback: (CommunityDoor,Boolean) -> Unit) : BaseRvAdapter<CommunityDoor, ItemHomeCommunityDoorBinding>() {

    /**
     * Shared by every row and defaults to 1, which doorAvailable treats as unavailable, so rows
     * appear disabled until a status of 2 or 4 is set.
     */
    var dpsAuditStatus: Int = 1

    /**
     * Only stores the value, so rows already bound keep their old look until they are bound again.
     */
    fun setState(state: Int) {
        this.dpsAuditStatus = state
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemHomeCommunityDoorBinding> {
        val binding = ItemHomeCommunityDoorBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return CommonRvHolder(binding)
    }

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemHomeCommunityDoorBinding>,
        position: Int,
        binding: ItemHomeCommunityDoorBinding,
        bean: CommunityDoor
    ) {
        // Worked once per bind. For example, status 4 gives true, so both texts become #111111 and
        // the normal icon shows, while status 1 or 3 gives #CCCCCC text and the disabled icon.
        val available = doorAvailable(dpsAuditStatus)
        if (available) {
            binding.itemHomeTxtOpen.setTextColor(Color.parseColor("#111111"))
            binding.itemHomeTxtCommName.setTextColor(Color.parseColor("#111111"))
            binding.itemHomeImgCommDoor.setImageResource(R.mipmap.ic_home_community_door)
        } else {
            binding.itemHomeTxtOpen.setTextColor(Color.parseColor("#CCCCCC"))
            binding.itemHomeTxtCommName.setTextColor(Color.parseColor("#CCCCCC"))
            binding.itemHomeImgCommDoor.setImageResource(R.mipmap.ic_home_community_door_disable)
        }
        // The flag is recomputed on tap instead of reusing available, so a tap after setState
        // reports the new status even if the row still shows the old colours. Taps on unavailable
        // doors still reach the callback, with false.
        binding.root.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onOpenDoorClickCallback(bean,doorAvailable(dpsAuditStatus))
            }
        })
        binding.itemHomeTxtCommName.setText(bean.robotName)
    }

    private fun doorAvailable(state: Int): Boolean {
        // 仅状态 2 或 4 时门禁可用
        return state == 2 || state == 4
    }

}
