/*
 * Shows the dialog_progress layout in a Dialog whose message, theme and outside-touch cancelling
 * are fixed at construction. The Builder collects these values and creates the dialog only when it
 * has a context.
 */
package com.miretix.robotmanager.dialog

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.miretix.robotmanager.R

/**
 * A progress dialog: the turning image of dialog_progress and an optional message. Built with
 * [Builder].
 */
class CustomProgressDialog(context: Context, theme: Int, message: String?, cancelTouchOutside: Boolean) :
    Dialog(context, theme) {

    init {
        setContentView(R.layout.dialog_progress)
        // A null message falls back to a fixed default text.
        findViewById<TextView>(R.id.tv_loadingmsg).text = message ?: "加载中"
        setCanceledOnTouchOutside(cancelTouchOutside)
    }

    class Builder(private val context: Context?) {
        /**
         * Theme 0 lets Dialog use the context's default dialog theme.
         */
        private var theme = 0
        private var cancelTouchOutside = true
        private var message: String? = null

        fun setTheme(theme: Int) = apply { this.theme = theme }

        fun cancelTouchOutside(cancel: Boolean) = apply { cancelTouchOutside = cancel }

        fun setMessage(message: String?) = apply { this.message = message }

        /** Null without a context. */
        fun build(): CustomProgressDialog? = context?.let { CustomProgressDialog(it, theme, message, cancelTouchOutside) }
    }
}
