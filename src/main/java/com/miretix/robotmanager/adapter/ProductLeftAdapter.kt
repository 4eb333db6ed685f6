/*
 * Shows first-level categories as a single-selection column, each row with a name, a highlight
 * state and an indicator icon. setSelectedPosition keeps the selection in step in two places: the
 * isSelected flag on each FirstCategory and mSelectedPosition. It then rebinds every row, and
 * binding uses mSelectedPosition to give the rows beside the selected one their own backgrounds.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.FirstCategory

class ProductLeftAdapter(
    var items: MutableList<FirstCategory>,
    val onItemClickListener: (FirstCategory, Int) -> Unit
) : RecyclerView.Adapter<ProductLeftAdapter.DeviceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.recyclerview_item_search_sort_left, parent, false)
        return DeviceHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val context = holder.itemView.context
        holder.name.text = items[position].productCategoryPname
        holder.name.setOnClickListener {
            holder.name.isSelected = true
            // The row is highlighted at once, before the callback runs; the item's own isSelected
            // flag changes only through setSelectedPosition.
            onItemClickListener(items[position], position)
        }
        // Rebinding restores the highlight from the model, so a recycled holder drops any state
        // left by an earlier tap.
        holder.name.isSelected = items[position].isSelected
        holder.ivLeft.visibility = if (items[position].isSelected) View.VISIBLE else View.GONE
        // Rows directly above and below the selected one get rounded blue edges
        if (position == mSelectedPosition - 1) {
            holder.name.background = context.resources.getDrawable(R.drawable.bg_blue_top)
        } else if (position == mSelectedPosition + 1) {
            holder.name.background = context.resources.getDrawable(R.drawable.bg_blue_bottom)
        } else {
            holder.name.background = context.resources.getDrawable(R.drawable.left_selector)
        }
    }

    /**
     * Starts at 0 whether or not item 0 is flagged selected.
     */
    private var mSelectedPosition = 0
    fun setSelectedPosition(position: Int) {
        // The check skips clearing the old flag when the list has shrunk below the old index.
        if (mSelectedPosition < items.size) {
            items[mSelectedPosition].isSelected = false
        }
        items[position].isSelected = true
        mSelectedPosition = position
        // A full refresh is used because the old row, the new row and their neighbours all change.
        notifyDataSetChanged()
    }


    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name = itemView.findViewById<AppCompatTextView>(R.id.tvLeft)
        val ivLeft = itemView.findViewById<ImageView>(R.id.iv_left)

    }

}
