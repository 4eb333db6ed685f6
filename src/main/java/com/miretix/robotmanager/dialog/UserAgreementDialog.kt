/*
 * Shows a dialog whose agreement text comes from the layout and turns each occurrence of the two
 * bracketed title constants into colored, tappable text. Tapping a title opens an in-app web page
 * through ARouter. The agree and disagree buttons pass a click code and the dialog itself to the
 * caller's callback. Neither button dismisses the dialog, so the callback must do it.
 */
package com.miretix.robotmanager.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.R

/**
 * The cancelable flag goes to the Dialog constructor for cancelling and is reused in onCreate for
 * outside touches; with a null listener, button taps do nothing.
 */
class UserAgreementDialog constructor(
    context: Context,
    val cancelable: Boolean,
    val onDialogClickListener: ((Int, Dialog) -> Unit)?
) :
    Dialog(context, cancelable, null as android.content.DialogInterface.OnCancelListener?) {

    /**
     * Assigned in onCreate; touching these views before the dialog is created throws.
     */
    private lateinit var mUserAgreementTextView: TextView
    private lateinit var negativeBtn: TextView
    private lateinit var positiveBtn: Button

    companion object {
        /**
         * Sent as the first callback argument so one listener can tell the buttons apart.
         */
        const val CLICK_BTN_AGREE = 1
        const val CLICK_BTN_DISAGREE = 2

        /**
         * 控制用户协议围住聚焦
         */
        const val FOCUS_USER_AGREEMENT_TEXT = "《用户协议》"
        /**
         * Used as regex patterns; these titles hold no regex metacharacters, so they match
         * literally.
         */
        const val FOCUS_PRIVACY_AGREEMENT_TEXT = "《隐私政策》"
    }

    /**
     * Both secondary constructors lead to a cancelable dialog with no listener.
     */
    constructor(context: Context) : this(context, 0)

    constructor(context: Context, themeResId: Int) : this(context, true, null)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.dialog_user_agreement, null)
        mUserAgreementTextView =
            view.findViewById(R.id.dialog_agreement_txt_content) as TextView
        negativeBtn = view.findViewById(R.id.dialog_tips_btn_negative) as TextView
        positiveBtn = view.findViewById(R.id.dialog_tips_btn_positive) as Button

        setContentView(view)
        negativeBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (null != onDialogClickListener) {
                    // The dialog is passed along so the caller can dismiss it or keep it open.
                    onDialogClickListener.invoke(UserAgreementDialog.CLICK_BTN_DISAGREE,this@UserAgreementDialog)
                }
            }
        })
        positiveBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                if (null != onDialogClickListener) {
                    onDialogClickListener.invoke(UserAgreementDialog.CLICK_BTN_AGREE,this@UserAgreementDialog)
                }
            }
        })

        // Spans are computed against this layout text, so the titles must appear in it exactly as
        // the constants spell them.
        var s = mUserAgreementTextView.text.toString()
        var sContent = s
        val style = SpannableString(sContent)

        val textColorMain = context.resources.getColor(R.color.color_main)

        val userAgreementClickSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {

                // navigation() gets no context here, so FLAG_ACTIVITY_NEW_TASK lets the page start
                // without an activity task.
                ARouter.getInstance().build("/App/Native/Web/View")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString("Title", "用户协议")
                    .withString(
                        "Url",
                        "https://docs.example/apk/privacypolicy/UserAgreement.html"
                    )
                    .navigation()
            }
        }

        val privacyAgreementClickSpan = object : ClickableSpan() {
            override fun onClick(p0: View) {

                ARouter.getInstance().build("/App/Native/Web/View")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString("Title", "隐私协议")
                    .withString(
                        "Url",
                        "https://docs.example/apk/privacypolicy/policy.html"
                    )
                    .navigation()

            }
        }


        val regex1 = Regex(UserAgreementDialog.FOCUS_USER_AGREEMENT_TEXT)
        val regex1MatchResults = regex1.findAll(sContent)
        // findAll yields every non-overlapping match, and none leaves the text plain; a
        // six-character title at index 5 has range 5..10, so the spans cover 5 until the exclusive
        // end 11.
        regex1MatchResults.forEach {
            val start = it.range.start
            val end = it.range.endInclusive + 1
            style.setSpan(
                ForegroundColorSpan(textColorMain),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The click span shares the color span's range, so the whole colored title is
            // tappable; EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside both spans.
            style.setSpan(
                userAgreementClickSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val regex2 = Regex(UserAgreementDialog.FOCUS_PRIVACY_AGREEMENT_TEXT)
        val regex2MatchResults = regex2.findAll(sContent)
        regex2MatchResults.forEach {
            val start = it.range.start
            val end = it.range.endInclusive + 1
            style.setSpan(
                ForegroundColorSpan(textColorMain),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            style.setSpan(
                privacyAgreementClickSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }


        mUserAgreementTextView.text = style

        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        mUserAgreementTextView.movementMethod = LinkMovementMethod.getInstance()

        setCanceledOnTouchOutside(cancelable)

        // The window may be null, and each call then does nothing; reassigning attributes applies
        // the full width and wrap-content height.
        var dialogWindow = window
        var lp: WindowManager.LayoutParams?

        dialogWindow?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogWindow?.setGravity(Gravity.CENTER)
        lp = dialogWindow?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = lp

    }

}
