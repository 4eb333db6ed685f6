/*
 * Binds each cart row from a DiscountProductVo: name, quantity, a main price whose decimal digits
 * are shrunk, and a struck-through original price shown only for promotionStatus 2. The add and
 * minus buttons do not change the cart here; they pass an ACTION code and the bean to the
 * constructor callback. It loads the first product image with rounded corners and hides the
 * divider on the last row.
 */
package com.miretix.robotmanager.ui.shop

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible

import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.databinding.ItemShopInfoCartBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * The callback receives ACTION_ADD or ACTION_MINUS plus the row's bean, so the caller decides how
 * the cart changes.
 */
class ShopCartAdapter(val onItemBtnClickListener: (Int, DiscountProductVo) -> Unit) :
    BaseRvAdapter<DiscountProductVo, ItemShopInfoCartBinding>() {

    companion object {
        const val ACTION_ADD = 1;
        const val ACTION_MINUS = 2;
    }

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemShopInfoCartBinding>,
        position: Int,
        binding: ItemShopInfoCartBinding,
        bean: DiscountProductVo
    ) {

        binding.itemCartTxtName.text = bean.name
        binding.itemCartTxtCount.text = bean.quantity.toString()

        // With promotionStatus 2 the promotion price becomes the main price and the original price
        // is revealed below it; otherwise the plain price is the main price and the original is
        // hidden.
        val shopString = if (bean.promotionStatus == 2) {
            binding.itemCartPrice.isVisible = true
            bean.promotionPrice.toString()
        } else {
            binding.itemCartPrice.isVisible = false
            bean.price.toString()
        }

        // Example: "12.5" gives index 2, so the span covers index 3 to the end and "5" is drawn at
        // 60% size. Strings without a dot are set unstyled.
        val indexOf = shopString.indexOf(".")
        if (indexOf > 0) {
            val sizeSpan = RelativeSizeSpan(0.6f)
            val spannableString = SpannableString(shopString)
            spannableString.setSpan(sizeSpan, indexOf + 1, shopString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.binding.itemCartPromotionPrice.text = spannableString

        } else {
            holder.binding.itemCartPromotionPrice.text = shopString

        }

        // This is filled on every bind, even when the view is hidden.
        val shopStringPrice = "¥ ${bean.price}"
        val sc = SpannableString(shopStringPrice)
        sc.setSpan(StrikethroughSpan(), 0, shopStringPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.binding.itemCartPrice.text = sc


        // Listeners are set again on each bind so a recycled holder reports the bean it now shows.
        holder.binding.itemCartImgAdd.setOnClickListener {
            onItemBtnClickListener(ACTION_ADD, bean)
        }

        holder.binding.itemCartImgMinus
            .setOnClickListener {
                onItemBtnClickListener(ACTION_MINUS, bean)
            }

        // 4dp is converted to pixels for the corner radius.
        val requestOptions = RequestOptions().transform(RoundedCorners(SmartUtil.dp2px(4f)))
        if (!bean.productImagesList.isNullOrEmpty()) {
            Glide.with(binding.root)
                .load(bean.productImagesList!![0].productImgVideoUrl)
                .apply(requestOptions)
                .into(holder.binding.itemCartImgHead)
        } else {
            // Clearing keeps a recycled holder from still showing the previous row's image.
            Glide.with(binding.root).clear(holder.binding.itemCartImgHead)
        }

        // INVISIBLE hides the divider on the last row but keeps its space.
        if (position == data.size - 1) {
            holder.binding.view9.visibility = View.INVISIBLE
        } else {
            holder.binding.view9.visibility = View.VISIBLE
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemShopInfoCartBinding> {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = ItemShopInfoCartBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommonRvHolder(binding)
    }

}
