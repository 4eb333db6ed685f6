/*
 * Fills one settlement list row per discounted product with its name, quantity, first image with
 * rounded corners and a price chosen by promotion status. onCreateViewHolder inflates an
 * ItemSettlementBinding for each row. onBindViewHolder then fills that binding from the
 * DiscountProductVo that BaseRvAdapter supplies for the position.
 */
package com.miretix.robotmanager.ui.shop

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.databinding.ItemSettlementBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.scwang.smart.refresh.layout.util.SmartUtil

class ShopSettlementAdapter : BaseRvAdapter<DiscountProductVo, ItemSettlementBinding>() {
    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemSettlementBinding>,
        position: Int,
        binding: ItemSettlementBinding,
        bean: DiscountProductVo
    ) {
        binding.itemSettlementTxtName.text = bean.name
        // The quantity gets a multiplication-sign prefix, so a quantity of 3 shows as "×3".
        binding.itemSettlementTxtCount.text = "×" + bean.quantity

        // RoundedCorners takes pixels, so the 4dp radius is converted first.
        val option = RequestOptions()
            .transform(RoundedCorners(SmartUtil.dp2px(4f)))
        // Only the first image is shown. A null or empty list starts no load and clears the image.
        if (bean.productImagesList != null && bean.productImagesList!!.isNotEmpty()) {
            Glide.with(binding.root)
                .load(bean.productImagesList!!.get(0).productImgVideoUrl)
                .apply(option)
                .into(holder.binding.itemSettlementImgHead)
        } else {
            // Rows are recycled, so without this clear a row could keep the previous product's
            // image.
            Glide.with(binding.root).clear(holder.binding.itemSettlementImgHead)
        }
        // Status 2 shows promotionPrice and reveals the original-price line. Any other status
        // shows price and hides that line with isInvisible, which keeps its space in the layout.
        if(bean.promotionStatus == 2){
            binding.itemSettlementTxtOriginal.isVisible = true
            binding.itemSettlementTxtPrice.text = "¥ " + bean.promotionPrice
        }else{
            binding.itemSettlementTxtOriginal.isInvisible = true
            binding.itemSettlementTxtPrice.text = "¥ " + bean.price
        }
        // The struck-through original price is set whether or not the line is visible. The span
        // covers the whole string, label included, so a price of 99 is struck through in full.
        val oldStr = "原价: ¥ "+ bean.price
        val priceString = SpannableString(oldStr)
        val strikethroughSpan = StrikethroughSpan()
        priceString.setSpan(strikethroughSpan, 0, oldStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.binding.itemSettlementTxtOriginal.text = priceString
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<ItemSettlementBinding> {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemSettlementBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }
}
