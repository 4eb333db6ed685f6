package com.miretix.libcommon.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/**
 * A round check box: a filled circle with a tick when checked, a grey ring when not. A click
 * toggles it unless the caller sets its own click listener.
 */
class SmoothCheckBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr), Checkable {

    private var checked = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        setOnClickListener { toggle() }
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) = setChecked(checked, false)

    /** animate is accepted for the callers; the change is drawn at once. */
    fun setChecked(checked: Boolean, animate: Boolean) {
        this.checked = checked
        invalidate()
    }

    override fun toggle() = setChecked(!checked)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = (24 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val r = minOf(width, height) / 2f - 2
        val cx = width / 2f
        val cy = height / 2f
        paint.strokeWidth = r / 6
        if (checked) {
            paint.style = Paint.Style.FILL
            paint.color = Color.rgb(0x2F, 0x7B, 0xF6)
            canvas.drawCircle(cx, cy, r, paint)
            paint.style = Paint.Style.STROKE
            paint.color = Color.WHITE
            canvas.drawLine(cx - r / 2, cy, cx - r / 8, cy + r / 2.5f, paint)
            canvas.drawLine(cx - r / 8, cy + r / 2.5f, cx + r / 2, cy - r / 3, paint)
        } else {
            paint.style = Paint.Style.STROKE
            paint.color = Color.LTGRAY
            canvas.drawCircle(cx, cy, r, paint)
        }
    }
}
