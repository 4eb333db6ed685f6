/*
 * Binds addresses to rows built with view binding, on top of BaseRvAdapter, which hands
 * onBindViewHolder the bean for each position. Each row shows name, phone, address and community,
 * and forwards edit, delete, default and whole-row taps to callbacks given by the caller.
 * selectState is fixed at construction and decides whether the edit and delete controls appear.
 */
package com.miretix.module_user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.module_user.bean.Address
import com.miretix.module_user.databinding.UserItemAddressNewBinding

class AddressRvAdapter(
    val selectState: Int,
    val onEditItemClickListener: (Address) -> Unit,
    val onIsDefItemClickListener: (Address) -> Unit,
    val onDelItemClickListener: (Address) -> Unit,
    val onItemClickListener: (Address) -> Unit,
) : BaseRvAdapter<Address, UserItemAddressNewBinding>() {

    override fun onBindViewHolder(
        holder: CommonRvHolder<UserItemAddressNewBinding>,
        position: Int,
        binding: UserItemAddressNewBinding,
        bean: Address
    ) {
        binding.itemAddressName.text = bean.realName
        binding.itemAddressPhone.text = bean.telphone
        binding.itemAddressTextAddress.text = bean.address
        // Community and street are joined with one space, so "Lakeside" and "Elm St" become
        // "Lakeside Elm St".
        binding.itemCommunityName.text = bean.communityName + " " + bean.street
        binding.itemAddressHead.text = bean.realName.take(1)
        binding.itemAddressEdit.setOnClickListener {
            onEditItemClickListener(bean)
        }
        binding.itemAddressDel.setOnClickListener { onDelItemClickListener(bean) }
        // The root listener catches taps anywhere in the row that the edit, delete or radio views
        // do not handle.
        binding.root.setOnClickListener { onItemClickListener(bean) }
        // Set on every bind so a recycled row never keeps the checked state of an earlier address;
        // only isDefAddr 1 is checked.
        binding.itemAddressRadio.isChecked = bean.isDefAddr == 1
        binding.itemAddressRadio.setOnClickListener {
            onIsDefItemClickListener(bean)
        }

        // In select mode the edit/delete operations are hidden
        if (selectState == 1) {
            // Only selectState 1 hides the group; any other value, such as 0, sets it visible,
            // which also undoes a hide left on a recycled row.
            binding.userItemConsOperation.visibility = View.GONE
        } else {
            binding.userItemConsOperation.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<UserItemAddressNewBinding> {
        val binding = UserItemAddressNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }
}
