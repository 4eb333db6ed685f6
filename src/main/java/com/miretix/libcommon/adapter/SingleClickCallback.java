package com.miretix.libcommon.adapter;

import android.view.View;

/**
 * The click that the single-click listeners pass on. Declared in Java so that Kotlin overrides
 * may take the view as View or as View?.
 */
public interface SingleClickCallback {
    void onSingleClick(View v);
}
