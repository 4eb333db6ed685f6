/*
 * Shows a list of crowdRobot entries in item_select_robot1 rows, each with a name, a check state
 * from robotPick and a background image loaded through Glide. The checkbox and the whole row both
 * pass only the adapter position to onItemClickListener. The adapter never writes robotPick
 * itself, so the caller must change items and refresh the list for a pick to stay.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.crowdRobot
import com.bumptech.glide.Glide

/**
 * 适配器
 */
class RobotAdapter(
    var items: MutableList<crowdRobot>,
    val onItemClickListener: (Int) -> Unit//点击事件
) : RecyclerView.Adapter<RobotAdapter.RobotHolder>() {
    //缓存条目控件，避免多次查找
    inner class RobotHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout = itemView.findViewById<ConstraintLayout>(R.id.layout)//外部整体的布局

        val item_select_txt_robot_name = itemView.findViewById<TextView>(R.id.item_select_txt_robot_name)//昵称
        val iv_back= itemView.findViewById<ImageView>(R.id.iv_back)//背景
        val item_select_check = itemView.findViewById<CheckBox>(R.id.item_select_check)//多选按钮
    }


    override fun getItemCount(): Int {
        return items!!.size//返回条目数目
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RobotHolder {
        val view  = LayoutInflater.from(parent.context).inflate(R.layout.item_select_robot1, parent, false)//数据适配
        return RobotHolder(view)
    }

    override fun onBindViewHolder(holder: RobotHolder, position: Int) {
        val ctx = holder.itemView.context
        holder.item_select_txt_robot_name.text = items!![position].robotName//昵称
        // The check state is set from the data on every bind, so a recycled row never keeps the
        // previous item's tick.
        holder.item_select_check.isChecked = items!![position].robotPick//多选状态

        // The CheckBox toggles itself on screen before this runs, but robotPick stays as it was
        // until the caller updates it.
        holder.item_select_check.setOnClickListener {
            //多选按钮点击事件
            onItemClickListener(position)
        }


        holder.layout.setOnClickListener {
            //外部整体条目点击事件
            onItemClickListener(position)
        }


        // Only a robotTypeId of exactly 18 picks the first image, and every other value, 0
        // included, gets the default one. Glide loading into the recycled ImageView replaces
        // whatever request that view had before.
        if (items!![position].robotTypeId==18) {
            Glide.with(ctx).load(R.mipmap.ic_robot_type_phone).into(holder.iv_back)
        } else {
            Glide.with(ctx).load(R.mipmap.icon_select_robotback_doudou).into(holder.iv_back)
        }
    }
}
