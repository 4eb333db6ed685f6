/*
 * Lists CommunityBean rows with the name and a one-line address, and passes a tapped community to
 * the constructor callback. The text stored through setText is searched inside each name, ignoring
 * case. The first match is painted red, so the list can show where a typed query hit.
 */
package com.miretix.robotmanager.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.databinding.ItemSelectCommunityInfoBinding

class SelectCommunityAdapter(private val onItemClickListener: (CommunityBean) -> Unit) :
    BaseRvAdapter<CommunityBean, ItemSelectCommunityInfoBinding>() {
    /**
     * This is the query text to highlight, and it is read only in onBindViewHolder.
     */
    private var mStr = ""

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemSelectCommunityInfoBinding>,
        position: Int,
        binding: ItemSelectCommunityInfoBinding,
        bean: CommunityBean
    ) {
        // The click is attached to the whole row container on each bind, so recycled rows report
        // their current bean.
        binding.communityLineAll.setOnClickListener { onItemClickListener.invoke(bean) }
        var strStyle = SpannableString(bean.communityName)
        // For example, with the name "Green Park" and mStr "park", the match starts at 6, endIndex
        // is 10, and characters 6 to 9 turn red. Only the first match is marked.
        val startIndex = bean.communityName.indexOf(mStr, startIndex = 0, ignoreCase = true)

        if (startIndex != -1) {
            val endIndex = startIndex + mStr.length // 结束索引（不包括）
            // 设置字体样式
            strStyle.setSpan(
                ForegroundColorSpan(Color.RED),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.communityTxtName.text = strStyle
        // Province, city and area are joined with no separator between them.
        binding.communityTxtAddress.text = "${bean.province}${bean.city}${bean.area}"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemSelectCommunityInfoBinding> {
        val binding = ItemSelectCommunityInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        , )
        return CommonRvHolder(binding)
    }

    /**
     * This only stores the text. Rows pick it up when they are next bound, so the caller has to
     * trigger a rebind to update rows already on screen.
     */
    fun setText(text: String) {
        mStr = text
    }
}
