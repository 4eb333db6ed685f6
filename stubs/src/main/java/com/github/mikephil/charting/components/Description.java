// Stand-in for MPAndroidChart, written for this app (not the vendor's code).
package com.github.mikephil.charting.components;

/** A text drawn in the chart's bottom-right corner when enabled. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
