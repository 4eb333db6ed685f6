/*
 * Shows the settings for one robot passed in through the intent and lets the user rename it,
 * unbind it, or factory-reset it, each from a full-screen popup. Every popup builder reassigns the
 * shared popupWindow field, greys the activity background before it is shown, and restores the
 * background when it is dismissed. User actions call RobotViewModel, and the observers registered
 * in initData react to its LiveData results. A successful unbind or reset returns result code 888
 * and closes the screen. Factory reset is a chain: a confirm popup opens a code popup, a verified
 * code then triggers the reset request, and its success ends the screen.
 */
package com.miretix.robotmanager.ui.robot

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_user.utils.SystemUtils
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.bean.robotName
import com.miretix.robotmanager.databinding.ActivityRobotsetBinding
import com.miretix.robotmanager.utils.DataSaveUtils
import com.google.gson.Gson

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Registered under this route path so it can be opened by path through ARouter.
 */
@Route(path = "/App/RobotSet")
class RobotSetActivity : BaseActivity<ActivityRobotsetBinding, RobotViewModel>() {

    /**
     * Holds whichever popup was built most recently. Button handlers read this field at click
     * time, so they dismiss the current popup rather than necessarily the one they were created
     * with.
     */
    var popupWindow: PopupWindow? = null
    /**
     * Robot taken from the "robot" intent extra. Its deviceId goes into every request, and its
     * robotName is updated in place after a successful rename.
     */
    var robotdata: crowdRobot? = null


    override fun initData() {
        robotdata = intent.getSerializableExtra("robot") as crowdRobot
        if (robotdata != null) {
            if (DataSaveUtils.getUserInfo()?.crowdUser != null) {
                // Keeps the -1 default when the stored user info has no crowdUser.
                crowid = DataSaveUtils.getUserInfo()?.crowdUser!!.crowdId
            }
            // Fills the header with the robot's name and a label carrying its device ID.
            mActivityBinding.robotsetName.text = robotdata?.robotName

            mActivityBinding.robotid.text = "机器人ID号：" + robotdata?.deviceId
        } else {
            showToast("机器人不存在，请重新选择机器人！")
            finish()
        }
        // Second step of the reset chain: once the code is verified, the actual factory-reset
        // request is sent.
        getMViewModel().isreturnFactoryRobotVerifySuccess.observe(this) {

            if (it) {
                returnFactorydata()
            }
        }
        getMViewModel().isreturnFactorySuccess.observe(this) {
            if (it) {
                showToast("已成功恢复出厂设置")
                // 888 tells the calling screen that this robot changed and its list should be
                // treated as stale. Unbind uses the same code.
                setResult(888)
                finish()
            }
        }
        getMViewModel().isUnBindSuccess.observe(this) {

            if (it) {
                setResult(888)
                finish()
            }
        }
        getMViewModel().isUpdateNameSuccess.observe(this) {

            if (it) {
                // Applies the new name only when this screen started a rename. Clearing
                // pendingName first means a repeated true emission does nothing.
                pendingName?.let { name ->
                    pendingName = null
                    showToast("修改名称成功!")
                    mActivityBinding.robotsetName.visibility = View.VISIBLE
                    mActivityBinding.robotEdit.visibility = View.VISIBLE
                    mActivityBinding.robotsetName.text=(name)
                    robotdata?.let {
                            it.robotName = name
                    }
                }
            }
        }
    }

    /**
     * Crowd id sent with unbind. It is not re-checked, so it is sent as -1 when no crowdUser was
     * found.
     */
    var crowid: Long = -1
    fun setListener() {

        mActivityBinding.robotEdit.setOnClickListener {
            // Greys the background before the popup appears. Each popup's dismiss listener
            // reverses this.
            SystemUtils.setBackGray(this, true)

            editName(this, mActivityBinding.robotsetName.text.toString())?.showAsDropDown(
                it
            )
        }
        mActivityBinding.robotsetUnbind.setOnClickListener {
            SystemUtils.setBackGray(this, true)
            unbindRobot(this)?.showAsDropDown(
                it
            )
        }
        mActivityBinding.returnFactory.setOnClickListener {
            SystemUtils.setBackGray(this, true)
            returnFactoryQuery(this)?.showAsDropDown(
                it
            )
        }
        mActivityBinding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * Name sent in the last rename request. The isUpdateNameSuccess observer reads it to update
     * the UI and then clears it.
     */
    private var pendingName: String? = null

    private fun setPandaRobotAlias(name: String) {
        if (name.length > 0) {
            // Without a deviceId nothing is sent and pendingName stays unchanged, so a later
            // success cannot show a stale name.
            robotdata?.deviceId?.let {
                var bot = robotName(it, name)

                val body =
                    RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        Gson().toJson(bot)
                    )
                // Set before the request so the name is already there when the success result is
                // observed.
                pendingName = name
                getMViewModel().updateRobotName(body)
            }
        }
    }

