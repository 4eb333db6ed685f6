/*
 * Shows a list of MessageV2 records, one row each, with the message text and its creation time as
 * a formatted date. RecyclerView calls onCreateViewHolder to inflate a row binding and
 * onBindViewHolder to fill it. stampToDate turns the stored seconds into the string that is shown.
 */
package com.miretix.module_unlock.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.module_unlock.bean.MessageV2
import com.miretix.module_unlock.databinding.UnlockItemCallRecordsBinding
import java.text.SimpleDateFormat
import java.util.Date

class CallRecordsAdapter() :
    BaseRvAdapter<MessageV2, UnlockItemCallRecordsBinding>(
    ) {
    override fun onBindViewHolder(
        holder: CommonRvHolder<UnlockItemCallRecordsBinding>,
        position: Int,
        binding: UnlockItemCallRecordsBinding,
        bean: MessageV2
    ) {
        binding.unlockTxtCallMessage.text = bean.messageContent
        binding.itemTime.text = stampToDate(bean.createTime)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<UnlockItemCallRecordsBinding> {
        val binding = UnlockItemCallRecordsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommonRvHolder(binding)
    }

    // createTime is in seconds
    fun stampToDate(createTime: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        // Multiplying as Long turns seconds into the milliseconds Date expects, so 90 becomes
        // 90000. The date is printed in the device's default time zone.
        val milSecond = createTime * 1000L
        val date = Date(milSecond)
        return simpleDateFormat.format(date)
    }
}
