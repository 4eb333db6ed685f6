/*
 * Shows a centred dialog with a title, a message and up to two buttons. Title, message, button
 * visibility and button texts live in fields. Every setter stores its value and then calls
 * refreshView, which does nothing until onCreate has inflated the layout. onCreate binds the views
 * and then calls refreshView once, so values set before the dialog is shown still apply. Button
 * clicks are passed to an optional OnDialogClickListener together with the dialog, and the dialog
 * never dismisses itself on a click.
 */
package com.miretix.robotmanager.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.R

/**
 * cancelable is passed to Dialog and also decides in onCreate whether a touch outside the dialog
 * cancels it.
 */
class TipsDialog(context: Context, val cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : Dialog(context, cancelable, cancelListener) {

    private lateinit var titleView: TextView
    private lateinit var contextView: TextView
    private lateinit var negativeBtn: Button
    private lateinit var positiveBtn: Button
    private lateinit var lineView: View

    /**
     * Stays null until onCreate; refreshView checks it to know whether the lateinit views exist
     * yet.
     */
    private var mView: View? = null

        private var onDialogClickListener: OnDialogClickListener? = null

        /**
         * By default only the positive button is visible.
         */
        private var mTitleStr = "提示"
        private var isNegativeButton = false
        private var isPositiveButton = true
        private var mPositiveButtonText = "确定"
        private var mNegativeButtonText = "取消"
        private var mContextStr = "只是一个提示弹窗"

        /**
         * Each callback receives this dialog, so the caller decides whether to dismiss it.
         */
        interface OnDialogClickListener {
            fun onPositiveButtonClick(dialog: Dialog)
            fun onNegativeButtonClick(dialog: Dialog)
        }

        /**
         * Both constructors end up cancelable with no cancel listener.
         */
        constructor(context: Context,
                    style: Int) : this(context, true, null) {
        }

        constructor(context: Context) : this(context, 0) {
        }


        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val layoutInflater = layoutInflater
            val layout = layoutInflater.inflate(R.layout.dialog_tips, null).also { mView = it }

            negativeBtn = layout.findViewById<Button>(R.id.dialog_tips_btn_negative)
            positiveBtn = layout.findViewById<Button>(R.id.dialog_tips_btn_positive)
            titleView = layout.findViewById<TextView>(R.id.dialog_tips_txt_title)
            contextView = layout.findViewById<TextView>(R.id.dialog_tips_txt_context)
            lineView = layout.findViewById<View>(R.id.dialog_tips_line)

            // Applies any title, message and button state set before show(), ahead of
            // setContentView.
            refreshView()
            setContentView(layout)

            // The listener is optional; when none is set, taps on either button do nothing.
            negativeBtn.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    onDialogClickListener?.onNegativeButtonClick(this@TipsDialog)
                }
            })
            positiveBtn.setOnClickListener(object : OnSingleClickListener() {
                override fun onSingleClick(v: View?) {
                    onDialogClickListener?.onPositiveButtonClick(this@TipsDialog)
                }
            })

            // With the default constructors cancelable is true, so a touch outside the dialog
            // cancels it.
            this.setCanceledOnTouchOutside(cancelable)
            val dialogWindow = window
            dialogWindow?.setBackgroundDrawableResource(android.R.color.transparent)
            dialogWindow?.setGravity(Gravity.CENTER)
            val lp = dialogWindow?.attributes
            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow?.attributes = lp
        }

        private fun init(view: View) {
            setButton(view, isNegativeButton, isPositiveButton)
            titleView.text = mTitleStr
            contextView.text = mContextStr
        }

        /**
         * Also resets both button texts to their defaults, because it calls setButton without text
         * arguments. For example, init("A", "B", true, false) shows only a "取消" button and hides
         * the divider. The new title and message appear through the refreshView that setButton
         * triggers.
         */
        fun init(title: String, context: String, isNegativeButton: Boolean, isPositiveButton: Boolean) {
            mTitleStr = title
            mContextStr = context
            setButton(isNegativeButton, isPositiveButton)
        }

        /**
         * Each call replaces both texts, so omitting them resets to 确定/取消. This calls refreshView,
         * which writes to views bound in onCreate once they exist; before that onCreate applies the fields.
         */
        fun setButton(isNegativeButton: Boolean = true, isPositiveButton: Boolean = true, positiveText: String = "确定", negativeText: String = "取消") {
            this.isNegativeButton = isNegativeButton
            this.isPositiveButton = isPositiveButton
            mPositiveButtonText = positiveText
            mNegativeButtonText = negativeText
            refreshView()
        }

        /**
         * Before onCreate this returns at once and leaves all work to the call in onCreate. After
         * onCreate it rewrites every view from the fields.
         */
        private fun refreshView() {
            val view = mView ?: return
            setButton(view, isNegativeButton, isPositiveButton)
            titleView.text = mTitleStr
            contextView.text = mContextStr
        }

        /**
         * Text is written only to visible buttons, so a hidden button keeps whatever text it last
         * had until it is shown again.
         */
        private fun setButton(view: View?, isNegativeButton: Boolean, isPositiveButton: Boolean) {
            if (isNegativeButton) {
                negativeBtn.visibility = View.VISIBLE
                negativeBtn.text = mNegativeButtonText
            } else {
                negativeBtn.visibility = View.GONE
            }

            if (isPositiveButton) {
                positiveBtn.visibility = View.VISIBLE
                positiveBtn.text = mPositiveButtonText
            } else {
                positiveBtn.visibility = View.GONE
            }

            // The divider is only shown between two visible buttons
            if (isNegativeButton && isPositiveButton) {
                lineView.visibility = View.VISIBLE
            } else {
                lineView.visibility = View.GONE
            }
        }

        /**
         * Like the other setters, this refreshes immediately once the views from onCreate exist.
         */
        fun setTitle(title: String) {
            mTitleStr = title
            refreshView()
        }

        /**
         * Sets the message body text; this string is unrelated to Android's Context.
         */
        fun setContext(context: String) {
            mContextStr = context
            refreshView()
        }


        /**
         * Only one listener is kept; a later call replaces the earlier one.
         */
        fun setOnDialogClickListener(onDialogClickListener: OnDialogClickListener) {
            this.onDialogClickListener = onDialogClickListener
        }
    }
