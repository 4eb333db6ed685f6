/*
 * Lists MessageV2 records, each row showing the message, an icon and label chosen from healthType,
 * an optional temperature, tvTishi when hasDanger is true, and the creation time. Each optional
 * view is shown or hidden explicitly on every bind, because rows are recycled and would otherwise
 * keep an earlier item's state. A tap anywhere on the row passes its MessageV2 to
 * onItemClickListener. stampToDate turns the seconds in createTime into the displayed date.
 */
package com.miretix.module_unlock.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.module_unlock.R
import com.miretix.module_unlock.bean.MessageV2
import com.miretix.module_unlock.databinding.UnlockItemUnlockRecordsBinding
import java.text.SimpleDateFormat
import java.util.Date

class UnlockRecordsAdapter(val onItemClickListener: (MessageV2) -> Unit) : BaseRvAdapter<MessageV2, UnlockItemUnlockRecordsBinding>() {
    override fun onBindViewHolder(
        holder: CommonRvHolder<UnlockItemUnlockRecordsBinding>,
        position: Int,
        binding: UnlockItemUnlockRecordsBinding,
        bean: MessageV2
    ) {

        // The listener sits on the whole row and is replaced on each bind, so the click carries
        // the current bean.
        binding.unlockRecordsAll.setOnClickListener {
           onItemClickListener.invoke(bean)
        }
        binding.unlockTxtCallMessage.text = bean.messageContent

        var s = bean.healthType;

        // A null healthType and an empty one are treated alike: both the icon and its label are
        // hidden.
        if (s.isNullOrEmpty()){
            binding.unlockRecordIvCode.visibility = View.GONE
            binding.tvMa.visibility = View.GONE

        }else{
            binding.unlockRecordIvCode.visibility = View.VISIBLE
            binding.tvMa.visibility = View.VISIBLE
            // anomaly, yellow, gray and orange share one icon, label and text color, while green
            // and red each get their own. Any other non-empty value shows both views without
            // setting them, so they keep the image and text they last held.
            when (s) {
                "anomaly" -> {
                    binding.unlockRecordIvCode.setImageResource(R.mipmap.icon_record_huangma)
                    binding.tvMa.text = "黄码"
                    binding.tvMa.setTextColor(Color.parseColor("#FFBE07"))
                }
                "green" -> {
                    binding.unlockRecordIvCode.setImageResource(R.mipmap.icon_record_lvma)
                    binding.tvMa.text = "绿码"
                    binding.tvMa.setTextColor(Color.parseColor("#333333"))
                }
                "yellow" -> {
                    binding.unlockRecordIvCode.setImageResource(R.mipmap.icon_record_huangma)
                    binding.tvMa.text = "黄码"
                    binding.tvMa.setTextColor(Color.parseColor("#FFBE07"))
                }
                "gray" -> {
                    binding.unlockRecordIvCode.setImageResource(R.mipmap.icon_record_huangma)
                    binding.tvMa.text = "黄码"
                    binding.tvMa.setTextColor(Color.parseColor("#FFBE07"))
                }
                "orange" -> {
                    binding.unlockRecordIvCode.setImageResource(R.mipmap.icon_record_huangma)
                    binding.tvMa.text = "黄码"
                    binding.tvMa.setTextColor(Color.parseColor("#FFBE07"))
                }
                "red" -> {
                    binding.unlockRecordIvCode.setImageResource(R.mipmap.icon_record_hongma)
                    binding.tvMa.text = "红码"
                    binding.tvMa.setTextColor(Color.parseColor("#ED252D"))
                }
                else -> {
                }
            }
        }

        var wd = bean.temperature;
        // temperature is a string and is shown as given, with padding and a unit added; for
        // example, "36.5" displays as " 36.5 ℃".
        if (wd.isNullOrEmpty()){
            binding.tvWd.visibility = View.GONE
        }else{
            binding.tvWd.visibility = View.VISIBLE
            binding.tvWd.text = " $wd ℃"
        }

        if (bean.hasDanger){
            binding.tvTishi.visibility = View.VISIBLE
        }else{
            binding.tvTishi.visibility = View.GONE
        }

        binding.itemTime.text = stampToDate(bean.createTime)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<UnlockItemUnlockRecordsBinding> {
        val binding = UnlockItemUnlockRecordsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommonRvHolder(binding)
    }

    // createTime is in seconds
    fun stampToDate(createTime: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        // Seconds become milliseconds in Long arithmetic, so 1 gives 1000. SimpleDateFormat then
        // prints the result in the device's default time zone.
        val milSecond = createTime * 1000L
        val date = Date(milSecond)
        return simpleDateFormat.format(date)

    }
}
