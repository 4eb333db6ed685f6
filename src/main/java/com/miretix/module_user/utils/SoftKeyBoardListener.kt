package com.miretix.module_user.utils

import android.app.Activity
import android.graphics.Rect

/** Tells when the soft keyboard opens or closes, from the height of the window's visible part. */
class SoftKeyBoardListener(activity: Activity) {
    private var listener: OnSoftKeyBoardChangeListener? = null
    private var visibleHeight = 0

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    init {
        val root = activity.window.decorView
        root.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            root.getWindowVisibleDisplayFrame(rect)
            val height = rect.height()
            if (visibleHeight == 0) visibleHeight = height
            // A change of more than 200 px is the keyboard, not a status bar.
            if (visibleHeight - height > 200) listener?.keyBoardShow(visibleHeight - height)
            if (height - visibleHeight > 200) listener?.keyBoardHide(height - visibleHeight)
            if (Math.abs(visibleHeight - height) > 200) visibleHeight = height
        }
    }

    fun setOnSoftKeyBoardChangeListener(listener: OnSoftKeyBoardChangeListener) {
        this.listener = listener
    }
}
