/*
 * Shows a list of strings in a vertical list inside a popup. The back key or the close icon
 * dismisses it. The strings are passed to the adapter once, when the popup is built.
 */
package com.miretix.robotmanager.popup

import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.ShopCallStrAdapter

import razerdp.basepopup.BasePopupWindow

class ShopCallStrPopup(context: Context, callStr:ArrayList<String>) : BasePopupWindow(context) {
    private val itemAdapter = ShopCallStrAdapter()
    private val dialogRecyclerCart: RecyclerView
    private val closeBtn: ImageView

    init {
        setContentView(createPopupById(R.layout.dialog_shop_call))
        setBackPressEnable(true)
        dialogRecyclerCart = contentView.findViewById(R.id.dialog_recycler_call)
        closeBtn = contentView.findViewById(R.id.dialog_call_str_img_close)
        // A LinearLayoutManager gives the RecyclerView a vertical, single-column layout. Without a
        // layout manager the RecyclerView shows no items.
        val manager = LinearLayoutManager(context)
        dialogRecyclerCart!!.layoutManager = manager
        dialogRecyclerCart!!.adapter = itemAdapter
        itemAdapter.setData(callStr)
        closeBtn.setOnClickListener{
            dismiss()
        }
    }
}
