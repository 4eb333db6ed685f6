package com.miretix.robotmanager.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView

/**
 * A TextView that types its text out one character at a time, with a suffix after the part
 * typed so far, scrolling the given view along.
 */
class PrinterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var printText = ""
    private var interval = 0L
    private var suffix = ""
    private var printed = 0
    private var scrollView: NestedScrollView? = null

    private val printer = object : Runnable {
        override fun run() {
            printed++
            text = if (printed < printText.length) printText.substring(0, printed) + suffix else printText
            scrollView?.fullScroll(View.FOCUS_DOWN)
            if (printed < printText.length) postDelayed(this, interval)
        }
    }

    /** @param time milliseconds between two characters */
    fun setPrintText(text: String, time: Int, suffix: String) {
        printText = text
        interval = time.toLong()
        this.suffix = suffix
    }

    /** Types the text from its start, dropping a typing still under way. */
    fun startPrint(scrollView: NestedScrollView?) {
        this.scrollView = scrollView
        removeCallbacks(printer)
        printed = 0
        post(printer)
    }
}
