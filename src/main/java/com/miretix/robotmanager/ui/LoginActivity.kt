/*
 * Runs the phone-number login screen: it clears the MQTT channel, reads any status passed in by
 * the previous screen, and wires buttons that send a verification code or log in through
 * LoginViewModel. The view model then drives the screen through LiveData: the code button's
 * enabled state and countdown text, the progress dialog while logging in, and navigation to the
 * main route once login succeeds. Both actions stay blocked until the agreement checkbox is
 * ticked, and the agreement dialog is shown on start until it has been accepted. Dialogs held in
 * fields are dismissed in onDestroy.
 */
package com.miretix.robotmanager.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.utils.DeviceUtils
import com.miretix.libcommon.utils.StatusBarUtil
import com.miretix.module_download.activity.BaseUploadAndPermissionActivity
import com.miretix.module_mqtt.MqttManager
import com.miretix.robotmanager.databinding.ActivityLoginBinding
import com.miretix.robotmanager.dialog.DialogUtils
import com.miretix.robotmanager.dialog.TipsDialog
import com.miretix.robotmanager.dialog.UserAgreementDialog
import com.miretix.robotmanager.utils.DataSaveUtils
import com.elvishew.xlog.XLog
import com.vivo.push.util.VivoPushException

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Registered with ARouter under this path so it can be opened by route rather than by class.
 */
@Route(path = "/Owner/Login")
class LoginActivity : BaseUploadAndPermissionActivity<ActivityLoginBinding, LoginViewModel>() {

    /**
     * A single tips dialog is reused for every status message; initParms creates it the first time
     * a status bundle arrives.
     */
    private var mDialogView: TipsDialog? = null
    private var mUserAgreementDialog: UserAgreementDialog? = null
    /**
     * Owns the progress dialog shown while isLogging is true; onDestroy dismisses it again so it
     * is not left showing.
     */
    private val dialogUtils = DialogUtils()

    override fun initData() {
        //清除MQtt通道
        MqttManager.getInstance().clear()
        //初始化请求码工具类
        getMViewModel()?.init()
        //解析上个页面传参处理业务
        initParms(intent.extras)
        /************************** ViewModel 观察数据 *****************************/
        getMViewModel()?.getCodeBtnEnable?.observe(this, Observer {
            it?.let {
                getMActivityBinding().tvGetcode.isEnabled = it
                // When the button becomes enabled again, the countdown text is replaced by the
                // original label; while the button is disabled, the text is left to the
                // getCodeTime observer.
                if (it) {
                    getMActivityBinding().tvGetcode.text = "获取验证码"
                }
            }
        })
        getMViewModel()?.getCodeTime?.observe(this, Observer {
            it?.let {
                // Shows the remaining seconds, e.g. a value of 59 renders as "59 秒".
                getMActivityBinding().tvGetcode.text = "$it 秒"
            }
        })
        getMViewModel()?.isStartTimer?.observe(this, Observer {
            // The emitted value is ignored: any post to isStartTimer starts the countdown in the
            // view model.
            getMViewModel()?.startGetCodeTimer()
        })
        getMViewModel()?.isLogging?.observe(this, Observer {
            if (it) {
                dialogUtils.showProgress(this)
            } else {
                dialogUtils.dismissProgress()
            }
        })
        getMViewModel()?.isLoginSuccess?.observe(this, Observer {
            if (it) {
                // NEW_TASK plus CLEAR_TASK makes the main screen the root of a fresh task;
                // finish() runs in onArrival, so this activity closes only after routing
                // succeeded. A false value does nothing.
                ARouter.getInstance().build("/App/Main")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation(
                        this@LoginActivity,
                        object : NavCallback() {
                            override fun onArrival(postcard: Postcard?) {
                                finish()
                            }
                        })
            }
        })
    }

