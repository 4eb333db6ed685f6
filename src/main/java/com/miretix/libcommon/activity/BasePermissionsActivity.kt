/*
 * Checks a subclass-supplied permission list when the view is initialised, calling hasPermissions
 * if every entry is granted and otherwise asking the system. The system's answers go through
 * onRequestPermissionsResult to EasyPermissions, which calls onPermissionsDenied here;
 * onPermissionsGranted is left to subclasses. A denial shows PermissionsDialog, and each onResume
 * then narrows the dialog to the permissions still missing, or dismisses it once all are granted,
 * for example on returning from settings.
 */
package com.miretix.libcommon.activity

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.miretix.libcommon.dialog.PermissionsDialog
import com.miretix.libcommon.utils.JumpPermissionManagement
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks
import pub.devrel.easypermissions.PermissionRequest

abstract class BasePermissionsActivity<T : ViewBinding, VM : ViewModel> : BaseActivity<T, VM>(), PermissionCallbacks {

    /**
     * Created once in initView; until then onResume and onPermissionsDenied do no dialog work.
     */
    var mPermissionsDialog: PermissionsDialog? = null

    /** 点击权限提示窗 取消 退出 还是继续  */
    var permissionsDialogCancelFinish = true
    /**
     * When false, initView skips the automatic check and the subclass has to call checkPermissions
     * itself.
     */
    var isInitCheckPermissions = true

    companion object {
        /** 存储模块 申请权限  */
        var PERMISSION_STORAGE_CODE = 10001
    }

    override fun initView() {
        if (mPermissionsDialog == null) {
            // Type 1 opens settings and leaves the dialog up for onResume to update; type 2
            // dismisses it and finishes only if permissionsDialogCancelFinish is set; other types
            // do nothing.
            mPermissionsDialog = PermissionsDialog(this, false) { type, permissionsDialog ->
                when (type) {
                    1 -> {
                        JumpPermissionManagement.goToSetting(this)
                    }
                    2 -> {
                        permissionsDialog.dismiss()

                        if (permissionsDialogCancelFinish)
                            finish()
                    }
                }
            }
        }

        if (isInitCheckPermissions)
            checkPermissions()
    }

    abstract fun getCheckPermissions(): Array<String>
    abstract fun hasPermissions(perms: List<String>)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 检查权限
     */
    fun checkPermissions(perms: Array<String> = getCheckPermissions()) {
        // When anything is missing, the whole array is requested, granted entries included, with
        // an empty rationale so that no rationale dialog comes first.
        if (EasyPermissions.hasPermissions(this, *perms)) {
            hasPermissions(perms.toMutableList())
        } else {
            requestPermissions(this, "",
                PERMISSION_STORAGE_CODE, *perms)
        }
    }

    fun requestPermissions(host: Activity, rationale: String, requestCode: Int, vararg perms: String) {
        if (!TextUtils.isEmpty(rationale)) {
            EasyPermissions.requestPermissions(host, rationale, requestCode, *perms)
        } else {
            val request = PermissionRequest.Builder(host, requestCode, *perms).build()
            request.helper.directRequestPermissions(requestCode, *perms)
        }
    }

    override fun onResume() {
        super.onResume()

        // Example: with [A, B] checked and only A granted in settings, a showing dialog is updated
        // to list just B.
        if (!EasyPermissions.hasPermissions(this, *getCheckPermissions())) {
            val permissionsDialogList = ArrayList<String>()
            getCheckPermissions().forEach {
                if (!EasyPermissions.hasPermissions(this, it)) {
                    permissionsDialogList.add(it)
                }
            }

            if (null != mPermissionsDialog && mPermissionsDialog!!.isShowing) {
                mPermissionsDialog!!.setPermissions(*permissionsDialogList.toTypedArray())
            }
        } else {
            mPermissionsDialog?.dismiss()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        mPermissionsDialog?.let {
            it.dismiss()
            // Dismissing first and then showing re-displays the dialog even if it was already up,
            // now listing this request's denied permissions.
            it.show()
            it.setPermissions(*perms.toTypedArray())
        }
    }
}
