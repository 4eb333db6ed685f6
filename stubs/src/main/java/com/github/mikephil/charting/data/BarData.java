// Stand-in for MPAndroidChart, written for this app (not the vendor's code).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** The data of a BarChart. */
public class BarData extends ChartData<IBarDataSet> {
    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }
}
