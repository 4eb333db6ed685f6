/*
 * Shows a chooser dialog with two door-opening entries and two ways to close it. onCreate inflates
 * the layout and wires each entry to the matching OnClickOpenDoorListener method. It wires the
 * close image and the close row straight to dismiss. The opening entries pass the dialog to the
 * listener and leave it open, so the listener decides whether to dismiss it.
 */
package com.miretix.module_unlock.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.miretix.module_unlock.R

class SelectOpenDoorDialog(context: Context, val cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) :
    Dialog(context, cancelable, cancelListener) {

    // 主题参数未被使用
    @JvmOverloads
    constructor(context: Context, themeResId: Int = 0) : this(context, true, null)

    private lateinit var mView: View
    private var contextTextView: TextView? = null
    private var btnLineView: View? = null
    private lateinit var openDoorLinear: LinearLayout
    private lateinit var openDoorGreenLinear: LinearLayout
    private lateinit var closeLinear: LinearLayout
    private lateinit var closeImg: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mView = layoutInflater.inflate(R.layout.dialog_select_open_door, null)
        openDoorLinear = mView.findViewById(R.id.unlock_linear_open_door)
        closeImg = mView.findViewById(R.id.unlock_img_close)
        closeImg.setOnClickListener {
            dismiss()
        }
        openDoorLinear.setOnClickListener {
            // The listener is read at click time, so one set after show still works. With none
            // set, the tap does nothing.
            onClickOpenDoorListener?.onOpenDoor(this)
        }
        openDoorGreenLinear = mView.findViewById(R.id.unlock_linear_green_open_door)
        openDoorGreenLinear.setOnClickListener {
            onClickOpenDoorListener?.onGreenOpenDoor(this)
        }
        closeLinear = mView.findViewById(R.id.unlock_linear_close)
        closeLinear.setOnClickListener {
            // Both close controls dismiss without notifying the listener. A back press, when
            // cancelable, instead goes through the cancel listener given to the constructor.
            dismiss()
        }
        refreshView()
        setContentView(mView)
        // cancelable comes from the primary constructor, and the secondary constructor always
        // passes true.
        setCanceledOnTouchOutside(cancelable)
        //设置窗口背景
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        //设置显示位置
        window?.setGravity(Gravity.CENTER_HORIZONTAL)
        //设置窗口宽度
        var params: WindowManager.LayoutParams? = window?.attributes
        // Full width and wrapped height on a transparent background, so only the layout's content
        // shows.
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(params)
    }

    fun setOnClickOpenDoorListener(onClickOpenDoorListener: OnClickOpenDoorListener) {
        this.onClickOpenDoorListener = onClickOpenDoorListener
    }
    private var onClickOpenDoorListener:OnClickOpenDoorListener? = null

    private fun refreshView() {

    }

    interface OnClickOpenDoorListener{
        fun onGreenOpenDoor(selectOpenDoorDialog:SelectOpenDoorDialog)
        fun onOpenDoor(selectOpenDoorDialog:SelectOpenDoorDialog)
    }
}
