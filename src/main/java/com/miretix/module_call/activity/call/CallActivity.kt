/*
 * Login and dial screen for the call module. Button taps read the text fields and forward them to
 * CallViewModel, which runs the call manager. The view model's isLogin LiveData then switches the
 * login controls between enabled and disabled. The permission list goes to
 * BasePermissionsActivity, and its result callbacks here only write to the log.
 */
package com.miretix.module_call.activity.call

import android.Manifest
import android.view.View
import androidx.lifecycle.Observer
import com.miretix.libcommon.activity.BasePermissionsActivity
import com.miretix.module_call.databinding.ActivityCallBinding
import com.elvishew.xlog.XLog

class CallActivity : BasePermissionsActivity<ActivityCallBinding, CallViewModel>() {
    override fun getViewModelClass(): Class<CallViewModel> {
        return CallViewModel::class.java
    }

    override fun initView() {
        super.initView()
        mActivityBinding.callBtnLogin.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                var sName = mActivityBinding.callEditLoginName.getText().toString()
                var sId = mActivityBinding.callEditUserId.getText().toString()
                // Both fields must be non-empty, otherwise only a toast is shown. Note that the
                // view model receives the id first and the name second, the reverse of the field
                // order.
                if (sName.length > 0 && sId.length > 0) {
                    mViewModel.login(sId, sName)
                } else {
                    showToast("请填写用户名和用户ID！")
                }
            }
        })
        mActivityBinding.callButtonCall.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                var sName = mActivityBinding.callEditCallId.getText().toString()
                // The display name is fixed here. An empty call id is not checked on this screen,
                // and the view model then skips navigation with no message.
                mViewModel.toCallVideoActivity(sName, "测试李华")
            }
        })


        // 登出按钮
        mActivityBinding.callBtnLogout.setOnClickListener(View.OnClickListener { v ->
            // 注销
            mViewModel.logout()
        })
        // 切换摄像头按钮
        mActivityBinding.callButtonSwtich.setOnClickListener(View.OnClickListener { v ->
            // 切换摄像头
            mViewModel.switchCamera()
        })

        // Bound to this activity's lifecycle. true locks the name, id and login button so a second
        // login cannot be started; false unlocks them. A failed login posts nothing, so the
        // controls stay as they were.
        mViewModel.isLogin.observe(this, Observer { b ->
            if (b) {
                mActivityBinding.callTextLoginState.setText("已登录")
                mActivityBinding.callEditLoginName.setEnabled(false)
                mActivityBinding.callEditUserId.setEnabled(false)
                mActivityBinding.callBtnLogin.setEnabled(false)
            } else {
                mActivityBinding.callTextLoginState.setText("未登录")
                mActivityBinding.callEditLoginName.setEnabled(true)
                mActivityBinding.callEditUserId.setEnabled(true)
                mActivityBinding.callBtnLogin.setEnabled(true)
            }
        })
    }

    override fun initData() {

    }

    /**
     * This array is what the base class checks and requests. It is separate from
     * Utils.getPermissions and does not include the location permissions.
     */
    override fun getCheckPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.SYSTEM_ALERT_WINDOW
        );
    }

    override fun hasPermissions(perms: List<String>) {
        XLog.i("获取到权限 " + perms);
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        XLog.i("权限获取失败 " + perms);
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        XLog.i("权限获取成功 " + perms);
    }

    override fun onResume() {
        super.onResume()

    }
}
