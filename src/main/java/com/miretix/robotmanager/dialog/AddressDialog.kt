/*
 * Shows a centered dialog that fills the screen width, built from the shop address layout, and
 * passes each of its two taps to a listener set through setOnDialogClickListener. onCreate
 * inflates the layout, binds the change button, the know text and the title, and attaches click
 * handlers to both actions. Each handler reads the listener only when the tap happens, so the
 * listener may be set before or after the dialog is shown. The dialog itself is passed to the
 * callback, which decides whether to dismiss it.
 */
package com.miretix.robotmanager.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.miretix.libcommon.adapter.OnSingleClickListener
import com.miretix.robotmanager.R

public class AddressDialog  : Dialog{
    /**
     * Kept from the three-argument constructor because onCreate needs it again for
     * setCanceledOnTouchOutside; the two shorter constructors always pass true.
     */
    val cancelable : Boolean
    private var onAddressDialogClickListener : OnAddressDialogClickListener? =null
    private lateinit var changeBtn : Button
    private lateinit var knowTxt : TextView
    private lateinit var titleView : TextView
    private var mView:View? = null

    constructor(context: Context):this(context,0)

    constructor(context: Context,themeResId : Int):this(context,true,null)

    constructor(context: Context,cancelable : Boolean,cancelListener: DialogInterface.OnCancelListener?):super(context,cancelable,cancelListener){
        this.cancelable = cancelable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mView = layoutInflater.inflate(R.layout.dialog_shop_address, null)
        changeBtn = mView!!.findViewById(R.id.dialog_shop_change)
        knowTxt = mView!!.findViewById(R.id.dialog_shop_know)
        titleView = mView!!.findViewById(R.id.dialog_tips_txt_title)
        setContentView(mView!!)

        changeBtn.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                // With no listener registered, a tap does nothing and the dialog stays open.
                onAddressDialogClickListener?.onChangeBtnClick(this@AddressDialog)
            }

        })

        knowTxt.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                onAddressDialogClickListener?.onIKnowBtnClick(this@AddressDialog)
            }
        })

        // A touch outside dismisses the dialog only when it was built cancelable, which matches
        // the cancel setting already passed to super.
        setCanceledOnTouchOutside(cancelable)

        val window=window
        // Replaces the default window background so that only the inflated layout is drawn.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.CENTER)
        val layout = window?.attributes
        // The window is set to match the parent width after setContentView, so the dialog spans
        // the screen while its height follows the content.
        layout?.width = WindowManager.LayoutParams.MATCH_PARENT
        layout?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layout

    }

    fun setOnDialogClickListener(onAddressDialogClickListener: OnAddressDialogClickListener) {
        this.onAddressDialogClickListener = onAddressDialogClickListener
    }

    public interface OnAddressDialogClickListener {
        fun onIKnowBtnClick(dialog: Dialog)
        fun onChangeBtnClick(dialog: Dialog)
    }

}
