/*
 * Shows a tip dialog with a title, a message and up to two buttons. Every text and visibility
 * choice is kept in fields, so callers may set them before or after the dialog is shown. The
 * public setters store values and call refreshView, which copies them onto the views only once
 * onCreate has inflated the layout. onCreate calls refreshView itself, so earlier values appear at
 * first display. Button clicks go to an optional OnDialogClickListener together with the dialog,
 * and neither button dismisses the dialog on its own.
 */
package com.miretix.module_unlock.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.miretix.module_unlock.R

/**
 * 公用提示弹窗
 */
class OpenDoorDialog(context: Context, val cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) :
    Dialog(context, cancelable, cancelListener) {

    // 主题参数未被使用
    @JvmOverloads
    constructor(context: Context, themeResId: Int = 0) : this(context, true, null)

    private lateinit var mView: View
    private lateinit var negativeButton: Button
    private lateinit var positiveButton: Button
    private lateinit var titleTextView: TextView
    private lateinit var contextTextView: TextView
    /**
     * Assigned last in onCreate, so refreshView tests only this field to know that all the views
     * above are already set.
     */
    private lateinit var btnLineView: View

    private var mTitleStr: String = "提示"//弹窗标题
    private var mContextStr: String = "只是一个提示弹窗"//弹窗内容
    private var isNegativeButton: Boolean = true//是否显示
    private var isPositiveButton: Boolean = true//是否显示
    private var mNegativeButtonText: String = "取消"
    private var mPositiveButtonText: String = "确定"

    /**
     * Views exist only after this runs. Every public setter calls refreshView, which skips the
     * views until they exist, so values set before the dialog is first shown are applied here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mView = layoutInflater.inflate(R.layout.dialog_tips, null)
        negativeButton = mView.findViewById(R.id.dialog_tips_btn_negative)
        positiveButton = mView.findViewById(R.id.dialog_tips_btn_positive)
        titleTextView = mView.findViewById(R.id.dialog_tips_txt_title)
        contextTextView = mView.findViewById(R.id.dialog_tips_txt_context)
        btnLineView = mView.findViewById(R.id.dialog_tips_line)
        //取消监听
        negativeButton.setOnClickListener {
            // The listener is read at click time, so one set after show still receives clicks.
            // With none set, the click does nothing and the dialog stays open.
            onDialogClickListener?.onNegativeButtonClick(this)
        }
        //确定监听
        positiveButton.setOnClickListener {
            onDialogClickListener?.onPositiveButtonClick(this)
        }
        refreshView()
        setContentView(mView)
        // Outside taps close the dialog only when the constructor's cancelable flag is true. The
        // secondary constructor always passes true.
        setCanceledOnTouchOutside(cancelable)
        //设置窗口背景
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        //设置显示位置
        window?.setGravity(Gravity.CENTER_HORIZONTAL)
        //设置窗口宽度
        var params: WindowManager.LayoutParams? = window?.attributes
        // Full-width window with a transparent background, so only the inflated layout draws
        // anything.
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(params)
    }


    private fun init(view: View) {
        setButton(view, isNegativeButton, isPositiveButton)
        titleTextView.text = mTitleStr
        contextTextView.text = mContextStr
    }

    /**
     * Sets the title, the message and the two visibility flags. Because setButton is called here
     * without texts, any custom button labels go back to 确定 and 取消.
     */
    fun init(
        title: String, context: String, isNegativeButton: Boolean, isPositiveButton: Boolean
    ) {
        mTitleStr = title
        mContextStr = context
        setButton(isNegativeButton, isPositiveButton)
    }

    /**
     * 设置按钮
     */
    fun setButton(
        isNegativeButton: Boolean = true,
        isPositiveButton: Boolean = true,
        positiveText: String = "确定",
        negativeText: String = "取消"
    ) {
        // Every call replaces all four values, so setButton(false) also resets both labels to
        // their defaults.
        this.isNegativeButton = isNegativeButton
        this.isPositiveButton = isPositiveButton
        this.mPositiveButtonText = positiveText
        this.mNegativeButtonText = negativeText
        refreshView()
    }

    private fun refreshView() {
        if (!::btnLineView.isInitialized) return
        setButton(mView, isNegativeButton, isPositiveButton)
        titleTextView.text = mTitleStr
        contextTextView.text = mContextStr
    }

    private fun setButton(view: View, isNegativeButton: Boolean, isPositiveButton: Boolean) {
        // A hidden button keeps its old text, because the text is written only when the button is
        // visible.
        if (isNegativeButton) {
            negativeButton.visibility = View.VISIBLE
            negativeButton.text = mNegativeButtonText
        } else {
            negativeButton.visibility = View.GONE
        }
        if (isPositiveButton) {
            positiveButton.visibility = View.VISIBLE
            positiveButton.text = mPositiveButtonText
        } else {
            positiveButton.visibility = View.GONE
        }
        // The divider between the buttons appears only when both are visible. For example,
        // setButton(false, true) leaves the positive button alone with no line.
        if (isNegativeButton && isPositiveButton) {
            btnLineView.visibility = View.VISIBLE
        } else {
            btnLineView.visibility = View.GONE
        }
    }

    fun setTitle(title: String) {
        this.mTitleStr = title
        refreshView()
    }

    /**
     * Sets the message text shown in the body view.
     */
    fun setContext(context: String) {
        this.mContextStr = context
        refreshView()
    }

    private var onDialogClickListener: OnDialogClickListener? = null

    interface OnDialogClickListener {
        fun onNegativeButtonClick(dialog: Dialog)
        fun onPositiveButtonClick(dialog: Dialog)
    }

    /**
     * Replaces any earlier listener, so only one listener receives clicks.
     */
    fun setOnDialogClickListener(onDialogClickListener: OnDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener
    }

}
