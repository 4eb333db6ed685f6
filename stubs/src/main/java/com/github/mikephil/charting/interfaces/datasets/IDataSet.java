// Stand-in for MPAndroidChart, written for this app (not the vendor's code).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** A labelled list of entries drawn in one color. */
public interface IDataSet<E extends Entry> {
    String getLabel();

    int getEntryCount();

    E getEntryForIndex(int index);

    int getEntryIndex(E entry);

    int getColor();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();

    void notifyDataSetChanged();
}
