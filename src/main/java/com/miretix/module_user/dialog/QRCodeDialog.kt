/*
 * Shows a centred, full-width modal dialog with a remotely loaded QR image and a link to save that
 * image. Both close controls only forward to the listener given through setOnDialogClickListener,
 * so the caller decides whether to dismiss, and without a listener they do nothing. The save link
 * hands the image address to ImgUtils and then dismisses the dialog itself.
 */
package com.miretix.module_user.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.miretix.module_user.R
import com.miretix.module_user.utils.ImgUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class QRCodeDialog : Dialog {
    /**
     * Stays null until setOnDialogClickListener is called, and every use goes through a safe call.
     */
    private var onDialogClickListener: QRCodeDialog.OnDialogClickListener? = null

    companion object {
        const val QR_CODE_IMG_URL = "https://files.example" +
                "/apk/basicIcon/QRCode/gzh.jpg"
    }

    /**
     * Theme 0 lets the platform pick the context's default dialog theme.
     */
    constructor(context: Context) : this(context, 0)

    /**
     * Builds the dialog with the given theme.
     */
    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view: View = layoutInflater.inflate(R.layout.dialog_qrcode, null)

        view.findViewById<ImageView>(R.id.qr_dialog_img_close)
            .setOnClickListener { onDialogClickListener?.close() }
        view.findViewById<Button>(R.id.qr_dialog_btn_close)
            .setOnClickListener { onDialogClickListener?.close() }

        view.findViewById<TextView>(R.id.qr_dialog_text_down)
            .setOnClickListener {
                // The save runs before dismiss and uses the same constant as the preview.
                ImgUtils.saveImgToLocal(context,QR_CODE_IMG_URL)
                dismiss()
            }

        setContentView(view)
        // Touches outside are ignored, so only the controls or the back key end the dialog.
        setCanceledOnTouchOutside(false)

        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.CENTER)
        // The attributes are edited in place and then assigned back so the window applies the full
        // width and wrapped height.
        var params = window?.attributes
        params?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = params


        Glide.with(context)
            .load(QR_CODE_IMG_URL)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view.findViewById<ImageView>(R.id.qr_dialog_img))


    }

    interface OnDialogClickListener {
        fun close()
    }

    fun setOnDialogClickListener(onDialogClickListener: QRCodeDialog.OnDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener
    }
}
