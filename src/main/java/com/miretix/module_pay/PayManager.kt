/*
 * Runs an app payment flow through a single shared instance: it starts the payment by one of two
 * providers and polls the order status, and it shows wait and success dialogs for it. The provider
 * is picked by whether the order's aliPay field is non-empty; otherwise wxPay is converted and
 * used. After the payment app is launched, getPayResult asks payViewModel for the order status
 * every 2 seconds on a one-thread scheduler until stopPayResult cancels it. Each dialog method
 * dismisses and replaces its earlier dialog. init must run before the wait dialogs are shown, and
 * onDestory stops polling and clears all four dialogs.
 */
package com.miretix.module_pay

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.miretix.module_pay.bean.OrderPay
import com.miretix.module_pay.bean.PayStatus
import com.miretix.module_pay.bean.PayType
import com.miretix.module_pay.bean.ScreenOrientationType
import com.miretix.module_pay.bean.pay1
import com.miretix.module_pay.bean.wxAppPay
import com.miretix.module_pay.pay.zfbPayUtils
import com.miretix.module_pay.utils.Util
import com.miretix.module_pay.wxapi.WXPay
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class PayManager private constructor() {
    var payViewModel: PayViewModel? = null
    /**
     * Handle of the current polling task; getPayResult replaces it and stopPayResult cancels it.
     */
    var mFuture: ScheduledFuture<*>? = null
    var waitPhonePopup: WaitPayPhoneDialog? = null
    var successPhonePopup: SuccessPayPhoneDialog? = null
    var waitPopup: WaitPayDialog?=null
    var successPopup: SuccessPayDialog? = null
    /**
     * One worker thread, so scheduled status requests run one after another, never in parallel.
     */
    val mExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * The code here only posts FAIL to it, when the wxPay branch finds no app installed.
     */
    var payStatus : MutableLiveData<PayStatus> = MutableLiveData()


    fun init(){
        payViewModel = PayViewModel()
    }

    fun waiteOrderPhone(payData: pay1,activity: Activity){
        if (waitPhonePopup != null) {
            waitPhonePopup!!.dismiss()
        }
        waitPhonePopup = null
        waitPhonePopup = WaitPayPhoneDialog(activity)
        // The non-null assertion throws if init has not created payViewModel yet.
        waitPhonePopup!!.setData(activity,payViewModel!!)
        if (waitPhonePopup != null && !waitPhonePopup!!.isShowing) {
            waitPhonePopup!!.show()
        }
        waitPhonePopup?.initData(payData)
    }

    companion object{
        const val TAG : String ="PayManager"
        /**
         * Creates the instance on first read; get() reads it while holding the companion's lock.
         */
        private var instance : PayManager?=null
        get() {
            if(field==null){
                field= PayManager()
            }
            return field
        }

        @Synchronized
        fun get(): PayManager {
            return instance!!
        }
    }

    /**
     * paytype defaults to SCANPAY and is passed on to the dialog's initData.
     */
    fun waiteOrder(paytype:PayType = PayType.SCANPAY,payData: pay1,activity: Activity){
        if (waitPopup != null) {
            waitPopup!!.dismiss()
        }
        waitPopup = null
        waitPopup = WaitPayDialog(activity)
        waitPopup!!.setData(activity,payViewModel!!)
        if (waitPopup != null && !waitPopup!!.isShowing) {
            XLog.e("没有弹窗")
            waitPopup!!.show()
        }else{
            XLog.e("弹窗了")
        }
        // Data is filled in after show, on the new dialog.
        waitPopup?.initData(payData,paytype)
    }


    fun successOrder(activity: Activity,payData: pay1,screenOrientationType: ScreenOrientationType=ScreenOrientationType.LAND){
        if (successPopup != null) {
            successPopup!!.dismiss()
        }
        successPopup = null
        successPopup = SuccessPayDialog(activity,screenOrientationType)
        successPopup?.paydata = payData
        if (successPopup != null && !successPopup!!.isShowing) {
            successPopup!!.show()

        }
        successPopup?.initData()
    }

    fun successPhoneOrder(context: Context,orderPay: OrderPay,accountPaid:String,onFinishClickListener: SuccessPayPhoneDialog.OnFinishClickListener){
        if (successPhonePopup != null) {
            successPhonePopup!!.dismiss()
        }
        successPhonePopup = null
        successPhonePopup = SuccessPayPhoneDialog(context)
        if (successPhonePopup != null  && !successPhonePopup!!.isShowing) {
            successPhonePopup!!.show()
        }
        // The provider label depends only on aliPay being non-empty; with accountPaid "9.90" the
        // text ends in "￥9.90".
        if(orderPay.aliPay.isNotEmpty()){
            successPhonePopup?.initData("支付宝已支付￥$accountPaid")
        }else{
            successPhonePopup?.initData("微信已支付￥$accountPaid")
        }

        successPhonePopup?.setOnFinishListener(onFinishClickListener)
    }


    fun onDestory(){
        // Polling stops first, so no more status requests are made while the dialogs close.
        stopPayResult()
        if (waitPhonePopup != null) {
            waitPhonePopup!!.dismiss()
        }
        if (successPopup != null) {
            successPopup!!.dismiss()
        }
        if (successPhonePopup != null) {
            successPhonePopup!!.dismiss()
        }
        if (waitPopup != null) {
            waitPopup!!.dismiss()
        }
        waitPhonePopup = null
        successPopup = null
        successPhonePopup = null
        waitPopup = null
    }


    //获取订单状态
    fun getPayResult(orderNo:String){
        // Cancels any earlier poll, so only the latest order number is polled.
        stopPayResult()
        // First request after 1000 ms, then 2000 ms after each run ends; a run only launches a
        // coroutine, so the gap does not wait for the network reply.
        mFuture = mExecutor.scheduleWithFixedDelay({
            //去请求数据
            payViewModel?.getPayResult(orderNo)

        }, 1000, 2000, TimeUnit.MILLISECONDS)
    }

    fun stopPayResult(){
        // cancel(true) may interrupt a run in progress; a future that is already cancelled is left
        // alone.
        if (mFuture != null && !mFuture!!.isCancelled) {
            mFuture!!.cancel(true)
        }
    }

    fun phonePay(activity: Activity,orderPay: OrderPay){
        if(orderPay.aliPay.isNotEmpty()){
            zfbPayUtils.payV2(activity,  orderPay.aliPay)
        }else{
            // Returns before polling starts, so no order status is requested when WeChat is
            // missing; the payment ends as a failed one.
            if(!WXPay.isWeChatAppInstalled(activity)){
                Util.show(activity,"请安装微信")
                payStatus.postValue(PayStatus.FAIL)
                return
            }else{
                // Converts wxPay to wxAppPay by writing it to JSON and reading it back, so fields
                // are matched by their JSON names.
                val result: wxAppPay = Gson().fromJson(Gson().toJson(orderPay.wxPay),wxAppPay::class.java)
                WXPay.pay(activity,result)
            }
        }
        //请求支付结果
        getPayResult(orderPay.orderNo)
    }
}
