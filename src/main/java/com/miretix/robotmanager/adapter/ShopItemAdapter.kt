/*
 * Binds DiscountProductVo rows showing the name, the promotion price, the original price and a
 * product image. The promotion price has its fractional digits drawn smaller. The original price
 * gets a "¥ " prefix and is struck through. The image is loaded with Glide and drawn with rounded
 * corners.
 */
package com.miretix.robotmanager.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.databinding.ItemShopInfoItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * 商家条目适配器
 */
class ShopItemAdapter : BaseRvAdapter<DiscountProductVo, ItemShopInfoItemBinding>() {
    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemShopInfoItemBinding>,
        position: Int,
        binding: ItemShopInfoItemBinding,
        bean: DiscountProductVo
    ) {
        binding.itemCartTxtName.text = bean.name
        // The price is turned into text first, so the decimal point can be located inside the
        // string.
        var strPrice = bean.promotionPrice.toString()
        // If the text is "12.5", the point is at 2 and the span covers index 3 to 4, so "5" is
        // drawn at 0.6 size. Text without a point, or one starting the string, is shown plain.
        if (strPrice.indexOf(".") > 0) {
            val style = SpannableString(strPrice)

            style.setSpan(
                RelativeSizeSpan(0.6f),
                strPrice.indexOf(".") + 1,
                strPrice.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            holder.binding.itemCartPromotionPrice.text = style
        } else {
            holder.binding.itemCartPromotionPrice.text = strPrice
        }

        // The variable is reused for the original price. For example, price 20 becomes "¥ 20", and
        // the strikethrough below covers that whole string.
        strPrice = "¥ ${bean.price}"

        val style = SpannableString(strPrice)

        style.setSpan(
            StrikethroughSpan(),
            0,
            strPrice.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.binding.itemCartPrice.text = style

        // The 4dp radius is converted to pixels through SmartUtil before it is given to
        // RoundedCorners.
        val options =
            RequestOptions().transform(RoundedCorners(SmartUtil.dp2px(4F)))

        // Glide.with(view) ties the request to that view's lifecycle. Loading into a recycled
        // ImageView replaces any earlier request on it, so old images do not land on reused rows.
        Glide.with(binding.root).load(bean.productImgVideoUrl).apply(options)
            .into(holder.binding.itemCartImgHead)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemShopInfoItemBinding> {
        val binding =
            ItemShopInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }
}
