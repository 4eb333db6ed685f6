/*
 * Shows a centered dialog that plays an animated GIF and a looping tone while it is visible.
 * onCreate inflates the layout, loads the GIF resource, scales the view to the screen and starts
 * playback. show starts the GIF and the tone again, and dismiss pauses the GIF and stops the tone,
 * so sound and animation follow the dialog's visibility.
 */
package com.miretix.robotmanager.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.miretix.libcommon.utils.ScreenUtils
import com.miretix.libcommon.view.GifView
import com.miretix.module_aiui.audio.ToneManager
import com.miretix.robotmanager.R

class CallDialog : Dialog {
    private lateinit var gifView : GifView

    constructor(context: Context):this(context,0)

    constructor(context: Context,themeResId:Int):this(context, true,null)

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) :
            super(context, cancelable, cancelListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view: View = layoutInflater.inflate(R.layout.dialog_call_phone, null)
        setContentView(view)
        val window = window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.CENTER)

        gifView = findViewById(R.id.dialog_gif_call)
        initView()
        initSoundPool()
    }

    private fun initView(){
        gifView.setGifResource(R.drawable.ic_call_phone)
        gifScale()
        gifView.play()
    }

    private fun initSoundPool(){
    }

    /**
     * Scales the view evenly by the smaller of the two integer screen-to-GIF ratios minus 1.5. For
     * example, a 100x100 GIF on a 1080x1920 screen gives ratios 10 and 19, so both scales become
     * 8.5.
     */
    fun gifScale(){
        val width= gifView.gifWidth
        val height= gifView.gifHeight

        val screenWidth = ScreenUtils.getWidth(context)
        val screenHeight = ScreenUtils.getHeight(context)

        // Returns early and keeps the default scale when the GIF reports no positive size.
        if (width<=0 || height<=0){
            return
        }

        // integer ratio of screen size to gif size
        val scaleX = (screenWidth/width).toFloat()
        val scaleY = (screenHeight/height).toFloat()

        // A ratio below 1 means the GIF is larger than the screen, and below 2 the ratio - 1.5
        // set below would be negative and mirror it, so the scale is left unchanged.
        if (scaleX<2 || scaleY<2){
            return
        }

        // The same factor is used for both axes so the GIF keeps its aspect ratio.
        if (scaleX <= scaleY) {
            gifView.scaleX = (scaleX - 1.5f)
            gifView.scaleY = (scaleX - 1.5f)
        } else {
            gifView.scaleX = (scaleY - 1.5f)
            gifView.scaleY = (scaleY - 1.5f)
        }
    }

    override fun show() {
        super.show()
        // Playback is started again here because dismiss pauses it, so a dialog that is shown a
        // second time animates again.
        gifView.play()
        // Starts a looping tone that keeps playing until dismiss calls stop.
        ToneManager.get(context).playLoop(11,0.5f)
    }

    override fun dismiss() {
        super.dismiss()
        gifView.pause()
        ToneManager.get(context).stop()
    }

}
