// Stand-in for MPAndroidChart, written for this app (not the vendor's code).
package com.github.mikephil.charting.utils;

import android.os.Build;

/** Small helpers. */
public final class Utils {
    private Utils() {
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }
}
