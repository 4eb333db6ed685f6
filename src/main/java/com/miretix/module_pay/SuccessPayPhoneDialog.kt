/*
 * Shows a full-width payment-success dialog pinned to the bottom of the screen, with text that the
 * caller supplies. onCreate inflates the phone layout and binds the exit button and the price view
 * through initView. initData only works after onCreate has bound price. Tapping exit closes the
 * dialog and then calls any OnFinishClickListener set through setOnFinishListener.
 */
package com.miretix.module_pay

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

class SuccessPayPhoneDialog : Dialog {
    var bt_exit: Button? = null
    var price: TextView? = null
    /**
     * Stays null until setOnFinishListener runs; an exit tap before then only dismisses.
     */
    var onFinishClickListener: OnFinishClickListener? = null

    constructor(context: Context) : this(context, true, null)


    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View =
            layoutInflater.inflate(R.layout.popupwindow_success_order_phone, null)
        initView(view)

        setContentView(view)
        this.setCanceledOnTouchOutside(false)
        val dialogWindow = window
        dialogWindow?.setBackgroundDrawableResource(android.R.color.transparent)
        // Bottom gravity sets this phone variant apart from the centered SuccessPayDialog.
        dialogWindow?.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow?.attributes
        // Full width, height fitted to the content
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = lp
    }

    /**
     * Called only from the exit button, not when the dialog is cancelled by the back key.
     */
    interface OnFinishClickListener {
        fun onFinish()
    }


    fun initView(contentView: View) {
        bt_exit = contentView.findViewById(R.id.bt_exit)
        price = contentView.findViewById(R.id.price)
        bt_exit?.setOnClickListener {
            // Dismissal comes first, so the listener runs after the dialog has started closing.
            dismiss()
            onFinishClickListener?.onFinish()
        }
    }

    fun initData(txt: String) {
        // Before onCreate, price is null and the text is dropped.
        price?.text = txt
    }

    override fun dismiss() {
        super.dismiss()
    }

    fun setOnFinishListener(onFinishClickListener: OnFinishClickListener) {
        this.onFinishClickListener = onFinishClickListener
    }
}
