// Stand-in for MPAndroidChart, written for this app (not the vendor's code).
package com.github.mikephil.charting.formatter;

/** Turns an axis value into its label. */
public abstract class ValueFormatter {
    public abstract String getFormattedValue(float value);
}
