/*
 * Lists medical records as rows with patient name, sex and age, or shows a single placeholder row
 * when items is empty. getItemCount and getItemViewType both depend on whether items is empty, and
 * onCreateViewHolder picks the layout from that view type. onBindViewHolder fills only real rows
 * and sends the row position to onItemClickListener.
 */
package com.miretix.module_user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miretix.module_user.R
import com.miretix.module_user.bean.MedicalRecord

class MedicalRecordsAdapter(
    var items: MutableList<MedicalRecord>,
    val onItemClickListener: (Int) -> Unit
) :
    RecyclerView.Adapter<MedicalRecordsAdapter.MedicalRecordsHolder>() {

    companion object {
        const val VIEW_TYPE_EMPTY = 0
        const val VIEW_TYPE_ITEM = 1
    }

    inner class MedicalRecordsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item_medical_linear_edit: LinearLayout =
            itemView.findViewById(R.id.item_medical_linear_edit)
        val item_medical_txt_name: TextView = itemView.findViewById(R.id.item_medical_txt_name)
        val item_medical_txt_sex: TextView = itemView.findViewById(R.id.item_medical_txt_sex)
        val item_medical_txt_year: TextView = itemView.findViewById(R.id.item_medical_txt_year)
        val item_medical_linear: LinearLayout = itemView.findViewById(R.id.item_medical_linear)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicalRecordsHolder {
        // VIEW_TYPE_EMPTY comes only from an empty items list, and in that case position 0 is the
        // one placeholder row.
        if (viewType == VIEW_TYPE_EMPTY) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_medical_records_empty, parent, false)
            return MedicalRecordsHolder(view)
        }
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_medical_records, parent, false)
        return MedicalRecordsHolder(view)
    }

    override fun onBindViewHolder(holder: MedicalRecordsHolder, position: Int) {
        // The placeholder row has nothing to bind, so it keeps its layout as inflated and gets no
        // click listener.
        if (VIEW_TYPE_ITEM == getItemViewType(position)) {
            holder.item_medical_txt_name.text = items[position].patientName
            // A patientSex of true shows the female label, and anything but true falls to the male
            // label.
            holder.item_medical_txt_sex.text = if (items[position].patientSex == true) "女" else "男"
            // Age is shown with a unit suffix, so 70 becomes "70 岁".
            holder.item_medical_txt_year.text = "${items[position].patientAge} 岁"
            // The edit area and the whole row both report the same position, so the callback
            // cannot tell which one was tapped.
            holder.item_medical_linear_edit.setOnClickListener {
                onItemClickListener.invoke(position)
            }
            holder.item_medical_linear.setOnClickListener {
                onItemClickListener.invoke(position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Every position gets the same type, so the list shows either all records or the one
        // placeholder.
        return if (items.isNotEmpty()) {
            VIEW_TYPE_ITEM
        } else {
            VIEW_TYPE_EMPTY
        }
    }

    // An empty list still shows one placeholder row
    override fun getItemCount(): Int {
        if (items.isEmpty()) {
            return 1
        }
        return items.size
    }
}
