/*
 * Inflates the binding from the dialog's own layoutInflater and fills in the message before
 * setContentView. The spin starts only in show.
 */
package com.miretix.libcommon.dialog

import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.miretix.libcommon.databinding.LoadingDialogBinding

/**
 * A small dialog with a turning image and the message.
 */
class LoadingDialog(context: Context, message: String) : Dialog(context) {

    private val binding = LoadingDialogBinding.inflate(layoutInflater)

    init {
        binding.tvLoadingTx.text = message
        setContentView(binding.root)
    }

    override fun show() {
        super.show()
        // A pivot of 0.5 relative to the view turns the image about its centre, one full turn per
        // second, forever; each show starts a new animation that replaces the previous one.
        binding.ivLoading.startAnimation(RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
        })
    }
}
