// Stand-in for MPAndroidChart, written for this app (not the vendor's code).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry as a bar 0.85 x-units wide rising from zero. With fitBars the x range gets
 * half a unit on each side so the outer bars are not cut.
 */
public class BarChart extends Chart<BarData> {
    private static final float BAR_WIDTH = 0.85f;
    private boolean fitBars;
    private boolean drawBarShadow;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarData getBarData() {
        return data;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    /**
     * The shadow flag is stored but never read here, so no shadow is drawn; MPAndroidChart draws a
     * shadow behind each bar when it is set.
     */
    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    @Override
    protected void adjustRanges() {
        if (!getAxisLeft().isAxisMinCustom() && !getAxisRight().isAxisMinCustom()) yMin = Math.min(yMin, 0f);
        // With fitBars on, this stub widens the x range by 0.5 on each side, while MPAndroidChart
        // widens it by half the bar width (0.425 at the default 0.85).
        if (fitBars) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
    }

    @Override
    protected float touchDistance(float touchX, float touchY, float px, float py) {
        return Math.abs(touchX - px);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float unit = xMax - xMin == 0 ? content.width() : content.width() / (xMax - xMin);
        float half = Math.min(BAR_WIDTH * unit, content.width()) / 2;
        paint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = toPixelX(e.getX());
                float top = toPixelY(Math.max(e.getY(), 0f));
                float bottom = toPixelY(Math.max(Math.min(e.getY(), 0f), yMin));
                canvas.drawRect(x - half, top, x + half, bottom, paint);
            }
        }
    }
}
