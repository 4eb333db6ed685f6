/*
 * Lists the given products in a popup whose list has a fixed height. The close button or the back
 * key dismisses it.
 */
package com.miretix.robotmanager.popup

import android.content.Context
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.ShopItemAdapter
import com.miretix.robotmanager.bean.DiscountProductVo

import razerdp.basepopup.BasePopupWindow

class ShopItemPopup(context: Context, cartItems: ArrayList<DiscountProductVo>) : BasePopupWindow(context) {
    private val itemAdapter = ShopItemAdapter()
    private val dialogRecyclerCart: RecyclerView
    private val closeBtn: Button

    init {
        setContentView(createPopupById(R.layout.dialog_shop_info_item))
        setBackPressEnable(true)
        dialogRecyclerCart = contentView.findViewById(R.id.dialog_recycler_cart)
        closeBtn = contentView.findViewById(R.id.dialog_shop_item_btn_close)
        val manager = LinearLayoutManager(context)
        dialogRecyclerCart!!.layoutManager = manager
        val  layoutParams = dialogRecyclerCart.layoutParams
        // Sets the list height to 300 dp, converted to pixels for the screen's density (600 px at
        // a density of 2.0). Long product lists then scroll inside the popup instead of making it
        // taller.
        layoutParams.height = dipToPx(300f).toInt()
        dialogRecyclerCart.adapter = itemAdapter
        // Assigning the changed params back to the view makes it lay itself out again with the new
        // height.
        dialogRecyclerCart.layoutParams = layoutParams
        itemAdapter.setData(cartItems)
        closeBtn.setOnClickListener{
            dismiss()
        }
    }
}
