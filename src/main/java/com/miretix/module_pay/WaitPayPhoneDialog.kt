/*
 * Shows a centred, full-width dialog that lists an order's company, number, time and prices, and
 * offers one payment button chosen by the order's pay way. onCreate inflates the layout and binds
 * the views. The caller then passes the host activity through setData and the order through
 * initData. initData only reaches views bound in onCreate, so it must run after the dialog is
 * created, or its safe calls quietly do nothing. Both payment buttons close the dialog before
 * paying, and every dismissal calls PayManager's stopPayResult.
 */
package com.miretix.module_pay

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.miretix.module_pay.bean.pay1
import com.miretix.module_pay.bean.wxAppPay
import com.miretix.module_pay.pay.zfbPayUtils
import com.miretix.module_pay.utils.Util
import com.miretix.module_pay.wxapi.WXPay
import com.google.gson.Gson

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

class WaitPayPhoneDialog(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : Dialog(context,cancelable,cancelListener)  {
    /**
     * The one-argument form lets the back key cancel the dialog, with no cancel listener.
     */
    constructor(context: Context) : this(context, true,null)

    var bt_exit: ImageView? = null
    var mFuture: ScheduledFuture<*>? = null
    val mExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    var price: TextView? = null
    var ordernum: TextView? = null
    var ordertime: TextView? = null
    var companyname: TextView? = null
    var coupon: TextView? = null
    var actual: TextView? = null
    var zfbPay: Button? = null
    var wxpay: Button? = null
    var lineCoupon: LinearLayout? = null
    var lineactual: LinearLayout? = null

    var layout_wxpay: RelativeLayout? = null
    var layout_zfbpay: RelativeLayout? = null

    var payViewModel: PayViewModel? = null
    var activity : Activity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated with a null parent, so its root layout params are dropped; the
        // window params set at the end of onCreate fix width and height instead.
        val contentView = layoutInflater.inflate(R.layout.popupwindow_wait_order_port, null)
        initView(contentView)
        bt_exit?.setOnClickListener {
            dismiss()
        }
        setContentView(contentView)
        // Outside touches no longer close the dialog; the back key still does when it is
        // cancelable.
        setCanceledOnTouchOutside(false)
        val window: Window? = window

        //去除系统默认的白色背景
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        window?.setGravity(Gravity.CENTER)
        // attributes is read, changed and assigned back because the window applies new layout
        // params only on assignment.
        val params: WindowManager.LayoutParams? = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }
    fun initView(contentView: View) {
        bt_exit = contentView.findViewById(R.id.bt_exit)
        price = contentView.findViewById(R.id.price)
        ordernum = contentView.findViewById(R.id.ordernum)
        ordertime = contentView.findViewById(R.id.ordertime)
        companyname = contentView.findViewById(R.id.company_name)
        coupon = contentView.findViewById(R.id.coupon)
        actual = contentView.findViewById(R.id.actual)
        zfbPay = contentView.findViewById(R.id.zfbPay)
        wxpay = contentView.findViewById(R.id.wxPay)

        lineCoupon = contentView.findViewById(R.id.line_coupon)
        lineactual = contentView.findViewById(R.id.line_actual)

        layout_wxpay = contentView.findViewById(R.id.layout_wxpay)
        layout_zfbpay = contentView.findViewById(R.id.layout_zfbpay)
    }

    /**
     * Must run before the zfbPay button is tapped, since that handler asserts activity is
     * non-null.
     */
    fun setData(activity:Activity,payViewModel: PayViewModel){
        this.activity = activity
        this.payViewModel =  payViewModel
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun initData(paydata: pay1) {
        // Without a coupon, the coupon and actual rows are hidden and their texts stay unset.
        if(paydata.isCoupon){
            coupon?.text = "-￥"+Util.roundByScale(paydata.couponMoney.toString().toDouble(),2)
            actual?.text = "￥"+Util.roundByScale(paydata.payAmount.toString().toDouble(),2)
        }else{
            lineCoupon?.visibility = View.GONE
            lineactual?.visibility = View.GONE
        }
        // Only payWay 2 shows the WeChat controls; any other value, including unknown codes, shows
        // the zfbPay ones.
        if(paydata.payWay == 2){
            //微信支付
            wxpay?.visibility = View.VISIBLE
            zfbPay?.visibility = View.GONE
            layout_wxpay?.visibility = View.VISIBLE
            layout_zfbpay?.visibility = View.GONE
        }else{
            wxpay?.visibility = View.GONE
            zfbPay?.visibility = View.VISIBLE
            layout_wxpay?.visibility = View.GONE
            layout_zfbpay?.visibility = View.VISIBLE
        }
        zfbPay?.setOnClickListener {
            // Dismissing first runs stopPayResult before payV2 starts.
            dismiss()
            zfbPayUtils.payV2(activity!!,paydata.appPay)
        }
        wxpay?.setOnClickListener {
            // Without WeChat installed, the dialog stays open and Util.show displays the message
            // instead.
            if (WXPay.isWeChatAppInstalled(context) ){
                dismiss()
                // A JSON round trip turns the loosely typed wxAppPay payload into the typed
                // wxAppPay bean.
                val wxAppPay = Gson().fromJson<wxAppPay>(Gson().toJson(paydata.wxAppPay), wxAppPay::class.java)
                WXPay.pay(activity, wxAppPay)
            }else{
                Util.show(activity,"请安装微信")
            }
        }
        companyname?.text = paydata.name
        ordernum?.text = paydata.orderNo
        ordertime?.text = paydata.createTime
        price?.text = "￥"+Util.roundByScale(paydata.productTotal.toString().toDouble(),2)
    }

    /**
     * Also reached by a back-key cancel, since Dialog.cancel ends in dismiss.
     */
    override fun dismiss() {
        super.dismiss()
        PayManager.get().stopPayResult()
    }
}
