/*
 * Shows one row per synced robot: its name, a check-in state label and, on failure, an icon and
 * the failure reason. Each bind resets colours and state views, then lets synchState choose what
 * to show. Clicking the apply text switches the row to the pending look and reports the family id
 * and robot upward.
 */
package com.miretix.robotmanager.ui.family

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.bean.SyncDevice
import com.miretix.robotmanager.databinding.ItemFamilyCommunityBinding

class FamilyCommunityAdapter(
    val familyId: Long,
    val onApplicationClick: (familyId: Long, bean: SyncDevice) -> Unit,   //机器人列表（申请入驻）
) : BaseRvAdapter<SyncDevice, ItemFamilyCommunityBinding>() {

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemFamilyCommunityBinding>,
        position: Int,
        binding: ItemFamilyCommunityBinding,
        bean: SyncDevice,
    ) {
        binding.apply {
            // The row changes before the callback runs, so the pending state shows at once. The
            // next bind redraws it from the bean's synchState.
            itemFcTxtApplication.setOnClickListener(object : OnSingleClickListener(){
                override fun onSingleClick(view: View?) {
                    itemFcTxtName.setTextColor(Color.parseColor("#ff999999"))
                    itemFcTxtState.text = "入住中"
                    itemFcViewFailed.visibility = View.GONE
                    itemFcConsRemarks.visibility = View.GONE
                    onApplicationClick(familyId, bean)
                }
            })
            itemFcTxtName.text = bean.robotName
            // The first bind stores the TextView's original colours in its tag, and later binds of
            // a recycled view read them back. Example: a row bound with state 0 turns grey; when
            // the view is reused for a state 1 robot, the tag restores its original colour.
            val defaultNameColors = (itemFcTxtName.tag as? ColorStateList)
                ?: itemFcTxtName.textColors.also { itemFcTxtName.tag = it }
            itemFcTxtName.setTextColor(defaultNameColors)
            // All state views are hidden first, so only those shown by the chosen branch below
            // stay visible.
            itemFcViewSuccess.visibility = View.GONE
            itemFcViewFailed.visibility = View.GONE
            itemFcConsRemarks.visibility = View.GONE
            // The last expression of each branch becomes the label. Values 0 and 3 both count as
            // pending, and any other value shows the unknown label with nothing else visible.
            itemFcTxtState.text = when(bean.synchState){
                1 -> {
                    itemFcViewSuccess.visibility = View.VISIBLE
                    "入住成功"
                }
                2 -> {
                    itemFcViewFailed.visibility = View.VISIBLE
                    itemFcConsRemarks.visibility = View.VISIBLE
                    itemFcTxtMessage.text = bean.failureReasons
                    "入住失败"
                }
                0, 3 -> {
                    itemFcTxtName.setTextColor(Color.parseColor("#ff999999"))
                    "入住中"
                }
                else -> {
                    "未知"
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemFamilyCommunityBinding> {
        return CommonRvHolder(
            ItemFamilyCommunityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }
}
