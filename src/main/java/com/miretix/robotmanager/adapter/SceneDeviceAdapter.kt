/*
 * Shows SmarthomeDevice rows with a room name, an alias, an icon, a selection checkbox and an
 * on/off switch. Once there are more than six devices, it adds one footer row inflated from
 * item_end into the same DeviceHolder type. getItemCount, getItemViewType and onBindViewHolder
 * must agree that the footer sits at index data.size. Checkbox taps write ischeck back into the
 * data and report cmdcode with the new state. Switch taps only flip state in the data.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.SmarthomeDevice
import com.bumptech.glide.Glide

class SceneDeviceAdapter(
    var data: MutableList<SmarthomeDevice>,
    val onItemClickListener: (String,Boolean) -> Unit//点击事件

) :
    RecyclerView.Adapter<SceneDeviceAdapter.DeviceHolder>() {


    private val ITEM_CONTENT = 1 // 当前内容
    private val ITEM_FOOT = 2
    private val mFoot = 1


    //缓存条目控件，避免多次查找
    inner class DeviceHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentlayout = itemView.findViewById<FrameLayout>(R.id.parentlayout)//外部整体的布局


        val item_smarthome_position = itemView.findViewById<TextView>(R.id.item_smarthome_position)//位置控件
        val ischeck = itemView.findViewById<CheckBox>(R.id.ischeck)//选中框
        val item_smarthome_name = itemView.findViewById<TextView>(R.id.item_smarthome_name)//名字控件
        val item_smarthome_icon = itemView.findViewById<ImageView>(R.id.item_smarthome_icon)//图标
        val item_smarthome_switch = itemView.findViewById<Switch>(R.id.item_smarthome_switch)//开关


    }


    override fun getItemCount(): Int {
        // With 7 devices the count is 8 and position 7 is the footer. With 6 or fewer devices no
        // footer row is added.
        if (data!!.size > 6) {//数量大于6的时候 添加尾部布局
            return data!!.size + mFoot
        }
        return data!!.size
    }


    override fun getItemViewType(position: Int): Int {
        //最后一个位置为尾部布局
        return if ( position == data!!.size ) {
            ITEM_FOOT
        } else {
            ITEM_CONTENT
        }
    }

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {

        val ctx = holder.itemView.context
        // The footer position has no device behind it, and its layout comes from item_end, so
        // binding stops here.
        if (position >= data!!.size) {
            return
        }


        if (data!![position].appliancesRoom!=null) {
            holder.item_smarthome_position.text = data!![position].appliancesRoom!!.roomName
        } else {
            // A device with no appliancesRoom shows this fixed text in place of a room name.
            holder.item_smarthome_position.text = "选择"
        }
        holder.ischeck.isChecked=data!![position].ischeck


        holder.item_smarthome_name.text = data!![position].alias//名字
        Glide.with(ctx).load(data!![position].icon).into(holder.item_smarthome_icon)//图标

        holder.item_smarthome_switch.isChecked = data!![position].state//开关


        // isSelected follows the checkbox, so the name's selected-state styling matches the
        // selection.
        holder.item_smarthome_name.isSelected = holder.ischeck.isChecked


        holder.ischeck.setOnClickListener {
            // The new value is the negation of the stored ischeck, and it is written back before
            // the callback. The data and the box therefore agree when the listener receives
            // cmdcode.
            holder.ischeck.isChecked=!(data!![position].ischeck)
            data!![position].ischeck=holder.ischeck.isChecked
            //设备是否选中（颜色、文字变化）
            holder.item_smarthome_name.isSelected = holder.ischeck.isChecked
            onItemClickListener(data!![position].cmdcode,holder.ischeck.isChecked)
        }


        // Only the device's state in the data flips here. The Switch toggles itself on screen and
        // no callback is sent.
        holder.item_smarthome_switch.setOnClickListener {
            val bool=!data!![position].state
            data!![position].state=bool
        }
    }


    /**
     * 根据ViewType创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        return if (viewType == ITEM_CONTENT){
            val itemView =LayoutInflater.from(parent.context).inflate(R.layout.item_scene_device, parent, false)//数据适配
            DeviceHolder(itemView)
        }
        else if (viewType == ITEM_FOOT) {
            val itemView =LayoutInflater.from(parent.context).inflate(R.layout.item_end, parent, false)//数据适配
            DeviceHolder(itemView)
        }else{
            // Any view type other than ITEM_CONTENT or ITEM_FOOT throws a NullPointerException
            // here.
            null!!
        }
    }


}
