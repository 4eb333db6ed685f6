/*
 * Shows a waiting dialog with an eight-second countdown that closes it when time runs out. The
 * timer starts each time the dialog starts and is cancelled in dismiss. Closing by hand, by cancel
 * or by the timer therefore all stop it, and a reshow restarts the count from eight seconds.
 */
package com.miretix.module_unlock.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.miretix.module_unlock.R

class WaitOpenDoorDialog(val mContext: Context, val cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) :
    Dialog(mContext, cancelable, cancelListener) {

    // 主题参数未被使用
    @JvmOverloads
    constructor(mContext: Context, themeResId: Int = 0) : this(mContext, true, null)

    private lateinit var mView: View
    private lateinit var mTimeTextView: TextView
    private val handler = Handler()
    /**
     * Created along with the dialog but started only in onStart. It runs 8000 ms in total with a
     * tick every 1000 ms.
     */
    private val countDownTimer = object : CountDownTimer(8000, 1000) {
        // Integer division truncates, so 5400 ms left shows 5. Ticks run only after onCreate has
        // set mTimeTextView, because onStart follows onCreate.
        override fun onTick(millisUntilFinished: Long) {
            // 每隔一秒执行的代码
            mTimeTextView.text = (millisUntilFinished/1000).toString()
        }

        override fun onFinish() {
            // 倒计时结束执行的代码
           dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mView = layoutInflater.inflate(R.layout.unlock_dialog_wait_open_door, null)
        mTimeTextView = mView.findViewById(R.id.unlock_txt_timer)
        refreshView()
        setContentView(mView)
        setCanceledOnTouchOutside(cancelable)
        //设置窗口背景
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        //设置显示位置
        window?.setGravity(Gravity.CENTER_HORIZONTAL)
        //设置窗口宽度
        var params: WindowManager.LayoutParams? = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.setAttributes(params)
    }

    override fun onStart() {
        super.onStart()
        countDownTimer.start()
    }

    /**
     * Also runs for a back press and for cancel(), since Dialog.cancel() calls dismiss().
     */
    override fun dismiss() {
        super.dismiss()
        countDownTimer.cancel()
    }

    private fun refreshView() {

    }

}
