/*
 * Shows a centered payment-success dialog with an amount, a company name and a countdown that
 * closes it after five seconds. onCreate inflates a landscape or portrait layout according to
 * screenOrientationType, and initView binds the views. initData must then run after onCreate,
 * since it writes into those views; paydata and companyName should be set before it runs. Every
 * close path goes through the overridden dismiss, which also calls
 * PayManager.get().stopPayResult().
 */
package com.miretix.module_pay

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.miretix.module_pay.bean.ScreenOrientationType
import com.miretix.module_pay.bean.pay1
import com.miretix.module_pay.utils.Util

class SuccessPayDialog : Dialog {
    var bt_exit: ImageView? = null
    var price: TextView? = null
    var company_name: TextView? = null
    var time: TextView? = null
    /**
     * Decides which amount is shown: payAmount when isCoupon is true, productTotal otherwise.
     */
    var paydata: pay1? = null
    var companyName: String = ""
    val screenOrientationType: ScreenOrientationType

    constructor(
        context: Context,
        screenOrientationType: ScreenOrientationType
    ) : this(context, screenOrientationType, true, null)

    constructor(
        context: Context,
        screenOrientationType: ScreenOrientationType,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        this.screenOrientationType = screenOrientationType
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any orientation other than LAND falls through to the portrait layout.
        val view: View = if (screenOrientationType == ScreenOrientationType.LAND) {
            layoutInflater.inflate(R.layout.popupwindow_success_order_land, null)
        } else {
            layoutInflater.inflate(R.layout.popupwindow_success_order_port, null)
        }
        initView(view)
        // findViewById returns null when the inflated layout lacks bt_exit, so the listener is
        // only attached when the button exists.
        if (bt_exit != null) {
            bt_exit!!.setOnClickListener {
                dismiss()
            }
        }
        setContentView(view)
        // Outside taps do nothing; with cancelable true the back key still cancels, and cancel
        // ends in dismiss, so stopPayResult still runs.
        this.setCanceledOnTouchOutside(false)
        val dialogWindow = window
        dialogWindow?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogWindow?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        val lp = dialogWindow?.attributes
        // Full width, height fitted to the content
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        // The edited attributes are written back here, and only then take effect on the window.
        dialogWindow?.attributes = lp
    }

    fun initView(contentView: View) {
        bt_exit = contentView.findViewById(R.id.bt_exit)
        price = contentView.findViewById(R.id.price)
        company_name = contentView.findViewById(R.id.company_name)
        time = contentView.findViewById(R.id.time)
    }

    /**
     * Called before onCreate, the views are still null and every text write is skipped, but the
     * timer still starts.
     */
    fun initData() {
        if (paydata!=null&&paydata!!.isCoupon) {
            // The value is turned into a string, parsed to a Double, then rounded to scale 2 by
            // Util.roundByScale and prefixed with the yuan sign.
            price?.text = "￥" + Util.roundByScale(
                java.lang.Double.parseDouble(
                    java.lang.String.valueOf(
                        paydata?.payAmount
                    )
                ), 2
            )
        } else {
            price?.text = "￥" + Util.roundByScale(
                java.lang.Double.parseDouble(
                    java.lang.String.valueOf(
                        paydata?.productTotal
                    )
                ), 2
            )
        }
        company_name?.text = companyName
        // Shows the remaining seconds and closes the dialog after five seconds
        object : CountDownTimer(5000, 1000) {
            override fun onTick(millisLeft: Long) {
                // Integer division truncates, so 3999 ms left shows "3".
                time?.text = (millisLeft / 1000).toString()
            }

            override fun onFinish() {
                // The timer keeps running after the exit button closes the dialog, and this check
                // stops a second dismiss and a second stopPayResult call.
                if (isShowing) {
                    dismiss()
                }
            }
        }.start()
    }

    override fun dismiss() {
        super.dismiss()
        PayManager.get().stopPayResult()
    }
}
