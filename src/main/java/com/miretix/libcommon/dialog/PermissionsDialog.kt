/*
 * Shows a centered dialog that lists readable labels for requested permissions, with two buttons
 * that report back through the constructor's callback. onCreate inflates dialog_permissions, binds
 * the lateinit views and wires each button to invoke the callback with CLICK_BTN_CANCEL or
 * CLICK_BTN_SETTING plus this dialog. setPermissions writes into the text view bound in onCreate,
 * so it must run after the dialog has been created, for example after show.
 */
package com.miretix.libcommon.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.annotation.StyleRes

import com.miretix.libcommon.R
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.libcommon.utils.PermissionUtils

/**
 * 权限管理 对话框.
 */
class PermissionsDialog(
    context: Context,
    val cancelable: Boolean,
    val onDialogClickListener: ((Int,PermissionsDialog) -> Unit)?
) : Dialog(context, cancelable, null as DialogInterface.OnCancelListener?) {


    /**
     * Reading any of these before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var mPermissionsTextView: TextView
    private lateinit var negativeBtn: Button
    private lateinit var positiveBtn: Button

    /**
     * These are the codes passed as the callback's first argument: 1 for the positive button, 2
     * for the negative one.
     */
    companion object {
        const val CLICK_BTN_SETTING = 1
        const val CLICK_BTN_CANCEL = 2
    }

    constructor(context: Context) : this(context,0)
    /**
     * Both secondary constructors produce a cancelable dialog with no callback, so button clicks
     * invoke nothing.
     */
    constructor(context: Context,@StyleRes themeResId: Int ) : this(context, true,null)

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mView = layoutInflater.inflate(R.layout.dialog_permissions, null)
        mPermissionsTextView = mView.findViewById<TextView>(R.id.dialog_permissions_txt_content)
        negativeBtn = mView.findViewById<Button>(R.id.dialog_tips_btn_negative)
        positiveBtn = mView.findViewById<Button>(R.id.dialog_tips_btn_positive)

        setContentView(mView)
        // The callback decides what happens next; the dialog does not dismiss itself here.
        negativeBtn.setOnClickListener(object:OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onDialogClickListener?.invoke(CLICK_BTN_CANCEL,this@PermissionsDialog)
            }
        })
        positiveBtn.setOnClickListener(object:OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                onDialogClickListener?.invoke(CLICK_BTN_SETTING, this@PermissionsDialog)
            }
        })
        // 设置 对话框外是否可点击
        setCanceledOnTouchOutside(cancelable)
        // 设置 对话框背景、位置和大小
        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // CENTER places the dialog in the middle both ways, while its width still fills the
        // screen.
        window?.setGravity(Gravity.CENTER)
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
    }

    fun setPermissions(vararg permissionStr: String){
        // Each label gets a leading newline, so labels A and B give "\nA\nB" and the text starts
        // with a line break; no labels yields empty text.
        val labels = PermissionUtils.getPermissionLabel(context, *permissionStr)
        val permissionLabels=StringBuilder()
        labels.forEach { permissionLabels.append("\n"+it) }
        mPermissionsTextView.text=permissionLabels.toString()
    }

}
