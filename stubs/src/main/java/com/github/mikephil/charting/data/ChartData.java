// Stand-in for MPAndroidChart, written for this app (not the vendor's code).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets of one chart. */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;

    protected ChartData(List<T> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : dataSets) count += set.getEntryCount();
        return count;
    }

    /** Recomputes each set's min and max. */
    public void notifyDataChanged() {
        for (T set : dataSets) set.notifyDataSetChanged();
    }

    /** Removes every data set. */
    public void clearValues() {
        dataSets.clear();
    }
}
