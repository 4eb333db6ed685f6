/*
 * Shows a bottom-anchored, full-width room picker. The picker reads its rooms from a list that it
 * shares with PositionAdapter, and each room's ischeck flag holds the current selection. When the
 * user confirms, the dialog posts the checked room as a JSON body through
 * SmartHomeViewModel.updateRoom. If the list is empty when the dialog is created, it asks the view
 * model for all rooms instead of preselecting one.
 */
package com.miretix.robotmanager.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.PositionAdapter
import com.miretix.robotmanager.bean.AppliancesRoom
import com.miretix.robotmanager.fragment.SmartHomeViewModel

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class SetPositionDialog(
        context: Context,
        val smartHomeViewModel: SmartHomeViewModel,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?) : Dialog(context, cancelable, cancelListener) {
    /**
     * Sent as the top-level "id" field of the update request in setRoom.
     */
    var id: Long = 0

    var position_recycler: RecyclerView? = null
    /**
     * Shared by reference with PositionAdapter, so changes to ischeck show up after a notify call.
     */
    var list: ArrayList<AppliancesRoom> = arrayListOf()
    /**
     * Room preselected in onCreate when the list is not empty, matched against appliancesRoomId.
     */
    var roomID = -1L

    /**
     * Cancelable with no cancel listener.
     */
    constructor(context: Context, smartHomeViewModel: SmartHomeViewModel) : this(context, smartHomeViewModel, true, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater
        val layout = layoutInflater.inflate(R.layout.dialog_selectposition, null)
        position_recycler = layout.findViewById<RecyclerView>(R.id.position_recycler)
        // The callback keeps one selection only: for index 1 in three rooms the flags become
        // false, true, false. Its id argument is not used.
        val adapter = PositionAdapter(list, { id: Long, index: Int ->
            repeat(list.size) {
                list[it].ischeck = it == index
            }
            position_recycler?.adapter?.notifyDataSetChanged()
        })
        if (list.size <= 0) {
            smartHomeViewModel.getAllRoomList()
        } else {
            // Checks every room whose appliancesRoomId equals roomID and unchecks the rest.
            repeat(list.size) {
                list[it].ischeck = list[it].appliancesRoomId == roomID
            }
            adapter.notifyDataSetChanged()
        }
        position_recycler?.adapter = adapter
        // Sends the first checked room and then closes the dialog. If the loop reaches the last
        // item and nothing is checked, it shows a toast and returns without dismissing. For
        // example, with three rooms and none checked, the toast appears at i = 2.
        layout.findViewById<TextView>(R.id.enter).setOnClickListener {
            for (i in 0 until list.size) {
                if (list[i].ischeck) {
                    setRoom(id, list[i])
                    break
                } else if (i == list.size - 1) {
                    Toast.makeText(context, "请选择房间", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            dismiss()
        }
        layout.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        setContentView(layout)
        // A touch outside the dialog never closes it; the back key still follows cancelable.
        this.setCanceledOnTouchOutside(false)
        val dialogWindow = window
        dialogWindow?.setBackgroundDrawableResource(android.R.color.transparent)
        dialogWindow?.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow?.attributes = lp
    }

    /**
     * Builds {"id": id, "appliancesRoom": {"appliancesRoomId": …}} and passes it to updateRoom
     * along with the room name.
     */
    fun setRoom(id: Long, room: AppliancesRoom) {
        // 创建一个JSON对象
        val json = JSONObject()
        json.put("id", id)

        val appliancesRoom = JSONObject()
        appliancesRoom.put("appliancesRoomId", room.appliancesRoomId)
        json.put("appliancesRoom", appliancesRoom)

        // 将JSON对象转换为字符串
        val jsonString = json.toString()
        // 创建RequestBody对象
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
        smartHomeViewModel?.updateRoom(requestBody, room.roomName)
    }
}
