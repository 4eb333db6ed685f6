// Stand-in for MPAndroidChart, written for this app (not the vendor's code).
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

/** A data set drawn as a line. */
public interface ILineDataSet extends IDataSet<Entry> {
    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    boolean isDrawCirclesEnabled();

    float getLineWidth();
}
