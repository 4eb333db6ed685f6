// Stand-in for MPAndroidChart, written for this app (not the vendor's code).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/** Ready-made colors. */
public final class ColorTemplate {
    private ColorTemplate() {
    }

    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
