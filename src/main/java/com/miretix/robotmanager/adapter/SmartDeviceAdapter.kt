/*
 * Binds a list of SmarthomeDevice entries into RecyclerView rows that show name, room, icon,
 * online state and one control chosen by switchType, and adds one footer row once there are more
 * than six devices. getItemCount decides whether the footer exists, getItemViewType marks position
 * items.size as the footer, and onCreateViewHolder inflates the matching layout. Row actions are
 * not handled here but passed to the constructor callbacks with the device id and toggled state,
 * the room id, or the whole device.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.SmarthomeDevice
import com.bumptech.glide.Glide

class SmartDeviceAdapter (
    var items: List<SmarthomeDevice>,
    val onItemClickListener: (Long,Boolean,	View) -> Unit  ,
    val onSetPositonClickListener: (Long,Long) -> Unit,
    val onClick: (SmarthomeDevice) -> Unit
) : RecyclerView.Adapter<SmartDeviceAdapter.DeviceHolder>() {
    /**
     * mFoot is how many footer rows getItemCount adds; ITEM_CONTENT and ITEM_FOOT are the
     * view-type codes that getItemViewType returns and onCreateViewHolder checks.
     */
    private val mFoot = 1
    private val ITEM_CONTENT = 1
    private val ITEM_FOOT = 2


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder {
        return if (viewType == ITEM_CONTENT) {
            //加载常规布局
            val viewHolder: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_smarthome_device, parent, false)
             DeviceHolder(
                viewHolder
            )
        } else if (viewType == ITEM_FOOT) {
            //加载底部布局
            val viewHolder: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_end, parent, false)
             DeviceHolder(
                viewHolder
           )
        } else null!!
    }
    /**
     * Only the index one past the last device is the footer: with 8 devices getItemCount is 9, so
     * position 8 gets ITEM_FOOT. With six or fewer devices that position is never asked for.
     */
    override fun getItemViewType(position: Int) = if (position == items.size) {
        ITEM_FOOT
    } else {
        ITEM_CONTENT
    }

    override fun getItemCount(): Int {
        // The footer appears only above six devices: 7 devices give 8 rows, 6 devices give 6.
        if (items.size > 6) {
            return items.size + mFoot
        }
        return items.size
    }

    /**
     * The footer row uses this same holder, and onBindViewHolder returns before it touches these
     * fields for that row.
     */
    inner class DeviceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val item_smarthome_icon=itemView.findViewById<ImageView>(R.id.item_smarthome_icon)
        val item_smarthome_name=itemView.findViewById<TextView>(R.id.item_smarthome_name)
        val item_smarthome_online=itemView.findViewById<TextView>(R.id.item_smarthome_online)
        val item_smarthome_online_iv=itemView.findViewById<TextView>(R.id.item_smarthome_online_iv)
        val item_smarthome_position=itemView.findViewById<TextView>(R.id.item_smarthome_position)
        val item_smarthome_switch=itemView.findViewById<Switch>(R.id.item_smarthome_switch)
        val item_smarthome_power=itemView.findViewById<Button>(R.id.item_smarthome_power)
        val item_smarthome_guanlian=itemView.findViewById<TextView>(R.id.item_smarthome_guanlian)
        val layout=itemView.findViewById<ConstraintLayout>(R.id.layout)
    }

    override fun onBindViewHolder(holder: DeviceHolder, i: Int) {


        // The footer position equals items.size, so it is left unbound.
        if(i>=items.size){
            return
        }
        val context=holder.itemView.context
        holder.item_smarthome_name.text=items[i].alias

        // Shows the room name, or prompt text when the device has no room yet.
        if(items[i].appliancesRoom!=null){
            holder.item_smarthome_position.text=items[i].appliancesRoom?.roomName
        }else
            holder.item_smarthome_position.text="选择"
        Glide.with(context)
            .load(items[i].icon)
            .into(holder.item_smarthome_icon)
        holder.item_smarthome_switch.isChecked=items[i].state
        // Devices of factoryType "ww" or "adc" hide the online label with GONE, which also frees
        // its space; all others show it.
        if(items[i].factoryType=="ww"||items[i].factoryType=="adc"){
            holder.item_smarthome_online.visibility=View.GONE
        }else{
            holder.item_smarthome_online.visibility=View.VISIBLE
        }
        // At most one of the three controls is VISIBLE, chosen by switchType; INVISIBLE keeps each
        // control's space so rows stay aligned.
        holder.item_smarthome_switch.visibility=if(items[i].switchType=="kg") View.VISIBLE else View.INVISIBLE
        holder.item_smarthome_power.visibility=if(items[i].switchType=="infrared") View.VISIBLE else View.INVISIBLE
        holder.item_smarthome_guanlian.visibility=if(items[i].switchType=="gy") View.VISIBLE else View.INVISIBLE
        holder.item_smarthome_guanlian.text="联动设备："+items[i].joinNumber
        // The power button sends the inverted stored state together with the switch view rather
        // than itself. The adapter never changes state, so a row shows the new state only after
        // items is updated and the row is bound again.
        holder.item_smarthome_power.setOnClickListener {
            onItemClickListener(items[i].id,!items[i].state,holder.item_smarthome_switch)
        }
        holder.item_smarthome_online.text=if(items[i].online)"在线" else "离线"
        // Both views get isSelected from online, so any state-based styling on them follows it.
        holder.item_smarthome_online.isSelected=items[i].online
        holder.item_smarthome_online_iv.isSelected=items[i].online
        holder.item_smarthome_switch.setOnClickListener {
            onItemClickListener(items[i].id,!items[i].state,it)
        }
        holder.item_smarthome_position.setOnClickListener {
            // The room id falls back to 0L when the device has no room.
            onSetPositonClickListener(items[i].id,items[i].appliancesRoom?.appliancesRoomId?:0L)
        }
        holder.layout.setOnClickListener {
            onClick(items[i])
        }
    }

}
