/*
 * Shows a tips dialog with a title, a message and up to two buttons, built from the dialog_tips
 * layout. Setters store the title, message, button texts and visibility flags in fields, then call
 * refreshView, which copies them onto the views. Until onCreate has inflated the layout, the view
 * references are null, so values set earlier are only stored; the refreshView call inside onCreate
 * then applies them. Button clicks are passed to the OnDialogClickListener along with this dialog,
 * and the dialog itself never dismisses on a click.
 */
package com.miretix.libcommon.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StyleRes

import com.miretix.libcommon.R

/**
 * 基础对话框.
 * 设置 title、text、negativeButton、positiveButton 显示or不显示、
 * negativeButton、positiveButton 点击 同名方法通过接口映射
 */
class CommonDialog(
    context: Context,
    val cancelable: Boolean,
    cancelListener: DialogInterface.OnCancelListener?
) : Dialog(context, cancelable, cancelListener) {

    /**
     * These defaults are what the dialog shows when nothing is set before it is shown; refreshView
     * and the private setButton read all of these fields.
     */
    private var mTitleStr: String = "提示"//默认 标题
    private var mContextStr: String = "只是一个提示弹窗"//默认 content 内容
    private var isNegativeButton = true
    private var isPositiveButton = true
    private var mNegativeButtonText = "取消"
    private var mPositiveButtonText = "确定"
    private var mView: View? = null
    /**
     * These stay null until onCreate runs; every use goes through ?. so calls made earlier leave
     * the views untouched.
     */
    private var titleTextView: TextView? = null
    private var contextTextView: TextView? = null
    private var btnLineView: View? = null
    private var onDialogClickListener: OnDialogClickListener? =null
    private var negativeButton: Button? = null
    private var positiveButton: Button? = null


    /**
     * Passes 0, which the next constructor treats as no extra style.
     */
    constructor(context: Context) : this(context,0)
    /**
     * Always cancelable with no cancel listener; a nonzero style is applied over the context's
     * theme with force set to true, so its attributes replace existing ones.
     */
    constructor(context: Context,@StyleRes themeResId: Int ) : this(context, true,null) {
        if (themeResId != 0) this.context.theme.applyStyle(themeResId, true)
    }


    /**
     * Both callbacks receive this dialog so the listener can dismiss it itself.
     */
    interface OnDialogClickListener {
         fun onNegativeButtonClick (dialog:Dialog)
            fun onPositiveButtonClick (dialog:Dialog)
    }


    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.dialog_tips, null)
        mView = view
        negativeButton = mView?.findViewById<Button>(R.id.dialog_tips_btn_negative)
        positiveButton = mView?.findViewById<Button>(R.id.dialog_tips_btn_positive)
        titleTextView = mView?.findViewById<TextView>(R.id.dialog_tips_txt_title)
        contextTextView = mView?.findViewById<TextView>(R.id.dialog_tips_txt_context)
        btnLineView = mView?.findViewById<View>(R.id.dialog_tips_line)
        // Inside the lambda, this is the dialog, not the button; a click with no listener set does
        // nothing.
        negativeButton?.setOnClickListener {
            onDialogClickListener?.onNegativeButtonClick(this)
        }
        positiveButton?.setOnClickListener {
            onDialogClickListener?.onPositiveButtonClick(this)
        }
        // Applies whatever the setters stored before the views existed.
        refreshView()
        setContentView(view)

        // 设置 对话框外是否可点击
        setCanceledOnTouchOutside(cancelable)
        // 设置 对话框背景、位置和大小
        val window = window
        // With a transparent window background, only the inflated layout's own background is
        // visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.CENTER_HORIZONTAL)
        // Width becomes MATCH_PARENT and height WRAP_CONTENT; reassigning attributes makes the
        // window pick up the changed values.
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
    }

    /**
     * Pushes the stored flags and texts onto the views, the same steps refreshView performs.
     */
    private fun init() {
        setButton(isNegativeButton, isPositiveButton)
        titleTextView?.text = mTitleStr;
        contextTextView?.text = mContextStr

    }
    fun init(
        title: String, context: String,
        isNegativeButton: Boolean, isPositiveButton: Boolean
    ) {
        this.mTitleStr = title
        this.mContextStr = context
        // With two Booleans this binds to the private setButton, so these flags only change
        // current view visibility and are not kept in isNegativeButton/isPositiveButton. Title and
        // message are stored but shown only at the next refreshView, for example the one in
        // onCreate.
        setButton(isNegativeButton, isPositiveButton)
    }

    /**
     * 设置按钮
     * @param positiveText 确定键内容
     * @param negativeText 取消键内容
     */
    fun setButton(
        isNegativeButton: Boolean =  true, isPositiveButton: Boolean = true,
        positiveText: String = "确定", negativeText: String = "取消"
    ) {
        // Omitted texts fall back to 确定/取消, so a call passing only flags replaces any custom
        // button texts.
        this.isNegativeButton = isNegativeButton
        this.isPositiveButton = isPositiveButton
        this.mPositiveButtonText = positiveText
        this.mNegativeButtonText = negativeText
        refreshView()
    }

    private fun refreshView() {

        // Two Boolean arguments pick the private overload, which needs no defaults, so this does
        // not loop back into the public setButton.
        setButton(this.isNegativeButton, this.isPositiveButton)
        titleTextView?.text = mTitleStr;
        contextTextView?.text = mContextStr
    }

    /**
     * 设置 是否显示 按钮
     * @param isNegativeButton 取消键  true可见
     * @param isPositiveButton 确定键 true可见
     */
    private fun setButton(isNegativeButton: Boolean , isPositiveButton: Boolean ) {
        // Text is written only to a visible button; a hidden one keeps its old text.
        if (isNegativeButton) {
            negativeButton?.visibility = View.VISIBLE
            negativeButton?.text = mNegativeButtonText;
        } else {
            negativeButton?.visibility = View.GONE
        }
        if (isPositiveButton) {
            positiveButton?.visibility = View.VISIBLE
            positiveButton?.text = mPositiveButtonText;
        } else {
            positiveButton?.visibility = View.GONE
        }
        // The divider shows only when both buttons are visible; for example, (true, false) hides
        // it.
        if (isNegativeButton && isPositiveButton) {
            btnLineView?.visibility = View.VISIBLE
        } else {
            btnLineView?.visibility = View.GONE
        }
    }

    fun setTitle(title: String) {
        // Makes the title view visible; before onCreate the view is null and only the text is
        // kept.
        titleTextView?.visibility = View.VISIBLE
        this.mTitleStr = title
        refreshView()
    }

    fun setButtonColor(@ColorRes color: Int) {
        // Affects only the positive button's text color; before onCreate the button is null and
        // the color is not stored.
        positiveButton?.setTextColor(context.resources.getColor(color))
        refreshView()
    }
    fun setPositiveButtonColor(@ColorRes textColor: Int = -1, @ColorRes backgroundColor: Int = -1) {
        // The default -1, or any value not above zero, skips that color.
        if (textColor > 0)
            positiveButton?.setTextColor(context.resources.getColor(textColor))
        if (backgroundColor > 0)
            positiveButton?.setBackgroundColor(context.resources.getColor(backgroundColor))

        refreshView()
    }
    fun setNegativeButtonColor(@ColorRes textColor: Int = -1, @ColorRes backgroundColor: Int = -1) {
        // Same rule as the positive variant; values not above zero are ignored.
        if (textColor > 0)
            negativeButton?.setTextColor(context.resources.getColor(textColor))
        if (backgroundColor > 0)
            negativeButton?.setBackgroundColor(context.resources.getColor(backgroundColor))
        refreshView()
    }
    fun setContext(context: String) {
        this.mContextStr = context
        refreshView()
    }
    /**
     * Replaces any earlier listener; only one is held.
     */
    fun setOnDialogClickListener(onDialogClickListener: OnDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener
    }
}
