// Stand-in for MPAndroidChart, written for this app (not the vendor's code).
package com.github.mikephil.charting.components;

/** The legend; only its spacing is kept, it is not drawn. */
public class Legend extends ComponentBase {
    private float xEntrySpace = 6f;
    private float yEntrySpace;

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }
}
