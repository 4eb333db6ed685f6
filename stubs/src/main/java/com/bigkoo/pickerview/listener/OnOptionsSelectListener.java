// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this app (not the vendor's code).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Told the chosen index on each wheel (0 for a wheel not in use) when the user confirms. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
