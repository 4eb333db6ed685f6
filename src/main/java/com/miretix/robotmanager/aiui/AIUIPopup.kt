/*
 * A popup window that shows one voice exchange: the recognised user speech and the robot's answer,
 * typed out by a PrinterTextView. A callback registered with the ChatRepo from AIUIManager routes
 * each RawMessage to showFromUser or showFromRobot and drives a 9-second CountDownTimer that
 * closes the popup when no answer arrives. dismiss cancels the timer and unregisters the callback,
 * and setData registers it again. setData must run before messages arrive, because both show
 * methods post through mActivity and do nothing while it is null.
 */
package com.miretix.robotmanager.aiui

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.module_aiui.aiui.ChatRepo
import com.miretix.module_aiui.bean.RawMessage
import com.miretix.robotmanager.R
import com.miretix.robotmanager.view.PrinterTextView
import com.elvishew.xlog.XLog

class AIUIPopup(context: Context) : PopupWindow(context) {

    var layoutFromRobot: NestedScrollView? = null
    var layoutFromUser: LinearLayoutCompat? = null
    var layout_fromRobot_all: ConstraintLayout? = null

    var tvFromRobot: PrinterTextView? = null
    var tvFromUser: TextView? = null
    var tvText1: TextView? = null
    var tvText2: TextView? = null
    var tvText3: TextView? = null
    var tvText4: TextView? = null

    var mActivity: Activity? = null

    var timer: CountDownTimer? = null

    var messagecallback: ChatRepo.OnInteractMessagesCallback? = null

    init {
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.tran)))
        this.isOutsideTouchable = true
        this.isFocusable = true
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_aiui, null, false)
        contentView = view
        initView()
    }

    fun initView() {
        layoutFromRobot = contentView.findViewById(R.id.layout_fromRobot)
        layoutFromUser = contentView.findViewById(R.id.layout_fromUser)
        layout_fromRobot_all = contentView.findViewById(R.id.layout_fromRobot_all)
        tvFromRobot = contentView.findViewById(R.id.tv_fromRobot)
        tvFromUser = contentView.findViewById(R.id.tv_fromUser)

        tvText1 = contentView.findViewById(R.id.tv_text1)
        tvText2 = contentView.findViewById(R.id.tv_text2)
        tvText3 = contentView.findViewById(R.id.tv_text3)
        tvText4 = contentView.findViewById(R.id.tv_text4)

        // Counts down 9000 ms with 1000 ms ticks; only the end matters, since onTick is empty and
        // onFinish closes the popup.
        timer = object : CountDownTimer(9000,1000){
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                dismiss()
            }
        }

        messagecallback = object : ChatRepo.OnInteractMessagesCallback{
            override fun onInteractMessages(rawMessage: RawMessage?) {
                // Logs all three fields before the null check, so a null message is logged as
                // "null,null,null".
                XLog.e("${rawMessage?.getFromType()},${rawMessage?.getCacheContent()},${rawMessage?.getAnswerText()}")
                if (rawMessage != null) {
                    if (rawMessage.isFromUser()){
                        if(!rawMessage.getCacheContent().isNullOrEmpty()) {
                            showFromUser(rawMessage.getCacheContent().toString())
                        }
                    }
                    // This check runs for user messages too, so one message can both update the
                    // user text and start or cancel the timer.
                    if (rawMessage.getAnswerText().isNullOrEmpty()){
                        //开启倒计时，没返回就关闭dialog
                        timer?.start()
                    }else{
                        //有返回就打字机输出，并取消计时器
                        showFromRobot(rawMessage.getAnswerText().toString())
                        timer?.cancel()
                    }
                }
            }
        }
        // Registers the callback once at construction; dismiss removes it, so setData adds it back
        // for the next showing.
        AIUIManager.get().mChatRepo?.addInteractMessagesCallback(messagecallback!!)
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    fun viewInit(){
        // Resets to the "listening" state: the user row shows a placeholder and all robot views
        // are hidden until an answer arrives.
        tvFromUser?.text = "倾听中..."
        tvFromRobot?.text = ""
        layout_fromRobot_all?.visibility = View.GONE
        layoutFromUser?.visibility = View.VISIBLE
        layoutFromRobot?.visibility = View.GONE
    }

    /**
     * Stores the activity whose UI thread the show methods post to; without it their updates are
     * skipped.
     */
    fun setData(activity1: Activity){
        mActivity = activity1
        tvFromUser?.text = "倾听中..."
        tvFromRobot?.text = ""
        layout_fromRobot_all?.visibility = View.GONE
        layoutFromUser?.visibility = View.VISIBLE
        layoutFromRobot?.visibility = View.GONE

        if (messagecallback!=null){
            AIUIManager.get().mChatRepo?.addInteractMessagesCallback(messagecallback!!)
        }
    }

    /**
     * 功能描述：显示AIUI识别后的内容
     */
    fun showFromUser(message: String) {
        // Updates go through runOnUiThread because the callback is not assumed to run on the main
        // thread.
        mActivity?.runOnUiThread {
            // Also skips the literal text "null", so that text never replaces the placeholder.
            if (message.isNotEmpty() && message != "null") {
                layoutFromUser?.visibility = View.VISIBLE
                tvFromUser?.text = message
            }
        }
    }

    /**
     * 功能描述：AIUI回复内容
     */
    fun showFromRobot(message: String) {
        mActivity?.runOnUiThread {
            if (message.isNotEmpty()) {
                layout_fromRobot_all?.visibility = View.VISIBLE
                layoutFromRobot?.visibility = View.VISIBLE
                // Hands the answer to PrinterTextView, which receives the scroll container when
                // printing starts.
                tvFromRobot?.setPrintText(message, 200, "..")
                tvFromRobot?.startPrint(layoutFromRobot)
                tvFromRobot?.movementMethod = ScrollingMovementMethod.getInstance()
            } else {//来自机器人文字为空
                Thread.sleep(1500)
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // Cancels the timer first so a pending countdown cannot call dismiss again after the popup
        // is closed.
        timer?.cancel()
        super.dismiss()
        if (messagecallback!=null){
            // Unregisters so messages that arrive while the popup is hidden no longer update its
            // views.
            AIUIManager.get().mChatRepo?.removeInteractMessagesCallback(messagecallback!!)
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        // Resets the views after each showing, so text from an earlier exchange is not shown.
        viewInit()
    }

}
