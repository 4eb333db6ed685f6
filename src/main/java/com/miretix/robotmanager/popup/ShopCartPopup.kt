/*
 * Shows the shared cart from ShopCartSave in a popup that slides up from the bottom, and each row
 * can add or remove its product through ShopCartSave. The popup listens for cart results only
 * while it is shown. Each add or remove result refreshes the whole list, and a removal that leaves
 * the cart empty closes the popup.
 */
package com.miretix.robotmanager.popup

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.ui.shop.ShopCartAdapter
import com.miretix.robotmanager.ui.shop.ShopCartSave

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class ShopCartPopup(context: Context) : BasePopupWindow(context),ShopCartSave.OnShopCartListener {
    /**
     * The adapter sends an action code with the item: 1 adds it to the cart, 2 removes it, and any
     * other code does nothing.
     */
    private val mCartAdapter = ShopCartAdapter { i, bean ->
        if (i==1) {
            ShopCartSave.addShopCart(bean)
        } else if (i == 2) {
            ShopCartSave.removeShopCart(bean)
        }
    }
    private val shopInfoRecyclerCart: RecyclerView

    init {
        setContentView(createPopupById(R.layout.dialog_shop_cart))
        popupGravity  = Gravity.TOP
        setBackPressEnable(true)
        shopInfoRecyclerCart = contentView.findViewById(R.id.shop_info_recycler_cart)
        shopInfoRecyclerCart.adapter = mCartAdapter
        mCartAdapter.setData(ShopCartSave.cartItems)

        setAlignBackground(true)
        setAlignBackgroundGravity(Gravity.BOTTOM)
    }

    fun popupRefresh() {
        mCartAdapter.notifyDataSetChanged()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
    }

    override fun addShopCartResult(
        item: DiscountProductVo,
        result: Boolean,
        resultMessage: String
    ) {
        mCartAdapter.notifyDataSetChanged()
    }

    override fun removeShopCartResult(
        item: DiscountProductVo?,
        result: Boolean,
        resultMessage: String
    ) {
        mCartAdapter.notifyDataSetChanged()
        // This check runs after the refresh, so emptying the cart closes the popup instead of
        // leaving an empty list on screen.
        if (ShopCartSave.cartItems.isEmpty()) {
            dismiss()
        }
    }

    /**
     * Listening starts here and stops in onDismiss, so cart callbacks only reach this popup while
     * it is on screen.
     */
    override fun onShowing() {
        super.onShowing()
        ShopCartSave.addShopCartListener(this)
    }

    override fun onDismiss() {
        super.onDismiss()
        ShopCartSave.removeShopCartListener(this)
    }
}
