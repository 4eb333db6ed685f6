/*
 * Shows one order's details. The order number comes from the launching intent, and initData asks
 * OrderViewModel to load that order. The mOrderInfo observer then fills every view through
 * refreshUIByOrder. The two bottom buttons each dim the screen and open a full-screen popup, built
 * by send or refund. Each popup's dismiss listener removes the dimming. The popupWindow field
 * always holds the popup built most recently. Confirming in the send popup calls updateSend and
 * requests the detail again, so the observer redraws status and buttons.
 */
package com.miretix.module_user.activity.order

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_user.R
import com.miretix.module_user.adapter.UserOrderSettlementAdapter
import com.miretix.module_user.bean.orderProduct
import com.miretix.module_user.bean.order_new
import com.miretix.module_user.databinding.UserActivityOrderDetailBinding
import com.miretix.module_user.utils.SystemUtils

import java.text.DecimalFormat

/**
 * 订单详情界面
 *
 */
@Route(path = "/robotapp/Order/Detail")
class OrderDetailActivity : BaseActivity<UserActivityOrderDetailBinding,OrderViewModel>() {
    /**
     * 弹窗对象
     */
    var popupWindow: PopupWindow? = null
    /**
     * 订单ID
     */
    private val orderNo :Long  by lazy {
        // Read lazily on first use; -1 is returned when the extra is absent, so a missing number
        // and a non-positive one are rejected alike by initData.
        intent.getLongExtra("orderNo",-1L)
    }
    /**
     * 商品订单Adapter
     */
    private val mSettlementAdapter = UserOrderSettlementAdapter()

    var orderProductList: ArrayList<orderProduct> = ArrayList()


    override fun getViewModelClass(): Class<OrderViewModel> = OrderViewModel::class.java

    override fun initData() {
        // The guard runs before any request; the return keeps getOrderDetail from being called
        // after the activity starts finishing.
        if(orderNo <= 0L){
            showToast("无法加载订单数据，错误的订单号！")
            super.finish()
            return
        }
        // No value is returned here; the loaded order arrives later through mOrderInfo, which
        // initView observes.
        mViewModel.getOrderDetail(orderNo)
    }
    override fun initView() {
        //点击事件
        mActivityBinding.apply {
            back.setOnClickListener{
                finish()
            }
            //确定发货
            btOrderSend.setOnClickListener(object:OnSingleClickListener(){
                override fun onSingleClick(view: View) {
                    // While no order has loaded, mOrderInfo is null and the click does nothing, so
                    // no dimming or popup appears.
                    mViewModel.mOrderInfo.value?.let { order ->
                        //阴影效果
                        SystemUtils.setBackGray(this@OrderDetailActivity,true)
                        // companyClassifiesId 3 switches the popup to service-completion wording;
                        // other values keep the layout's own text.
                        val type = order.companyClassifiesId
                        // send returns a nullable popup, so it is shown centred on the root only
                        // when one was built; the background was dimmed just before.
                        send(this@OrderDetailActivity,mViewModel.mOrderInfo.value?.orderNo, type).also { window->
                            window?.showAtLocation(mActivityBinding.root, Gravity.CENTER,0,0)
                        }
                    }
                }
            })
            //申请退款
            btRefund.setOnClickListener(object: OnSingleClickListener() {
                override fun onSingleClick(view: View) {
                    mViewModel.mOrderInfo.value?.let { order ->
                        SystemUtils.setBackGray(this@OrderDetailActivity,true)
                        val type = order.companyClassifiesId
                        // The merchant phone passed here is what the popup's dial button uses;
                        // refund checks it for null or empty itself.
                        refund(this@OrderDetailActivity,mViewModel.mOrderInfo.value?.companyPhone,type).also { window ->
                            window?.showAtLocation(mActivityBinding.root, Gravity.CENTER,0,0)
                        }
                    }
                }
            })
        }
        //配置观察
        mViewModel.apply {
            // Null values are skipped, so the views keep whatever the last non-null order put
            // there.
            mOrderInfo.observe(this@OrderDetailActivity, Observer {
                if (it != null) {
                    refreshUIByOrder(it)
                }
            })
        }
        mActivityBinding.scrollRecycleViewProduct.apply {
            layoutManager = LinearLayoutManager(this@OrderDetailActivity)
            adapter = mSettlementAdapter
        }
        mSettlementAdapter.apply {
            // This list object is refilled in place by refreshUIByOrder, which then only has to
            // notify the adapter.
            setData(orderProductList)
            notifyDataSetChanged()
        }
    }

