/*
 * Binds each order product of the settlement list into an inflated item row, showing name,
 * quantity, a rounded product image and a price. The promotion flag decides which price is shown
 * and whether the struck-through original price and the extra label appear, so a recycled row is
 * reset on every bind.
 */
package com.miretix.module_user.adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.module_user.bean.orderProduct
import com.miretix.module_user.databinding.UserItemSettlementBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.scwang.smart.refresh.layout.util.SmartUtil

/**
 * 订单结算
 */
class UserOrderSettlementAdapter : BaseRvAdapter<orderProduct, UserItemSettlementBinding>() {
    override fun onBindViewHolder(
        holder: CommonRvHolder<UserItemSettlementBinding>,
        position: Int,
        binding: UserItemSettlementBinding,
        bean: orderProduct
    ) {
        binding.itemSettlementTxtName.text = bean.name
        binding.itemSettlementTxtCount.text = "×${bean.purchaseQuantity}"
        // The strikethrough spans the whole "¥ price" string, so with price 20 the row holds "¥
        // 20" crossed out, hidden unless the item is on promotion.
        val txt="¥ ${bean.price}";
        val spannableString = SpannableString(txt)
        val span = StrikethroughSpan()
        spannableString.setSpan(span, 0, txt.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.binding.itemSettlementTxtOriginal.text=spannableString
        val options = RequestOptions()
            .transform(RoundedCorners(SmartUtil.dp2px(4f)))
        // Price 20 with promotionPrice 15 and promotion set shows "¥ 15" above the crossed "¥ 20";
        // without promotion it shows "¥ 20" alone.
        if (!bean.promotion){
            binding.itemSettlementTxtPrice.text = "¥ ${bean.price}"
        }else{
            binding.itemSettlementTxtPrice.text = "¥ ${bean.promotionPrice}"
        }
        // Both views get a visibility in either case so a reused holder does not keep the
        // promotion views of a previous item.
        holder.binding.textView52.visibility = if(bean.promotion)View.VISIBLE else View.GONE
        holder.binding.itemSettlementTxtOriginal.visibility = if(bean.promotion)View.VISIBLE else View.GONE
        // Corners are rounded by 4 dp, converted to pixels through the options built above.
        Glide.with(binding.root)
            .load(bean.productImgVideoUrl)
            .apply(options)
            .into(holder.binding.itemSettlementImgHead)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<UserItemSettlementBinding> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return CommonRvHolder(
            UserItemSettlementBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * Counts the base adapter's data list, so the rows match its current contents.
     */
    override fun getItemCount(): Int {
        return data.size;
    }
}
