/*
 * Edits the alias of one smart device. The caller sets deviceid and, if it wants a prefilled
 * field, name, before the dialog is created. Confirming with a non-empty name builds a JSON body
 * and hands it to SmartHomeViewModel.setSmartDeviceName, then closes the dialog.
 */
package com.miretix.robotmanager.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.AppliancesRoom
import com.miretix.robotmanager.fragment.SmartHomeViewModel

import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONObject

class SetDeviceNameDialog : Dialog {
    var bt_add: Button? = null
    var bt_cancel: Button? = null
    var et_name: EditText? = null

    var list: ArrayList<AppliancesRoom> = arrayListOf()
    /**
     * Holds the id sent as "id" in the request. It starts at -1 until the caller assigns it.
     */
    var deviceid: Long = -1L
    var name: String = ""
    val smartHomeViewModel: SmartHomeViewModel

    constructor(context: Context, smartHomeViewModel: SmartHomeViewModel) : this(context, smartHomeViewModel, true, null)

    constructor(context: Context, smartHomeViewModel: SmartHomeViewModel, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?)
            : super(context, cancelable, cancelListener) {
        this.smartHomeViewModel = smartHomeViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.dialog_editdevicename, null)
        bt_add = view.findViewById(R.id.bt_add)
        et_name = view.findViewById(R.id.et_name)
        bt_cancel = view.findViewById(R.id.bt_cancel)

        // name is read only here, so a change made after onCreate does not reach the text field.
        et_name?.setText(name)
        //设置按钮点击侦听事件
        bt_cancel?.setOnClickListener {
            dismiss()
        }

        bt_add?.setOnClickListener {
            // Only a completely empty field is refused. Input made only of spaces passes this
            // check and is sent as the alias.
            if (et_name?.text.toString().isEmpty()) {
                Toast.makeText(context, "请输入设备名称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            setAlias(deviceid, et_name?.text.toString())
            dismiss()
        }

        setContentView(view)
        // Taps outside the dialog do not close it. The cancel button or the back key still can.
        setCanceledOnTouchOutside(false)

        //设置提示窗位置
        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.CENTER)
        val p = window?.attributes // 获取对话框当前的参数值
        p?.width = -1 // 宽度充满屏幕
        p?.height = -2 // 高度自适应内容
        window?.attributes = p
    }

    /**
     * For deviceid 42 and alias "Lamp", the body is {"id":42,"alias":"Lamp"}, sent as UTF-8 JSON.
     * The alias is also passed on separately to the view model.
     */
    fun setAlias(deviceid: Long, alias: String) {
        val jsonObject = JSONObject()
        jsonObject.put("id", deviceid)
        jsonObject.put("alias", alias)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString())
        smartHomeViewModel.setSmartDeviceName(body, alias)
    }

}
