/*
 * Binds each family row: its name, its picture loaded with Glide, edit and delete buttons, and a
 * nested list of the family's synced robots. Each bind builds a new FamilyCommunityAdapter for
 * that family, so robot clicks reach onApplicationClick with the right family id. Edit and delete
 * clicks both go to onFamilyItemClick, tagged with a type string.
 */
package com.miretix.robotmanager.ui.family

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.bean.FamilyBean
import com.miretix.robotmanager.bean.SyncDevice
import com.miretix.robotmanager.databinding.ItemFamilyBinding
import com.bumptech.glide.Glide

class FamilyAdapter(
    val context: Context,
    val onFamilyItemClick: (type: String, bean: FamilyBean) -> Unit, //点击家庭列表（编辑、删除）
    val onApplicationClick: (familyId: Long, bean: SyncDevice) -> Unit,   //机器人列表（申请入驻）
) : BaseRvAdapter<FamilyBean, ItemFamilyBinding>() {

    /**
     * These are the type strings passed as the first argument of onFamilyItemClick. Callers
     * compare against them to tell edit from delete.
     */
    companion object {
        const val ITEM_CLICK_TYPE_EDIT = "edit"
        const val ITEM_CLICK_TYPE_DEL = "del"
    }

    /**
     * This is replaced on every bind, so it only refers to the nested adapter of the most recently
     * bound row.
     */
    private lateinit var mFamilyCommunityAdapter: FamilyCommunityAdapter

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemFamilyBinding>,
        position: Int,
        binding: ItemFamilyBinding,
        bean: FamilyBean,
    ) {
        // A fresh adapter per bind keeps the captured family id matched to this row, even after
        // the holder is recycled for another family.
        mFamilyCommunityAdapter = FamilyCommunityAdapter(bean.id) { familyId, syncDevice ->
            onApplicationClick(familyId, syncDevice)
        }
        binding.apply {
            itemFamilyEdit.setOnClickListener(object : OnSingleClickListener(){
                override fun onSingleClick(view: View?) {
                    onFamilyItemClick(ITEM_CLICK_TYPE_EDIT, bean)
                }
            })
            itemFamilyDel.setOnClickListener(object : OnSingleClickListener(){
                override fun onSingleClick(view: View?) {
                    onFamilyItemClick(ITEM_CLICK_TYPE_DEL, bean)
                }
            })
            itemFamilyRecyclerList.adapter = mFamilyCommunityAdapter
            // A null device list is passed as an empty list, so setData always gets a non-null
            // list.
            mFamilyCommunityAdapter.setData(bean.syncDevices ?: arrayListOf())
            // Both branches set visibility, so a recycled row never keeps the previous family's
            // card state. A family with no devices hides the whole robot card.
            if (bean.syncDevices.isNullOrEmpty()){
                itemFamilyCardCommunity.visibility = View.GONE
            }else{
                itemFamilyCardCommunity.visibility = View.VISIBLE
            }
            itemFamilyTxtName.text = bean.name
            Glide.with(context).load(bean.picUri).into(itemFamilyCircleHead)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemFamilyBinding> {
        return CommonRvHolder(
            ItemFamilyBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }
}
