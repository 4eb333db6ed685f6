/*
 * Update-check screen reached by the router path below. It shows the installed version name and
 * asks the view model for version information using the ApkType extra and the installed version
 * code. It then writes the view model's isUpdateSuccess text into the scrolling content view. The
 * check-update button calls UpdateUtils.checkUpdate, and the result reaches the callback
 * registered by BaseUploadAndPermissionActivity, which starts a download or shows a toast.
 */
package com.miretix.module_download.activity

import android.Manifest
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.utils.APKVersionInfoUtils
import com.miretix.module_download.UpdateUtils
import com.miretix.module_download.databinding.ActivityUpdateCheckBinding
import com.miretix.module_download.utils.ZipUtils

@Route(path = "/update/CheckUpdate")
class UpdateCheckActivity : BaseUploadAndPermissionActivity<ActivityUpdateCheckBinding, UpdateViewModel>() {

    var type: String = ""
    val permissions = arrayOf<String>(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    override fun initData() {
        // A missing extra becomes an empty string, which is then passed to both getVersion and
        // checkUpdate.
        type = intent.getStringExtra("ApkType") ?: ""
        // ScrollingMovementMethod lets long content text scroll within the TextView.
        mActivityBinding.tvVersionContent.setMovementMethod(ScrollingMovementMethod())
        mActivityBinding.tvVersionContent.setScrollbarFadingEnabled(true)
        mActivityBinding.tvVersion.setText("当前版本：V" + ZipUtils.getVersionName(this))

        //检查apk版本
        mViewModel.getVersion(type, APKVersionInfoUtils.getVersionCode(this))

        mActivityBinding.btCheckupdate.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                UpdateUtils.get().checkUpdate(type, "", "", true)
            }
        })
        mActivityBinding.back.setOnClickListener { finish() }

        mViewModel.isUpdateSuccess
            .observe(this) { message: String? -> mActivityBinding.tvVersionContent.setText(message) }
    }

    override fun getViewModelClass(): Class<UpdateViewModel> {
        return UpdateViewModel::class.java
    }

    /**
     * These two storage permissions are the ones the permission base class checks; the three
     * permission callbacks below do nothing.
     */
    override fun getCheckPermissions(): Array<String> {
        return permissions
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun hasPermissions(perms: List<String>) {

    }


}
