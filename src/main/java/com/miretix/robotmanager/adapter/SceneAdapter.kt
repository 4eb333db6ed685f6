/*
 * Lists SceneList entries in item_mode rows, each with a name, a switch showing instruct, an icon
 * loaded from innerIcon and a nested list of tsceneAppliances. Tapping the name or any nested
 * action passes the scene to onItemClickListener. Tapping the switch sends the scene, the inverted
 * instruct and the position to oncontrolClickListener. Because instruct is never written here, the
 * caller must update it and rebind.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.SceneList
import com.miretix.robotmanager.view.NoScrollRecycleView
import com.bumptech.glide.Glide

class SceneAdapter(
    var items: List<SceneList>,
    val onItemClickListener: (SceneList) -> Unit,//点击事件
    val oncontrolClickListener: (SceneList,Boolean,Int) -> Unit//点击事件
) : RecyclerView.Adapter<SceneAdapter.DeviceHolder>() {

    //缓存条目控件，避免多次查找
    inner class DeviceHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout = itemView.findViewById<ConstraintLayout>(R.id.layout)//外部整体的布局

        val mode_name = itemView.findViewById<TextView>(R.id.item_mode_name)//名字控件
        val mode_icon= itemView.findViewById<ImageView>(R.id.item_mode_icon)//图标
        val item_mode_switch = itemView.findViewById<Switch>(R.id.item_mode_switch)//开关
        val recycler_view_action = itemView.findViewById<NoScrollRecycleView>(R.id.recycler_view_action)
    }


    override fun getItemCount(): Int {
        return items.size//返回条目数目
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_mode, parent, false)//数据适配
        return DeviceHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        val ctx = holder.itemView.context
        holder.mode_name.text = items[position].sceneName
        // This is set from the data on each bind, so a recycled row drops the previous scene's
        // switch state.
        holder.item_mode_switch.isChecked = items[position].instruct
        //条目点击事件
        val tsceneAppliances = items[position].tsceneAppliances
        // A new ModeActionAdapter is built on every bind, so the nested list always matches the
        // scene now in this row.
        val modeActionAdapter =
            ModeActionAdapter(tsceneAppliances) {
                onItemClickListener(items[position])
            }
        holder.recycler_view_action.adapter=modeActionAdapter
        Glide.with(ctx).load(items[position].innerIcon).into(holder.mode_icon)

        holder.mode_name.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                onItemClickListener(items[position])
            }
        })
        //开关点击事件
        holder.item_mode_switch.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                // The requested state is the negation of the stored instruct, not the switch's own
                // checked value. For example, instruct true sends false, even though the Switch
                // has already flipped on screen.
                oncontrolClickListener(items[position],!(items[position].instruct),position)
            }
        })

    }



}
