// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), written for this app (not the vendor's code).
package com.contrarywind.listener;

/** Told the index the user turned a wheel to. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