    fun unbind() {
        getMViewModel().unbindRobot(
            crowid,
            robotdata?.deviceId.toString()
        )
    }

    fun editName(
        context: Context, name: String
    ): PopupWindow? {
        // Each builder creates a fresh full-screen popup and overwrites the shared field.
        popupWindow = PopupWindow(context)

        popupWindow?.setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        popupWindow?.setHeight(WindowManager.LayoutParams.MATCH_PARENT)

        // Inflated with a null root because the view becomes the popup's content instead of
        // joining a parent layout.
        val inflater = LayoutInflater.from(context).inflate(R.layout.dialog_edit_robotname, null, false)
        var edit=inflater.findViewById<EditText>(R.id.robotset_editname)
        edit.setText(name)
        popupWindow?.setOutsideTouchable(false)
        popupWindow?.setFocusable(true)
        popupWindow?.setTouchable(true)
        // Focusable plus INPUT_METHOD_NEEDED lets the soft keyboard open for the text field inside
        // the popup.
        popupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        popupWindow?.setBackgroundDrawable(
            ColorDrawable(
                context.resources.getColor(
                    R.color.transparent
                )
            )
        )
        // Every way of closing the popup, including cancel and confirm, passes through here and
        // removes the grey background.
        popupWindow?.setOnDismissListener {
            SystemUtils.setBackGray(
                context as Activity,
                false
            )
        }
        inflater.findViewById<ImageView>(R.id.delete).setOnClickListener {
            edit.setText("")
        }

        inflater.findViewById<Button>(R.id.bt_cancel).setOnClickListener {

            popupWindow?.dismiss()


        }
        inflater.findViewById<Button>(R.id.bt_add).setOnClickListener {

            // Blocks empty names. setPandaRobotAlias also guards against length 0.
            if (edit.text.toString().isEmpty()) {
                showToast("请输入机器人名称")
                return@setOnClickListener
            }

            setPandaRobotAlias(edit.text.toString())
            popupWindow?.dismiss()
        }

        popupWindow?.setContentView(
            inflater
        )// 把View载入popWindow

        return popupWindow
    }


    /**
     * Simple confirm popup: only the confirm button sends the unbind request. The screen closes
     * once isUnBindSuccess reports true.
     */
    fun unbindRobot(
        context: Context
    ): PopupWindow? {
        popupWindow = PopupWindow(context)

        popupWindow?.setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        popupWindow?.setHeight(WindowManager.LayoutParams.MATCH_PARENT)

        val inflater = LayoutInflater.from(context).inflate(R.layout.dialog_unbind_query, null, false)

        popupWindow?.setOutsideTouchable(false)
        popupWindow?.setFocusable(true)
        popupWindow?.setTouchable(true)
        popupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        popupWindow?.setBackgroundDrawable(
            ColorDrawable(
                context.resources.getColor(
                    R.color.transparent
                )
            )
        )
        popupWindow?.setOnDismissListener {
            SystemUtils.setBackGray(
                context as Activity,
                false
            )
        }

        inflater.findViewById<Button>(R.id.bt_cancel).setOnClickListener {

            popupWindow?.dismiss()


        }
        inflater.findViewById<Button>(R.id.bt_add).setOnClickListener {
            unbind()
            popupWindow?.dismiss()
        }

        popupWindow?.setContentView(
            inflater
        )// 把View载入popWindow

        return popupWindow
    }

    fun returnFactoryQuery(
        context: Context
    ): PopupWindow? {
        popupWindow = PopupWindow(context)

        popupWindow?.setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        popupWindow?.setHeight(WindowManager.LayoutParams.MATCH_PARENT)

        val inflater = LayoutInflater.from(context).inflate(R.layout.dialog_return_factory_query, null, false)

        popupWindow?.setOutsideTouchable(false)
        popupWindow?.setFocusable(true)
        popupWindow?.setTouchable(true)
        popupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        popupWindow?.setBackgroundDrawable(
            ColorDrawable(
                context.resources.getColor(
                    R.color.transparent
                )
            )
        )
        popupWindow?.setOnDismissListener {
            SystemUtils.setBackGray(
                context as Activity,
                false
            )
        }

        inflater.findViewById<Button>(R.id.bt_cancel).setOnClickListener {

            popupWindow?.dismiss()


        }
        inflater.findViewById<Button>(R.id.bt_add).setOnClickListener {
            // Dismissing first matters because dismiss reads the shared field, and returnFactory
            // reassigns it. Dismissing also clears the grey, so it is reapplied for the next
            // popup.
            popupWindow?.dismiss()
            SystemUtils.setBackGray(context as Activity, true)

            returnFactory(context)?.showAsDropDown(
                mActivityBinding.robotEdit
            )
        }

        popupWindow?.setContentView(
            inflater
        )// 把View载入popWindow

        return popupWindow
    }

