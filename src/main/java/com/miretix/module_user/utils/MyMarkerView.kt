/*
 * Chart marker that writes the highlighted entry's y value into its text view before the base
 * class places the marker.
 */
package com.miretix.module_user.utils

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.miretix.module_user.R

/** Shows the selected reading of a chart above its point. */
class MyMarkerView(context: Context?, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val tvContent: TextView = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry, highlight: Highlight?) {
        // toInt truncates toward zero, so 12.9 shows as 12 and -3.7 as -3.
        tvContent.text = e.y.toInt().toString()
        super.refreshContent(e, highlight)
    }
}