    /**
     * 根据订单信息来手动刷新UI
     */
    private fun refreshUIByOrder(orderDetail: order_new){
        mActivityBinding.apply {
            tvAddress.text = orderDetail.address
            tvName.text = orderDetail.name
            tvPhone.text = orderDetail.telphone
            tvOrderNo.text = orderDetail.orderNo.toString()
            tvCreateTime.text = orderDetail.createTime
            tvOrderType.text = orderDetail.companyClassifiesText
            tvShopType.text = orderDetail.shopTypeText
            // "#####0.##" keeps at most two decimals and drops trailing zeros, so 12.50 shows as
            // "￥12.5" and 12.00 as "￥12".
            tvOrderTotal.text = "￥"+DecimalFormat("#####0.##").format(orderDetail.orderTotal)
            // The coupon row appears only for a positive amount; 0 hides it.
            layoutCouponMoney.visibility = if (orderDetail.couponMoney > 0f){
                View.VISIBLE
            }else{
                View.GONE
            }
            // The order-total row follows the same coupon test, so an order without a coupon shows
            // only the paid amount.
            layoutOrderTotal.visibility = if (orderDetail.couponMoney > 0f){
                View.VISIBLE
            }else{
                View.GONE
            }
            // A coupon of 3.5 shows as "-￥3.5" and one of 10.0 as "-￥10".
            tvCouponMoney.text = "-￥"+DecimalFormat("#####0.##").format(orderDetail.couponMoney)
            tvAccountPaid.text = "￥"+DecimalFormat("#####0.##").format(orderDetail.accountPaid)
            // payWay 2 picks the first label; every other value, unknown ones included, falls to
            // the second.
            tvPayWay.text = if(orderDetail.payWay == 2){
                "微信"
            }else{
                "支付宝"
            }
            tvPayTime.text = orderDetail.payTime
            tvTradeNo.text = orderDetail.tradeNo
            // The product section and its count are only for shopType 2; for other shop types the
            // count text is left untouched.
            layoutProductList.visibility = if (orderDetail.shopType==2) View.VISIBLE else View.GONE
            if(orderDetail.shopType ==2){
                tvProductNum.text ="共${orderDetail.productNum}件"
            }
            // Clearing first keeps rows from doubling when the order is reloaded after a confirm.
            orderProductList.clear()
            val newOrderList = orderDetail.orderProductList
            orderProductList.addAll(newOrderList)
            mSettlementAdapter.notifyDataSetChanged()
            //根据订单状态进行设置，状态按钮
            when(orderDetail.orderStatus){
                "1000" -> {
                    tvOrderStatus.text = "已支付"
                    btRefund.visibility = View.VISIBLE
                }
                "2000" ->{
                    // For 2000, classification 2 reads as shipped and any other as in service.
                    tvOrderStatus.text = if(orderDetail.companyClassifiesId == 2){
                        "已发货"
                    } else{
                        "服务中"
                    }
                    btRefund.visibility = View.VISIBLE
                }
                "3000" ->{
                    tvOrderStatus.text = "已完成"
                    btRefund.visibility = View.GONE
                }
                "4000"->{
                    tvOrderStatus.text = "退款中"
                    btRefund.visibility = View.GONE
                }
                "5000"->{
                    tvOrderStatus.text = "退款成功"
                    btRefund.visibility = View.GONE
                }
                "6000"->{
                    tvOrderStatus.text = "退款失败"
                    btRefund.visibility = View.GONE
                }
                "7000"->{
                    tvOrderStatus.text = "未支付"
                    btRefund.visibility = View.GONE
                }
                "8000"->{
                    tvOrderStatus.text = "已取消"
                }
            }
            btOrderSend.text= if(orderDetail.companyClassifiesId == 2){
                "确认收货"
            } else{
                "确认完成"
            }
            // The confirm button is visible only for status 1000 or 2000, whatever its label.
            btOrderSend.visibility = when(orderDetail.orderStatus){
                "1000" ->{
                    View.VISIBLE
                }
                "2000"->{
                    View.VISIBLE
                }
                else ->{
                    View.GONE
                }
            }
            // orderType "2" hides refund even for statuses that showed it above, so this must run
            // after the status switch.
            if(orderDetail.orderType=="2"){
                btRefund.visibility = View.GONE
            }
            //两个按钮都不显示时隐藏底部栏
            if (btOrderSend.visibility != View.VISIBLE && btRefund.visibility != View.VISIBLE) {
                layoutBottom.visibility = View.GONE
            }
        }
    }

