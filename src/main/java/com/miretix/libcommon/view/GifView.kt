/*
 * Frame time comes from uptime. play shifts start back by pausedAt so the clip resumes where it
 * stopped. onDraw takes the elapsed time modulo the duration and asks for the next frame while
 * playing.
 */
package com.miretix.libcommon.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Movie
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * Plays a GIF resource (android.graphics.Movie): setGifResource, then play and pause.
 */
class GifView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private var movie: Movie? = null
    private var playing = false
    private var start = 0L
    private var pausedAt = 0

    val gifWidth: Int get() = movie?.width() ?: 0
    val gifHeight: Int get() = movie?.height() ?: 0

    fun setGifResource(resId: Int) {
        movie = resources.openRawResource(resId).use { Movie.decodeStream(it) }
        requestLayout()
        invalidate()
    }

    fun play() {
        if (playing) return
        playing = true
        start = SystemClock.uptimeMillis() - pausedAt
        invalidate()
    }

    fun pause() {
        if (!playing) return
        playing = false
        // maxOf(..., 1) avoids a modulo by zero for a zero-length or missing movie; for example, a
        // 1000 ms clip paused 2350 ms after start stores 350.
        pausedAt = ((SystemClock.uptimeMillis() - start) % maxOf(movie?.duration() ?: 0, 1)).toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The GIF's own size is the wanted size, so the view measures as 0 by 0 before a resource
        // is set.
        setMeasuredDimension(resolveSize(gifWidth, widthMeasureSpec), resolveSize(gifHeight, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val m = movie ?: return
        // A paused view keeps drawing the stored frame, centred in the view.
        val time = if (playing) ((SystemClock.uptimeMillis() - start) % maxOf(m.duration(), 1)).toInt() else pausedAt
        m.setTime(time)
        m.draw(canvas, (width - m.width()) / 2f, (height - m.height()) / 2f)
        // The next onDraw is scheduled only while playing, so the redraw loop stops on the first
        // frame after pause clears the flag.
        if (playing) postInvalidateOnAnimation()
    }
}
