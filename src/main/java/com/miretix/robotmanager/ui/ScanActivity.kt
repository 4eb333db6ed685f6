/*
 * Hosts a camera barcode scan by handing the binding's dbvCustom view to the scanning library's
 * CaptureManager. The manager is built in onCreate, and each lifecycle, saved-state and
 * permission-result callback is then forwarded to it, so those callbacks rely on onCreate having
 * run first. Camera is the only permission listed for the base class, and the permission callbacks
 * only log.
 */
package com.miretix.robotmanager.ui

import android.Manifest
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent

import com.miretix.libcommon.activity.BasePermissionsActivity
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.databinding.ActivityScanBinding
import com.elvishew.xlog.XLog
import com.journeyapps.barcodescanner.CaptureManager

class ScanActivity : BasePermissionsActivity<ActivityScanBinding, BaseViewModel>() {

    private var capture: CaptureManager? = null;

    private val NEEDED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    override fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initializeFromIntent reads scan options from the launching intent and restores any saved
        // state; decode() then starts scanning.
        capture = CaptureManager(this, getMActivityBinding().dbvCustom)
        capture!!.initializeFromIntent(intent, savedInstanceState);
        capture?.decode()
    }

    override fun getCheckPermissions(): Array<String> {
        return NEEDED_PERMISSIONS
    }

    override fun hasPermissions(perms: List<String>) {
        XLog.e("hasPermissions$perms")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        XLog.e("权限获取失败$perms")
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        XLog.e("权限获取成功$perms")
    }

    /**
     * Returns null: this screen supplies no view model class.
     */
    override fun getViewModelClass(): Class<BaseViewModel> ?{
        return null
    }

    override fun onResume() {
        super.onResume()
        capture!!.onResume();
    }

    override fun onPause() {
        super.onPause()
        capture!!.onPause();
    }

    override fun onDestroy() {
        super.onDestroy()
        capture!!.onDestroy();
    }

    /**
     * Both overloads forward to the same manager call, so its state reaches the savedInstanceState
     * later passed to onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        capture!!.onSaveInstanceState(outState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        capture!!.onSaveInstanceState(outState)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        capture!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view handles keys first; only keys it does not consume reach the default
        // handling.
        return (getMActivityBinding().dbvCustom.onKeyDown(keyCode, event)
                || super.onKeyDown(keyCode, event))
    }

}