    /**
     * 申请退款
     */
    fun refund(
        context: Activity,
        phone: String?, companyClassifiesId: Int
    ): PopupWindow? {
        // Each call builds a new popup and replaces the shared field; the button listeners below
        // reach it through that field.
        popupWindow = PopupWindow(context).apply {
            width =  WindowManager.LayoutParams.MATCH_PARENT
        }
        popupWindow?.height = WindowManager.LayoutParams.MATCH_PARENT
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_orderrefund,null,false)
        val bt_del = rootView.findViewById<Button>(R.id.bt_del)//关闭弹窗
        val bt_cancel = rootView.findViewById<Button>(R.id.bt_cancel)//拨打电话
        val tvRefund = rootView.findViewById<TextView>(R.id.text1)//提示文字
        // Only classification 3 changes the hint; other values keep the layout text.
        if(companyClassifiesId==3){
            tvRefund.text = "请联系服务方进行退款!"
        }
        popupWindow?.run {
            // Touches outside do not close it; being focusable lets it receive keys, so back can
            // dismiss it.
            isOutsideTouchable= false
            isFocusable = true
            isTouchable = true
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
            contentView = rootView
            // This runs on every way of closing, button or back, undoing the dimming set before
            // show.
            setOnDismissListener {
                SystemUtils.setBackGray(context,false)
            }
        }
        bt_cancel.setOnClickListener(object:OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                // A null or empty phone gives a toast instead of dialing; the popup closes in both
                // cases.
                if(phone != null && phone.length>0){
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    val uri = Uri.parse("tel:" + phone)
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = uri
                    }
                    context.startActivity(intent)
                }else{
                    this@OrderDetailActivity.showToast("获取商家电话失败，请稍后再试")
                }
                popupWindow?.dismiss()
            }
        })
        bt_del.setOnClickListener {
            popupWindow?.dismiss()
        }
        // The popup is returned unshown; the caller positions and shows it.
        return popupWindow
    }

    /**
     * 确认发货
     */
    fun send(
        context: Activity,
        id: String?, companyClassifiesId: Int
    ): PopupWindow? {
        popupWindow = PopupWindow(context).apply {
            width =  WindowManager.LayoutParams.MATCH_PARENT
        }
        popupWindow?.height = WindowManager.LayoutParams.MATCH_PARENT
        val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_orderenter,null,false)
        val bt_del = rootView.findViewById<Button>(R.id.bt_del)
        val bt_cancel = rootView.findViewById<Button>(R.id.bt_cancel)
        val tvService = rootView.findViewById<TextView>(R.id.text1)
        val tvTitle = rootView.findViewById<TextView>(R.id.title)
        //当为服务商品
        if(companyClassifiesId ==3){
            bt_del.text = "确认完成"
            tvTitle.text = "确认完成"
            tvService.text="确认服务已完成，确认后，则不\n能再退款！"
        }
        popupWindow?.run {
            isOutsideTouchable= false
            isFocusable = true
            isTouchable = true
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
            contentView = rootView
            setOnDismissListener {
                SystemUtils.setBackGray(context,false)
            }
        }
        bt_cancel.setOnClickListener {
            popupWindow?.dismiss()
        }
        bt_del.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                // A null id skips the update, but the popup still closes and the detail is still
                // reloaded.
                id?.let {
                    mViewModel.updateSend(it)
                }
                popupWindow?.dismiss()
                // Reloading pushes a fresh order through mOrderInfo, so status text and buttons
                // redraw via refreshUIByOrder.
                mViewModel.getOrderDetail(orderNo)
            }
        })
        // Returned unshown, like refund's popup, for the click handler to show centred.
        return popupWindow
    }
}
