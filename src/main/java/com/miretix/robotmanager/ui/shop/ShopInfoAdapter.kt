/*
 * Fills rows of a RecyclerView list of discounted products with the name, stock, price,
 * struck-through original price and image. The adapter takes two callbacks. Taps on the image or
 * name pass the row's bean to onItemClickListener, and taps on the add icon pass it to
 * onItemBtnClickListener. Each visibility is set in both branches of its condition, so a recycled
 * row never keeps the previous product's state.
 */
package com.miretix.robotmanager.ui.shop

import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.miretix.libcommon.adapter.BaseRvAdapter
import com.miretix.libcommon.adapter.CommonRvHolder
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.databinding.ItemShopInfoBinding
import com.bumptech.glide.Glide

/**
 * The overridden bind receives the binding and the bean for a position, and onCreateViewHolder
 * only inflates an empty row.
 */
class ShopInfoAdapter(
    val onItemBtnClickListener: (DiscountProductVo) -> Unit,
    val onItemClickListener: (DiscountProductVo) -> Unit
) : BaseRvAdapter<DiscountProductVo, ItemShopInfoBinding>() {

    override fun onBindViewHolder(
        holder: CommonRvHolder<ItemShopInfoBinding>,
        position: Int,
        binding: ItemShopInfoBinding,
        bean: DiscountProductVo
    ) = with(binding) {
        // 产品名
        itemInfoTxtName.text = bean.name

        // 库存判断
        if (bean.quantity <= 0) {
            // Zero or negative stock hides both the stock icon and the count.
            itemShopInfoImgQuantity.visibility = View.GONE
            itemShopInfoTxtQuantity.visibility = View.GONE
        } else {
            itemShopInfoImgQuantity.visibility = View.VISIBLE
            itemShopInfoTxtQuantity.visibility = View.VISIBLE
            itemShopInfoTxtQuantity.text = bean.quantity.toString()
        }

        // 处理价格显示
        val prices = if (bean.promotionStatus == 2) {
            // 参加了活动显示限购数量
            itemShopInfoPrice.visibility = View.VISIBLE
            // Only promotionStatus 2 shows the original price and a limit label; the label appears
            // only for a positive limit, e.g. 3 gives "限购3份".
            if (bean.purchaseLimitation > 0) {
                itemShopTxtLimited.visibility = View.VISIBLE
                itemShopTxtLimited.text = "限购${bean.purchaseLimitation}份"
            } else {
                itemShopTxtLimited.visibility = View.GONE
            }
            // This branch's value becomes prices, so a promoted item shows its promotion price and
            // any other item shows its regular price.
            bean.promotionPrice.toString()

        } else {
            // 没有参加活动隐藏限购数量
            itemShopTxtLimited.visibility = View.GONE
            itemShopInfoPrice.visibility = View.GONE
            bean.price.toString()
        }

        // 配置产品真实价格格式（有小数点时，将小数点后的字符变小号）
        val point = prices.indexOf(".")
        // point > 0 excludes a missing dot (-1) and a leading dot; for "12.5" point is 2, so the
        // span covers index 3 to 4 and shrinks "5" to 60% size.
        if (point > 0) {
            val spannableStringProducPrice = SpannableString(prices)
            spannableStringProducPrice.setSpan(
                RelativeSizeSpan(0.6f), point + 1, prices.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            itemShopInfoPromotionPrice.text = spannableStringProducPrice
        } else {
            itemShopInfoPromotionPrice.text = prices
        }

        // 配置产品原价格式（添加价格识别 “¥ ”）
        val originPrice = "¥ ${bean.price}"
        // 添加删除线
        val spannableStringOriginPrice = SpannableString(originPrice)
        // The original price is always built and struck through, even when the non-promotion
        // branch has hidden its view.
        spannableStringOriginPrice.setSpan(
            StrikethroughSpan(), 0, originPrice.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        itemShopInfoPrice.text = spannableStringOriginPrice

        // 添加商品点击事件
        itemShopImgProduct.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onItemClickListener.invoke(bean)
            }
        })

        // Listeners are set again on every bind, so a recycled row reports the bean it now shows
        // rather than the one it showed before.
        itemInfoTxtName.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onItemClickListener.invoke(bean)
            }
        })

        // 点购物车添加
        itemShopInfoImgAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The add icon uses the separate button callback, not the item callback.
                onItemBtnClickListener.invoke(bean)
            }
        })

        // 加载商品图片
        // A recycled row first drops the picture of the product it showed before.
        Glide.with(root).clear(itemShopImgProduct)
        // A null or empty image list leaves the cleared view blank; otherwise only the first image
        // URL loads, with a fallback drawable on error.
        if (!bean.productImagesList.isNullOrEmpty()) {
            Glide
                .with(root)
                .load(bean.productImagesList[0].productImgVideoUrl)
                .error(R.mipmap.ic_shop_def_non)
                .into(itemShopImgProduct)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CommonRvHolder<ItemShopInfoBinding> {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ItemShopInfoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CommonRvHolder(binding)
    }
}
