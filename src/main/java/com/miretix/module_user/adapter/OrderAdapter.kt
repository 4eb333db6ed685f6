/*
 * Turns a list of order_new records into order cards in a RecyclerView, each showing number,
 * contact, time, amounts, a status label, action buttons and a preview of at most two products.
 * onBindViewHolder fills a card from items[position] and derives button and divider visibility
 * from orderStatus, companyClassifiesId and orderType. It wires the send, refund, card and
 * product-list taps to the three constructor callbacks, each guarded by Util.isFastDoubleClick.
 * showProductList then gives the card's nested list a fresh UserOrderSettlementAdapter. items is a
 * var that getItemCount reads directly, so a caller that replaces it must also notify the adapter.
 */
package com.miretix.module_user.adapter

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miretix.module_user.R
import com.miretix.module_user.bean.order_new
import com.miretix.module_user.utils.Util

/**
 * onItemClickListener receives the whole order, onSendItemClickListener receives orderNo with the
 * bound position and companyClassifiesId, and onRefureClickListener receives the order with the
 * same two extra values.
 */
class OrderAdapter(var items: List<order_new>,
                   val onItemClickListener: (order: order_new) -> Unit,
                   val onSendItemClickListener: (order_id: String,position:Int,nCompanyClassifiesId :Int) -> Unit,
                   val onRefureClickListener: (order: order_new,position:Int,nCompanyClassifiesId :Int) -> Unit
) :
    RecyclerView.Adapter<OrderAdapter.DeviceHolder>() {


    /**
     * Looks up each view in the item_order layout once per inflated card, so binding does not
     * search the view tree again.
     */
    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val order_number = itemView.findViewById<TextView>(R.id.order_number)
        val order_address = itemView.findViewById<TextView>(R.id.order_address)
        val order_phone = itemView.findViewById<TextView>(R.id.order_phone)
        val order_time = itemView.findViewById<TextView>(R.id.order_time)
        val order_price = itemView.findViewById<TextView>(R.id.order_price)
        val order_status = itemView.findViewById<TextView>(R.id.order_status)
        val order_send = itemView.findViewById<TextView>(R.id.order_send)
        val order_refund = itemView.findViewById<TextView>(R.id.order_refund)
        val order_coupon= itemView.findViewById<TextView>(R.id.order_coupon)
        val order_paid= itemView.findViewById<TextView>(R.id.order_paid)
        /**
         * Separator above the action buttons, visible only while the send or refund button is
         * visible.
         */
        val driver1 = itemView.findViewById<View>(R.id.driver1)

        val order_way = itemView.findViewById<TextView>(R.id.user_oredr_text_way)
        val order_type = itemView.findViewById<TextView>(R.id.user_oredr_text_type)
        /**
         * Nested list that gets a new adapter and layout manager on every bind in showProductList.
         */
        val product_list = itemView.findViewById<RecyclerView>(R.id.user_recyclerview)
        val product_count = itemView.findViewById<TextView>(R.id.user_order_txt_count)
        val more = itemView.findViewById<TextView>(R.id.user_txt_more)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order, parent, false)
        return DeviceHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val context = holder.itemView.context
        // Every text and visibility is set on each bind, because a recycled holder still shows the
        // previous order's values.
        holder.order_number.text = "订单编号：" + items[position].orderNo
        val address = items[position].address
        // With a non-empty address, the phone row shows the name and phone separated by two
        // spaces; with a null or empty address, the address row collapses and the phone row gets a
        // contact-phone prefix instead.
        if (address != null && address.isNotEmpty()) {
            holder.order_address.text = address
            holder.order_address.visibility = View.VISIBLE
            holder.order_phone.text = items[position].name+"  "+items[position].telphone
        } else {
            holder.order_address.visibility = View.GONE
            holder.order_phone.text = "联系电话：" + items[position].telphone
        }
        holder.order_time.text = "订单时间：" + items[position].createTime
        holder.order_price.text =
            "订单金额：" + Util.roundByScale(items[position].productTotal.toString().toDouble(), 2)

        // The coupon and paid rows are shown or hidden together: couponMoney 0 or below hides
        // both, while couponMoney 5 shows "-" plus the rounded 5 and orderTotal as the amount
        // paid.
        if (items[position].couponMoney <= 0F) {
            holder.order_coupon.visibility = View.GONE
            holder.order_paid.visibility = View.GONE
        } else {
            holder.order_coupon.visibility = View.VISIBLE
            holder.order_paid.visibility = View.VISIBLE
            holder.order_coupon.text="优惠金额：-"+Util.roundByScale(
                items[position].couponMoney.toString().toDouble(),
                2
            )
            holder.order_paid.text="实付金额：" + Util.roundByScale(items[position].orderTotal.toString().toDouble(), 2)
        }


        // Among these branches, the refund button is shown only for 1000 and 2000.
        when (items[position].orderStatus) {
            "7000" -> {
                //"未支付"
                holder.order_status.text = "未支付"
                holder.order_refund.visibility=View.GONE
            }
            "1000" -> {
                //"已支付"
                holder.order_status.text = "已支付"
                //可以退款
                holder.order_refund.visibility=View.VISIBLE

            }
            "2000" -> {

                if(items[position].companyClassifiesId==2){
                    //"已发货"
                    holder.order_status.text = "已发货"
                }else{
                    //"服务中"
                    holder.order_status.text = "服务中"
                }
                //可以退款
                holder.order_refund.visibility=View.VISIBLE

            }
            "3000" -> {
                //"已完成"
                holder.order_status.text = "已完成"
                holder.order_refund.visibility=View.GONE
            }
            "4000" -> {
                //"退款中"
                holder.order_status.text = "退款中"
                holder.order_refund.visibility=View.GONE
            }
            "5000" -> {
                //"退款成功"
                holder.order_status.text = "退款成功"
                holder.order_refund.visibility=View.GONE
            }
            "6000" -> {
                //"退款失败"
                holder.order_status.text = "退款失败"
                holder.order_refund.visibility=View.GONE
            }
        }

        if(items[position].companyClassifiesId==2){
            holder.order_send.text = "确认收货"

        }else{
            holder.order_send.text = "确认完成"
        }

        // The send button appears for the same two statuses that show the refund button.
        if(items[position].orderStatus=="1000" || items[position].orderStatus=="2000"){
            holder.order_send.visibility = View.VISIBLE
        }else{
            holder.order_send.visibility = View.GONE
        }

        // Hides the divider when both buttons are gone, so an empty action row leaves no stray
        // line.
        if (holder.order_send.visibility != View.VISIBLE && holder.order_refund.visibility != View.VISIBLE){
            holder.driver1.visibility = View.GONE
        }else {
            holder.driver1.visibility = View.VISIBLE
        }

        holder.order_send.setOnClickListener {
            if (!Util.isFastDoubleClick()) {
                // position is the value captured at this bind, not read at tap time.
                onSendItemClickListener(items[position].orderNo, position,items[position].companyClassifiesId)
            }
        }

        // orderType "2" hides the refund button whatever the status.
        if(items[position].orderType=="2"){
            holder.order_refund.visibility = View.GONE
        }
        holder.order_refund.setOnClickListener {
            if (!Util.isFastDoubleClick()) {
                onRefureClickListener(items[position], position,items[position].companyClassifiesId)
            }
        }

        holder.itemView.setOnClickListener {
            if (!Util.isFastDoubleClick()) {
                onItemClickListener(items[position])
            }
        }

        // Taps on the product list go to the same callback as taps on the whole card.
        // The list handles its own touches, so a finished tap is passed on as a click.
        holder.product_list.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) v.performClick()
            // Returning false lets the RecyclerView still receive the touch, so the nested list
            // keeps handling its own events.
            false
        }
        // Reached through performClick on ACTION_UP, so a tap on the products opens the order just
        // as a tap on the card does.
        holder. product_list.setOnClickListener{
            if (!Util.isFastDoubleClick()) {
                onItemClickListener(items[position])
            }
        }

        //订单形式与类型
        holder.order_way.text = "订单形式：" + items[position].shopTypeText
        holder.order_type.text = "订单类型：" + items[position].companyClassifiesText

        //产品List
        showProductList(holder, items[position])

    }

    /**
     * Fills the card's product preview from orderNew.orderProductList and toggles the list, the
     * total-count text and the "more" view.
     */
    private fun showProductList(
        holder: DeviceHolder,
        orderNew: order_new
    ) {
        // A new adapter is created on each bind rather than reused from the holder.
        val adapter = UserOrderSettlementAdapter()
        // Previews only the first two products; with 5 products, two rows show and the count text
        // reads 共5件.
        val products = if (orderNew.orderProductList.size > 2) orderNew.orderProductList.subList(
            0,
            2
        ) else orderNew.orderProductList

        // An order with no products hides the list, the count and the "more" view.
        if (products.isEmpty()) {
            holder.product_list.isVisible = false
            holder.product_count.isVisible = false
            holder.more.isVisible = false
        } else {
            holder.product_list.isVisible = true
            holder.product_list.layoutManager =
                LinearLayoutManager(holder.itemView.context)
            holder.product_list.adapter = adapter

            adapter.setData(products)
            adapter.notifyDataSetChanged()
            // Count and "more" appear only above two products; with exactly 2, all products are
            // already listed, so both stay hidden.
            if (orderNew.orderProductList.size > 2) {
                holder.product_count.isVisible = true
                holder.more.isVisible = true
                holder.product_count.text = "共${orderNew.orderProductList.size}件"
            } else {
                holder.product_count.isVisible = false
                holder.more.isVisible = false
            }
        }
    }



}
