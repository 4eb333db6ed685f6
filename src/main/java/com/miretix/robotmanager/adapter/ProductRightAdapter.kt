/*
 * Binds the right-hand product list, with each row showing a name, an image, prices, a purchase
 * limit and a cart quantity stepper. When promotionStatus is 2, the original price appears struck
 * through beside the promotional price, along with the limit. Otherwise only the regular price is
 * shown, in the promotion slot. Row taps and add or minus taps go out through three callbacks
 * carrying the item. The adapter never changes quantity itself, so callers must update items and
 * refresh the list to show a new count.
 */
package com.miretix.robotmanager.adapter

import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.libcommon.utils.ScreenUtils
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.DiscountProductVo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import java.text.DecimalFormat

class ProductRightAdapter(
    var items: ArrayList<DiscountProductVo>,
    val onItemClickListener: (DiscountProductVo) -> Unit,
    val onAddClickListener: (DiscountProductVo) -> Unit,
    val onMinusClickListener: (DiscountProductVo) -> Unit
) : RecyclerView.Adapter<ProductRightAdapter.DeviceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recyclerview_item_right_big_sort, parent, false)
        return DeviceHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val context = holder.itemView.context
        // Prices below use the pattern #####0.##, which keeps at least one integer digit and at
        // most two decimals and drops trailing zeros: 12.50 becomes 12.5 and 12.00 becomes 12.
        holder.productName.text = items[position].name
        //promotionStatus = 2  有折扣活动
        if(items[position].promotionStatus == 2){
            // 原价格
            holder.price.text = "￥"+ DecimalFormat("#####0.##").format(items[position].price).toString()
            //折扣价格
            holder.promotionPrice.text = DecimalFormat("#####0.##").format(items[position].promotionPrice).toString()
            holder.price.visibility = View.VISIBLE
        }else{
            //折扣价格
            holder.promotionPrice.text = DecimalFormat("#####0.##").format(items[position].price ).toString()
            holder.price.visibility = View.GONE
        }

        // 计算包含小数点的索引
        val str = holder.promotionPrice.text
        // Example: "12.5" has its point at index 2, so the span runs from index 3 to 4 and only
        // "5" is drawn at 0.6 size; "12" has no point, so i is -1 and the text stays as it is.
        val i = str.indexOf(".")
        // The format always writes a digit before the point, so a point that is found is never at
        // index 0, and i > 0 simply means one was found.
        if (i > 0) {
            //将.后面的字符变小,并且后面的字符串是这个.后面的字符串,不是整个字符串,所以需要传入起始位置,是以选中的位置为基准,又不包括这个选中的位置,所以i需要加一个1.这样计算才能正确
            val value2 = SpannableString(str)
            value2.setSpan(
                RelativeSizeSpan(0.6f), i + 1, str.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.promotionPrice.text = value2
        } else {
            holder.promotionPrice.text = str
        }

        //实现文字中间的横线
        holder.price.paint.flags = holder.price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        if(items[position].promotionStatus == 2){
            //限购数量
            holder.purchaseLimitation.text = "限购" + items[position].purchaseLimitation+ "份"
            holder.purchaseLimitation.visibility = View.VISIBLE
        }else{
            holder.purchaseLimitation.visibility = View.GONE
        }


        holder.tv_product_num.text = items[position].quantity.toString()
        // A quantity of 0 hides both the minus button and the count, leaving only the add button.
        holder.minus_cart.visibility = if(items[position].quantity > 0) View.VISIBLE else View.GONE
        holder.tv_product_num.visibility = if(items[position].quantity > 0) View.VISIBLE else View.GONE
        holder.add_cart.setOnClickListener {
            onAddClickListener(items[position])

        }
        holder.minus_cart.setOnClickListener {
            onMinusClickListener(items[position])
          
        }

        // icon is looked up as nullable, so a layout without that view skips image loading.
        holder.icon?.let { it ->
            val options = RequestOptions
                .bitmapTransform(RoundedCorners(ScreenUtils.dpToPx(8)))
            // Only the first image is used; with no images, url stays empty and the request falls
            // back to the error color.
            var url = ""
            if(items[position].productImagesList.size>0)
                url = items[position].productImagesList[0].productImgVideoUrl
            // Center crop runs first, then 8 dp rounded corners are cut from the cropped bitmap.
            Glide.with(context)
                .asBitmap()
                .transform(
                    CenterCrop(),
                    RoundedCorners(ScreenUtils.dpToPx(8))
                )
                .load(url)
                .error(R.color.background)
                .into(it)
        }

        holder.itemView.setOnClickListener {
            onItemClickListener(items[position])
        }

    }

    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val icon = itemView.findViewById<ImageView?>(R.id.icon)
        val purchaseLimitation = itemView.findViewById<TextView>(R.id.icon_deal_status)
        val productName = itemView.findViewById<TextView>(R.id.productName)
        val price = itemView.findViewById<TextView>(R.id.price)
        val promotionPrice = itemView.findViewById<TextView>(R.id.promotionPrice)
        val add_cart = itemView.findViewById<ImageView>(R.id.add_cart)
        val minus_cart = itemView.findViewById<ImageView>(R.id.minus_cart)
        val tv_product_num = itemView.findViewById<TextView>(R.id.tv_product_num)
    }
}
