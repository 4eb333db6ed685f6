/*
 * Shows each Room as a text row with its roomName and passes the tapped Room to the constructor
 * callback. It reuses the building dialog's row layout. onCreateViewHolder inflates that layout
 * into a CommonRvHolder, and onBindViewHolder fills it.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.bean.Room
import com.miretix.robotmanager.databinding.ItemDialogBuildingContentBinding

class SelectRoomAdapter(private val onItemClickListener: (Room) -> Unit) :
    BaseRvAdapter<Room, ItemDialogBuildingContentBinding>() {

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemDialogBuildingContentBinding>,
        position: Int,
        binding: ItemDialogBuildingContentBinding,
        bean: Room
    ) {
        binding.itemDialogBuildingTxtContent.text = bean.roomName
        // The listener is replaced on every bind, so a recycled row invokes the callback with the
        // Room it now displays.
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
        var binding =
            ItemDialogBuildingContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }
}
