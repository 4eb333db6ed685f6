/*
 * Shows urgent contacts as rows with a name, a spaced phone number and a coloured badge for the
 * contact type, and passes the tapped row's contact to onItemClickListener. DeviceHolder looks up
 * the row views once per inflated row, and onBindViewHolder fills them from items by position on
 * each bind.
 */
package com.miretix.module_user.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.module_user.R
import com.miretix.module_user.bean.UrgentContacts

class EmergencyContactAdapter(var items: MutableList<UrgentContacts>, val onItemClickListener: ((UrgentContacts) -> Unit)) :
    RecyclerView.Adapter<EmergencyContactAdapter.DeviceHolder>() {

    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTextView: TextView = itemView.findViewById(R.id.item_ec_txt_name)
        val typeCardView: CardView = itemView.findViewById(R.id.item_ec_card_type)
        val typeTextView: TextView = itemView.findViewById(R.id.item_ec_txt_type)
        val phoneNumberTextView: TextView = itemView.findViewById(R.id.item_ec_txt_phone_number)
        var contentCLView: ConstraintLayout = itemView.findViewById(R.id.item_ec_cl_content)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_emergency_contact, parent, false)
        return DeviceHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        // The listener is replaced on each bind, and it reads items with the position given to
        // this bind.
        holder.contentCLView.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onItemClickListener(items[position])
            }
        })

        holder.nameTextView.text = items[position].name
        holder.phoneNumberTextView.text = formatPhoneNum(items[position].mobile)
        // These defaults are the badge for tags 1, and they also stay in place for any tags value
        // other than 2 or 3.
        var typeStr = "家庭成员"
        var typeTxtColor = 0xFFF36D6D.toInt()
        var typeCardViewColor = 0xFFFFD0D0.toInt()
        when (items[position].tags) {
            1 -> {}
            2 -> {
                typeStr = "邻居"
                typeTxtColor = 0xFFF3AF6D.toInt()
                typeCardViewColor = 0xFFF7E8C9.toInt()
            }
            3 -> {
                typeStr = "物业"
                typeTxtColor = 0xFF6D7CF3.toInt()
                typeCardViewColor = 0xFFD0E3FF.toInt()
            }
        }
        holder.typeTextView.text = typeStr
        holder.typeTextView.setTextColor(typeTxtColor)
        holder.typeCardView.setCardBackgroundColor(typeCardViewColor)
    }

    // Formats the number as "xxx xxxx xxxx", dropping spaces except at positions 3 and 8
    private fun formatPhoneNum(phoneNum: String?): String {
        // Null or empty input yields an empty string.
        if (phoneNum.isNullOrEmpty()) return ""
        val builder = StringBuilder()
        // Example: "13812345678" becomes "138 1" after index 3 and "138 1234 5" after index 7, and
        // ends as "138 1234 5678". Characters other than spaces are kept as they are.
        for (i in phoneNum.indices) {
            if (i == 3 || i == 8 || phoneNum[i] != ' ') {
                builder.append(phoneNum[i])
                if (builder.length == 4 || builder.length == 9) {
                    // The space goes in before the character just appended, so the length moves
                    // past 4 or 9 at once and each gap is added only once. An input that already
                    // has a space at index 3 or 8 gets no extra one.
                    if (builder[builder.length - 1] != ' ') builder.insert(builder.length - 1, ' ')
                }
            }
        }
        return builder.toString()
    }

    override fun getItemCount(): Int = items.size

}