    @Throws(VivoPushException::class)
    override fun initView() {
        super.initView()
        /*****************************用户协议与隐私政策*****************************/
        //用户协议对话框
        if (mUserAgreementDialog == null) {
            // Agreeing sets IS_AGREE_AGREEMENT, which the check below reads before showing the
            // dialog; refusing closes the login screen as well. Any other code is ignored and
            // leaves the dialog open.
            mUserAgreementDialog = UserAgreementDialog(this, false) { which, dialog ->
                //1同意 2拒绝
                when (which) {
                    1 -> {
                        DataSaveUtils.IS_AGREE_AGREEMENT = true
                        dialog.dismiss()
                    }
                    2 -> {
                        dialog.dismiss()
                        finish()
                    }
                }
            }
        }
        if (!DataSaveUtils.IS_AGREE_AGREEMENT) {
            mUserAgreementDialog?.show()
        }

        //沉浸式状态栏
        StatusBarUtil.setTranslucentForImageView(this, 0, getMActivityBinding().loginLayout)
        //设置获取验证码监听器
        getMActivityBinding().tvGetcode.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // The agreement checkbox gates both actions; the phone text is passed to the view
                // model as typed.
                if (getMActivityBinding().ischeckClause.isChecked())
                    getMViewModel()?.sendCode(getMActivityBinding().etPhone.getText().toString())
                else
                    showToast("请阅读并同意用户协议与隐私政策")
            }
        })
        //设置登录监听器
        getMActivityBinding().loginBtn.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (getMActivityBinding().ischeckClause.isChecked())
                    // Login sends the device id along with the phone number and code, and passes
                    // this activity as context.
                    getMViewModel()?.login(
                        this@LoginActivity,
                        DeviceUtils.getDeviceId(),
                        getMActivityBinding().etPhone.getText().toString(),
                        getMActivityBinding().etCode.getText().toString()
                    )
                else
                    showToast("请阅读并同意用户协议与隐私政策")
            }
        })
        //设置用户协议
        getMActivityBinding().ownerTextUser.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Both legal links open the shared web-view route with a title and a page address;
                // navigation() is called without a context, so the start may come from the
                // application context, which requires NEW_TASK.
                ARouter.getInstance().build("/App/Web/View")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString("Title", "用户协议")
                    .withString("Url", "https://docs.robot-app.example/apk/privacypolicy/UserAgreement.html")
                    .navigation()
            }
        })
        //设置隐私协议 跳转web
        getMActivityBinding().ownerTxtPrivacy.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                ARouter.getInstance().build("/App/Web/View")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString("Title", "隐私协议")
                    .withString("Url", "https://docs.robot-app.example/apk/privacypolicy/policy.html")
                    .navigation()
            }
        })
    }

    /**
     * 基类实现获取权限
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        XLog.i("拒绝权限$perms")
        Log.e("Permissions", "用户授权失败")
        // The settings dialog appears only when the user chose not to be asked again; otherwise
        // the denial is just logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle("需要权限")
                .setRationale("没有权限，此应用程序可能无法正常工作。请打开“应用程序设置”界面修改应用程序权限。")
                .build()
                .show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        XLog.i("接受权限$perms")
    }

    override fun hasPermissions(perms: List<String>) {}

    override fun getViewModelClass(): Class<LoginViewModel>? {
        return LoginViewModel::class.java
    }

    /**
     * An empty array, so this screen lists no permissions for the base class to check.
     */
    override fun getCheckPermissions(): Array<String> {
        return arrayOf()
    }

    /**
     * 处理上个页面传参
     */
    fun initParms(data: Bundle?) {
        // With extras, check for a status from the previous screen; without extras, only the saved
        // user name is prefilled.
        if (data != null) {
            val status: String? = data.getString("LOGIN_STATUS")
            // The dialog is created once and cancelled before reuse, so a repeated call does not
            // leave an earlier showing open.
            if (mDialogView == null) {
                mDialogView = TipsDialog(this, true) { }
            }
            mDialogView?.cancel()
            // Only "401" (login session expired) and "402" (account logged in on another device)
            // show the dialog; any other or missing status leaves it hidden. In both cases the
            // positive handler only dismisses the dialog and the negative handler is empty.
            if (status == "401") {
                mDialogView?.show()
                mDialogView?.setTitle("提醒")
                mDialogView?.setContext("登录认证超时,请重新登录")
                mDialogView?.setButton(false, true, "知道了")
                mDialogView?.setOnDialogClickListener(object : TipsDialog.OnDialogClickListener {
                    override fun onPositiveButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                    }
                    override fun onNegativeButtonClick(dialog: Dialog) {}
                })
            } else if (status == "402") {
                mDialogView?.show()
                mDialogView?.setTitle("提醒")
                mDialogView?.setContext("您的账号已在别的设备登录")
                mDialogView?.setButton(false, true, "知道了")
                mDialogView?.setOnDialogClickListener(object : TipsDialog.OnDialogClickListener {
                    override fun onPositiveButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                    }
                    override fun onNegativeButtonClick(dialog: Dialog) {}
                })
            }
            // The phone field is prefilled with the stored user name in either branch.
            getMActivityBinding().etPhone.setText(if (DataSaveUtils.USERNAME.isEmpty()) "" else DataSaveUtils.USERNAME)
        } else {
            getMActivityBinding().etPhone.setText(DataSaveUtils.USERNAME)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 with a result intent refills the phone field; a missing extra sets it to
        // an empty string.
        if (requestCode == 1 && data != null) {
            getMActivityBinding().etPhone.setText(data.getStringExtra(DataSaveUtils.USERNAME) ?: "")
        }
    }

    override fun onDestroy() {
        // Dismissing here keeps a dialog that is still showing from leaking its window once the
        // activity is gone.
        super.onDestroy()
        mDialogView?.dismiss()
        dialogUtils.dismissProgress()
        mUserAgreementDialog?.dismiss()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back sends the whole task to the background instead of finishing, so the login screen
        // cannot be left by going back; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