    /**
     * Timer for the resend-code button. It is cancelled on dismiss, before a replacement is made,
     * and in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    fun returnFactory(
        context: Context
    ): PopupWindow? {
        popupWindow = PopupWindow(context)

        popupWindow?.setWidth(WindowManager.LayoutParams.MATCH_PARENT)
        popupWindow?.setHeight(WindowManager.LayoutParams.MATCH_PARENT)

        val inflater = LayoutInflater.from(context).inflate(R.layout.dialog_return_factory, null, false)
        var password = inflater.findViewById<EditText>(R.id.password)
        var txt = inflater.findViewById<TextView>(R.id.content)
        var getCode = inflater.findViewById<TextView>(R.id.tv_getcode)
        var phone = DataSaveUtils.getUserInfo()?.user?.mobile
        // Masks the stored mobile number to its first 3 and last 4 characters, so 12345678901 is
        // shown as 123****8901.
        txt.text = "请用登录账号${phone?.substring(0, 3)}****${phone?.substring(
            phone.length - 4,
            phone.length
        )}获取验证码"

        // Stops any timer left from an earlier opening of this popup before replacing it.
        countDownTimer?.cancel()
        // Counts down for 120 s, ticking each 1000 ms.
        countDownTimer=object : CountDownTimer(120000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //倒计时过程中显示的按钮内容
                getCode.text = "${millisUntilFinished / 1000}秒后获取"
            }

            override fun onFinish() {
                //倒计时结束显示的按钮内容
                getCode.text = "再次获取"
                //设置可点击
                getCode.setClickable(true)
                getCode.setEnabled(true)
            }
        }

        // Disables the button for the full countdown so only one code request runs at a time.
        // onFinish re-enables it.
        getCode.setOnClickListener {
            //设置不可点击
            getCode.setClickable(false)
            getCode.setEnabled(false)
            countDownTimer!!.start()
            getPhoneCode(phone.toString())
        }
        popupWindow?.setOutsideTouchable(false)
        popupWindow?.setFocusable(true)
        popupWindow?.setTouchable(true)
        popupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        popupWindow?.setBackgroundDrawable(
            ColorDrawable(
                context.resources.getColor(
                    R.color.transparent
                )
            )
        )
        popupWindow?.setOnDismissListener {
            // Stops the countdown so its callbacks no longer touch this popup's views after it
            // closes.
            countDownTimer?.cancel()
            SystemUtils.setBackGray(
                context as Activity,
                false
            )
        }

        inflater.findViewById<Button>(R.id.bt_cancel).setOnClickListener {

            popupWindow?.dismiss()


        }
        inflater.findViewById<Button>(R.id.bt_add).setOnClickListener {

            // An empty code is refused with a toast, and the popup stays open.
            if (password.text.toString().length <= 0) {
                showToast("请输入验证码")
                return@setOnClickListener
            }
            returnFactorydata_verify(password.text.toString())
            // The popup closes right after sending. The verify result arrives only through the
            // isreturnFactoryRobotVerifySuccess observer.
            popupWindow?.dismiss()
        }

        popupWindow?.setContentView(
            inflater
        )// 把View载入popWindow

        return popupWindow
    }

    fun getPhoneCode(phone: String) {
        // Requests a verification code for the given mobile number. The number is the stored
        // user's, converted with toString.
        getMViewModel().sendCode(phone)
    }

    fun returnFactorydata_verify(pwd: String) {


        // Checks the entered code against the stored user's mobile number.
        getMViewModel().returnFactoryRobot_verify(
            pwd,
            DataSaveUtils.getUserInfo()?.user?.mobile.toString()
        )
    }

    fun returnFactorydata() {
        // Called only from the verify observer, with the crowd id from the stored user info and
        // the robot's deviceId.
        getMViewModel().returnFactoryRobot(
            DataSaveUtils.getUserInfo()!!.crowdUser!!.crowdId
            ,
            robotdata?.deviceId.toString()
        )
    }

    override fun initView() {

        // Wires all button listeners for the screen.
        setListener()

    }

    override fun onDestroy() {
        // Cancels a running countdown so it does not tick after the activity is gone.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun getViewModelClass(): Class<RobotViewModel> {
        // Tells BaseActivity which ViewModel class to create for this screen.
        return RobotViewModel::class.java
    }
}
