/*
 * Shows scenes as cards with a name, an icon and the number of appliance actions, and passes the
 * tapped scene to the caller. Each bind reads the scene from items by position and reloads its
 * icon through Glide into the recycled ImageView.
 */
package com.miretix.robotmanager.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.SceneList
import com.bumptech.glide.Glide

import java.util.ArrayList

class ModeAdapter(var items:List<SceneList>, val onItemClickListener: (SceneList) -> Unit): RecyclerView.Adapter<ModeAdapter.DeviceHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_smarthome_mode, parent, false)
        return DeviceHolder(itemView)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val context = holder.itemView.context
        holder.mode_name.text = items[position].sceneName

        val arr = ArrayList<String>()
        for (i in 0 until items[position].tsceneAppliances.size) {
            arr.add( (if (items.get(position).tsceneAppliances.get(i).state) "打开" else "关闭") + items[position].tsceneAppliances[i].cmdName)
        }
        // The card shows only the count of appliance entries. For example, a scene with three
        // actions shows "3".
        holder.mode_content.text = items[position].tsceneAppliances.size.toString()
        // Glide ties the request to the view's context, so the load follows that context's
        // lifecycle and replaces any image left in a reused view.
        Glide.with(context).load(items[position].icon).into(holder.mode_icon)
        // The position is captured at bind time but items is read at tap time, so the list and the
        // bound rows must be kept in step by the caller.
        holder.layoutview.setOnClickListener{
            onItemClickListener.invoke(items[position])
        }
    }
    /**
     * Views are looked up once per holder, so binding only sets values.
     */
    inner class DeviceHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val layoutview = itemView.findViewById<View>(R.id.layoutview)
        val mode_icon = itemView.findViewById<ImageView>(R.id.mode_icon)
        val mode_name = itemView.findViewById<TextView>(R.id.mode_name)
        val mode_content = itemView.findViewById<TextView>(R.id.mode_device_num)
    }
}
