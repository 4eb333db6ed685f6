// Stand-in for MPAndroidChart, written for this app (not the vendor's code).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A chart view holding its data and axes and drawing them plainly: the data (see subclasses), the
 * first and last x labels, the description and the marker at the selected entry. Animations are
 * not played; zooming and dragging are not offered. A tap selects the nearest entry and tells the
 * OnChartValueSelectedListener; a tap far from every entry clears the selection.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The legend is kept but never drawn in this stub; MPAndroidChart draws it by default.
     */
    private final Legend legend = new Legend();
    private final Description description = new Description();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected final RectF content = new RectF();
    protected float xMin;
    protected float xMax;
    protected float yMin;
    protected float yMax;
    protected T data;
    private OnChartValueSelectedListener selectionListener;
    private IMarker marker;
    private Highlight highlighted;
    private Entry highlightedEntry;
    private boolean touchEnabled = true;
    /**
     * In this stub these flags are only stored: drag, scale, pinch zoom and the grid background
     * are never read, and no value labels are drawn. In MPAndroidChart they control dragging,
     * zooming, the grid background and whether values are drawn.
     */
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean highlightPerDragEnabled = true;
    private int maxVisibleValueCount = 100;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        clearHighlight();
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Draws at once; no animation is played. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Draws at once; no animation is played. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** The selected entry, or null. */
    public Entry getHighlightedEntry() {
        return highlightedEntry;
    }

    /**
     * Selects the entry of the given data set whose x is closest to x, as a tap on it would, and
     * tells the listener.
     */
    public void highlightValue(float x, int dataSetIndex) {
        IDataSet<? extends Entry> set = data == null ? null : data.getDataSetByIndex(dataSetIndex);
        Entry best = null;
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
            }
        }
        select(best, dataSetIndex);
    }

    /** Draws this chart's data sets inside {@link #content}. */
    protected abstract void drawData(Canvas canvas);

    /** Distance in pixels from a touch to an entry drawn at (px, py). */
    protected float touchDistance(float touchX, float touchY, float px, float py) {
        return (float) Math.hypot(touchX - px, touchY - py);
    }

    /** Widens the ranges computed from the data before drawing (bars start at zero, for instance). */
    protected void adjustRanges() {
    }

    protected float toPixelX(float x) {
        float span = xMax - xMin;
        return span == 0 ? content.centerX() : content.left + (x - xMin) / span * content.width();
    }

    protected float toPixelY(float y) {
        float span = yMax - yMin;
        return span == 0 ? content.centerY() : content.bottom - (y - yMin) / span * content.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        computeBounds();
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        drawData(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(10 * density);
        // Only the first and last x labels are drawn here; MPAndroidChart draws labels along the x
        // axis plus the y axes and grid lines.
        if (xAxis.isEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? content.top - 4 * density
                    : content.bottom + 14 * density;
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(xAxis.getFormattedLabel(xMin), content.left, y, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(xAxis.getFormattedLabel(xMax), content.right, y, paint);
        }
        if (description.isEnabled() && description.getText() != null) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - 4 * density, getHeight() - 4 * density, paint);
        }
        if (marker != null && highlightedEntry != null) {
            marker.draw(canvas, toPixelX(highlightedEntry.getX()), toPixelY(highlightedEntry.getY()));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            computeBounds();
            Entry best = null;
            int bestSet = -1;
            // A tap selects an entry only within 48dp in this stub; MPAndroidChart's default
            // maximum highlight distance is 500dp.
            float bestDistance = 48 * density;
            for (int s = 0; s < data.getDataSetCount(); s++) {
                IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float d = touchDistance(event.getX(), event.getY(), toPixelX(e.getX()), toPixelY(e.getY()));
                    if (d <= bestDistance) {
                        best = e;
                        bestSet = s;
                        bestDistance = d;
                    }
                }
            }
            select(best, bestSet);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(Entry entry, int dataSetIndex) {
        if (entry == null) {
            clearHighlight();
            invalidate();
            if (selectionListener != null) selectionListener.onNothingSelected();
            return;
        }
        highlightedEntry = entry;
        highlighted = new Highlight(entry.getX(), entry.getY(), dataSetIndex);
        if (marker != null) marker.refreshContent(entry, highlighted);
        invalidate();
        if (selectionListener != null) selectionListener.onValueSelected(entry, highlighted);
    }

    private void clearHighlight() {
        highlighted = null;
        highlightedEntry = null;
    }

    private void computeBounds() {
        float pad = 16 * density;
        content.set(getPaddingLeft() + pad, getPaddingTop() + pad,
                getWidth() - getPaddingRight() - pad, getHeight() - getPaddingBottom() - 2 * pad);
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        if (data != null) {
            for (int s = 0; s < data.getDataSetCount(); s++) {
                IDataSet<? extends Entry> set = data.getDataSetByIndex(s);
                if (set.getEntryCount() == 0) continue;
                xMin = Math.min(xMin, set.getXMin());
                xMax = Math.max(xMax, set.getXMax());
                yMin = Math.min(yMin, set.getYMin());
                yMax = Math.max(yMax, set.getYMax());
            }
        }
        if (xMin > xMax) {
            xMin = 0;
            xMax = 0;
            yMin = 0;
            yMax = 0;
        }
        // Both axes share one y range here, taken from the left axis when it has a custom limit
        // and otherwise from the right; in MPAndroidChart each y axis keeps its own range.
        YAxis axis = axisLeft.isAxisMinCustom() || axisLeft.isAxisMaxCustom() ? axisLeft : axisRight;
        if (axis.isAxisMinCustom()) yMin = axis.getAxisMinimum();
        if (axis.isAxisMaxCustom()) yMax = axis.getAxisMaximum();
        adjustRanges();
    }
}
