// Stand-in for MPAndroidChart, written for this app (not the vendor's code).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Draws each data set as a polyline in its color, with the fill drawable under it when enabled. */
public class LineChart extends Chart<LineData> {
    private final Path path = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LineData getLineData() {
        return data;
    }

    /**
     * No value texts are drawn at the points in this stub, while MPAndroidChart draws them by
     * default.
     */
    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) continue;
            path.reset();
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
                else path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
            }
            Drawable fill = set.getFillDrawable();
            if (set.isDrawFilledEnabled() && fill != null && count > 1) {
                Path area = new Path(path);
                area.lineTo(toPixelX(set.getEntryForIndex(count - 1).getX()), content.bottom);
                area.lineTo(toPixelX(set.getEntryForIndex(0).getX()), content.bottom);
                area.close();
                int save = canvas.save();
                canvas.clipPath(area);
                fill.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                fill.draw(canvas);
                canvas.restoreToCount(save);
            }
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, paint);
            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), 3 * density, paint);
                }
            }
        }
    }
}
