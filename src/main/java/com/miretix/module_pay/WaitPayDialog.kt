/*
 * Shows a centered, full-width dialog for an order awaiting payment, with the order details, the
 * amounts, a QR code to scan and app-payment buttons. Callers construct it, call setData, then
 * show it so that onCreate inflates the views, and then call initData. Every view field stays null
 * until onCreate runs, so initData called earlier silently updates nothing. initData picks the
 * payment channel from payWay and PayType and binds buttons that close the dialog before launching
 * Alipay or WeChat payment. For SCANPAY it also starts PayManager result polling, which the
 * dismiss override stops.
 */
package com.miretix.module_pay

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.miretix.libcommon.utils.ScreenUtils
import com.miretix.module_pay.bean.PayType
import com.miretix.module_pay.bean.pay1
import com.miretix.module_pay.bean.wxAppPay
import com.miretix.module_pay.pay.zfbPayUtils
import com.miretix.module_pay.utils.Util
import com.miretix.module_pay.wxapi.WXPay
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

import java.util.Hashtable

class WaitPayDialog(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : Dialog(context, cancelable, cancelListener) {
    /**
     * Cancelable with no listener, so the back key can still cancel the dialog; Dialog.cancel goes
     * through dismiss, which stops polling.
     */
    constructor(context: Context) : this(context,true,null)
    var pay_code:ImageView?=null
    //减免
    var coupon:TextView?=null
    //应付金额
    var actual:TextView?=null
    //支付宝支付
    var zfbPay:TextView?=null
    //微信支付
    var wxpay:TextView?=null
    //减免金额布局
    var lineCoupon:LinearLayout?=null
    //应付金额布局
    var lineactual:LinearLayout?=null
    //名称
    var companyname:TextView?=null
    //订单编号
    var ordernum:TextView?=null
    //下单时间
    var ordertime:TextView?=null
    //商品金额
    var price:TextView?=null
    var tv2:TextView?=null
    //扫码支付是微信or支付宝
    var tv_paytype:TextView?=null
    var layout_wxpay:RelativeLayout?=null
    var layout_zfbpay:RelativeLayout?=null

    var bt_exit:ImageView?=null
    /**
     * The Alipay click dereferences this with !!, so that click throws if setData was never
     * called.
     */
    var activity:Activity?=null
    var payViewModel: PayViewModel?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = layoutInflater //调用Dialog的getLayoutInflater()
        // Inflated with no parent, so the root's layout params are ignored; the window attributes
        // set below decide the dialog's size.
        val view = inflater.inflate(R.layout.popupwindow_wait_order_land, null)
        initView(view)
        bt_exit?.setOnClickListener {
            dismiss()
        }
        setContentView(view)
        // Outside touches no longer close the dialog, leaving bt_exit, the back key and the
        // payment buttons as the ways out.
        setCanceledOnTouchOutside(false);
        val window = window
        //去掉Dialog默认的padding
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        window?.setGravity(Gravity.CENTER)
        // MATCH_PARENT width overrides the narrower default dialog width; height follows the
        // content.
        val lp = window?.attributes
        lp?.width = LinearLayout.LayoutParams.MATCH_PARENT
        lp?.height = LinearLayout.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
    }
    /**
     * Must be given the inflated layout before initData runs, or every field it binds stays null.
     */
    fun initView(contentView: View) {
        bt_exit = contentView.findViewById(R.id.bt_exit)
        pay_code = contentView.findViewById(R.id.pay_code)
        //产品总价
        price = contentView.findViewById(R.id.price)
        tv_paytype = contentView.findViewById(R.id.tv_paytype)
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
        tv2 = contentView.findViewById(R.id.tv2)
    }


    fun setData(activity: Activity, payViewModel: PayViewModel) {
        this.activity = activity
        this.payViewModel = payViewModel
    }

    fun initData(paydata: pay1,payType:PayType) {
        // INVISIBLE rather than GONE keeps tv2's space, so the layout does not shift between pay
        // types.
        if (payType == PayType.PHONEPAY) {
            tv2?.visibility = View.VISIBLE
        } else {
            tv2?.visibility = View.INVISIBLE
        }


        if (paydata.isCoupon) {

             coupon?.let {
                 it.text = "-￥" + Util.roundByScale(paydata.couponMoney.toString().toDouble(), 2)
             }

             actual?.let {
                 it.text = "￥" + Util.roundByScale(paydata.payAmount.toString().toDouble(), 2)
             }


        } else {
            lineCoupon?.visibility = View.GONE
            lineactual?.visibility = View.GONE
            price?.setTextColor(Color.parseColor("#ffeb1717"))

        }
        //支付方式
        if (paydata.payWay == 2) {
            if (payType == PayType.PHONEPAY) {
                wxpay?.visibility = View.VISIBLE
                zfbPay?.visibility = View.GONE
                layout_wxpay?.visibility = View.VISIBLE
                layout_zfbpay?.visibility = View.GONE
            }
            tv_paytype?.text = "微信扫码支付"
            var img = context.getResources().getDrawable(R.mipmap.icon_wx1)
            // setCompoundDrawables draws nothing without bounds, so the icon is sized to its own
            // minimum dimensions first.
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight())
            tv_paytype?.setCompoundDrawables(img, null, null, null)
        } else {
            if (payType == PayType.PHONEPAY) {
                wxpay?.visibility = View.GONE
                zfbPay?.visibility = View.VISIBLE
                layout_wxpay?.visibility = View.GONE
                layout_zfbpay?.visibility = View.VISIBLE
            }
            tv_paytype?.text = "支付宝扫码支付"
            var img = context.getResources().getDrawable(R.mipmap.icon_zfb1)
            img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight())
            tv_paytype?.setCompoundDrawables(img, null, null, null)
        }
        // Each initData call replaces earlier listeners. Dismissing first stops result polling and
        // closes the dialog before the payment app takes over.
        zfbPay?.setOnClickListener {
            dismiss()
            zfbPayUtils.payV2(activity!!,paydata.appPay)
        }

        wxpay?.setOnClickListener {
            // When WeChat is missing, the dialog stays open and only a prompt is shown.
            if(WXPay.isWeChatAppInstalled(context)){
                dismiss()
                // Serializing to JSON and back copies paydata.wxAppPay, whatever its declared
                // type, into a wxAppPay object, matching fields by their JSON names.
                val wx=Gson().fromJson(Gson().toJson(paydata.wxAppPay),wxAppPay::class.java)
                WXPay.pay(activity, wx)
            }else{
               Util.show(activity,"请安装微信")
            }
        }
        companyname?.let{
            it.text = paydata.name
        }


        pay_code?.let {
            val context = context
            // The QR code is a 100dp square encoding payCode; if encoding fails, the bitmap is
            // null and the image keeps its previous content.
            val bitmap = createQRBitmap(context, paydata.payCode, ScreenUtils.dpToPx(100), ScreenUtils.dpToPx(100))
            if (bitmap != null) {
                val finalPay_code = it
                // post queues the assignment on the view's message queue instead of setting the
                // image immediately.
                it.post { finalPay_code.setImageBitmap(bitmap) }
            }
        }

        ordernum?.let{
            it.text = paydata.orderNo
        }
        ordertime?.let{
            it.text = paydata.createTime
        }
        //商品总价保留两位小数
        price?.let{
            it.text = "￥" + Util.roundByScale(paydata.productTotal.toString().toDouble(), 2)
        }


        // Only scan payments poll for a result; PHONEPAY relies on the app-payment buttons
        // instead.
        if(payType == PayType.SCANPAY){
            PayManager.get().getPayResult(paydata.orderNo)
        }
    }

    /**
     * Runs for the exit button, both payment clicks and cancellation, so polling stops on every
     * close path.
     */
    override fun dismiss() {
        super.dismiss()
        XLog.i("等待付款弹窗关闭")
        PayManager.get().stopPayResult()
    }

    /**
     * Only WriterException is caught and turned into a null result; any other exception from
     * encoding reaches the caller.
     */
    private fun createQRBitmap(context: Context, content: String?, width: Int, height: Int): Bitmap? {
        try {
            // 读取设置QR二维码参数
            val QR_WIDTH = width
            val QR_HEIGHT = height

            val colorBlack = ActivityCompat.getColor(context, android.R.color.black)
            // Light modules are transparent rather than white, so the dialog background shows
            // through them.
            val colorWhite = ActivityCompat.getColor(context, android.R.color.transparent)

            val hst = Hashtable<EncodeHintType, String>()
            // 设置编码字符集
            hst[EncodeHintType.CHARACTER_SET] = "UTF-8"
            // Error correction H and a 4-module quiet zone make the code larger but more tolerant
            // of damage.
            hst.put(EncodeHintType.ERROR_CORRECTION, "H")
            hst.put(EncodeHintType.MARGIN, "4")
            // 生成二维矩阵
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hst)
            val pixels = IntArray(QR_WIDTH * QR_HEIGHT)
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (y in 0 until QR_HEIGHT) {
                for (x in 0 until QR_WIDTH) {
                    if (matrix[x, y]) {
                        // Pixels are stored row by row: with width 200, module (x=5, y=2) lands at
                        // index 2*200+5 = 405, the layout setPixels expects with stride QR_WIDTH.
                        pixels[y * QR_WIDTH + x] = colorBlack
                    } else {
                        pixels[y * QR_WIDTH + x] = colorWhite
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            val bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT)
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }

        return null
    }
}
