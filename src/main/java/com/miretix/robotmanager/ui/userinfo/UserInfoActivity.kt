/*
 * Shows the signed-in user's nickname and avatar and lets the user change the avatar, open
 * nickname editing or log out. The user record is read from DataSaveUtils when the activity is
 * built, and onResume reads it again. initData registers two view-model observers. The avatar
 * observer updates the stored user after an upload. The logout observer clears stored credentials
 * and opens the login screen. A picked image reaches the view model only when all three
 * permissions are already held.
 */
package com.miretix.robotmanager.ui.userinfo

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BasePermissionsActivity
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.databinding.ActivityUserInfoBinding
import com.miretix.robotmanager.dialog.TipsDialog
import com.miretix.robotmanager.utils.DataSaveUtils
import com.miretix.robotmanager.utils.Utils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.yanzhenjie.album.Album
import com.yanzhenjie.album.AlbumFile
import pub.devrel.easypermissions.EasyPermissions
import java.io.File

@Route(path = "/Owner/User")
class UserInfoActivity : BasePermissionsActivity<ActivityUserInfoBinding, UserInfoViewModel>() {
    private var mDialogView: TipsDialog? = null
    /**
     * Read once when the activity is constructed, so later changes to the stored user do not reach
     * this field.
     */
    var userInfo: UserInfo? = DataSaveUtils.userInfo
    private val mJson = Gson()
    /**
     * Used both as the base class's permission set and as the check made before opening the album.
     */
    val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    override fun getViewModelClass(): Class<UserInfoViewModel> {
        return UserInfoViewModel::class.java
    }

    override fun initData() {
        // When there is no stored user, no observers are registered, so upload and logout results
        // are never handled on this screen.
        userInfo ?: let {
            showToast("获取用户信息失败，请重新登录后重试！")
            return
        }
        // Re-reads the stored user rather than the field, sets the new avatar path on it and
        // writes the whole user back as JSON before refreshing the views.
        mViewModel.avatarPathLive.observe(this) { avatarPath: String ->
            val user = DataSaveUtils.userInfo
            user?.user?.headImg = avatarPath
            DataSaveUtils.USER_INFO_JSON = mJson.toJson(user)
            mViewModel.showMessage.postValue("修改成功")
            mActivityBinding.nickname.text = user?.user?.nickName
            Glide.with(this)
                .load(avatarPath) // 指定要加载的图片地址，可以是网络地址、本地文件路径等
                .error(R.drawable.icon_avatar)
                .into(mActivityBinding.mineHeadicon)

        }

        // Token and user JSON are cleared before navigating, so the login screen starts with no
        // saved session; finish() removes this screen afterwards.
        mViewModel.isLogout.observe(this) {
            if (it) {
                DataSaveUtils.USER_INFO_JSON = ""
                DataSaveUtils.TOKEN = ""
                SharedPreferencesUtils.TOKEN = ""
                ARouter.getInstance().build("/Owner/Login").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
                finish()
            }
        }
    }

    override fun initView() {
        isInitCheckPermissions = false
        super.initView()
        permissionsDialogCancelFinish = false
        mActivityBinding.settingBtnLogout.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                showTipDialog()
            }
        })
        mActivityBinding.back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
            }
        })
        // Glide shows icon_avatar when the load fails, for example when headImg is null.
        mActivityBinding.nickname.text = userInfo?.user?.nickName
        Glide.with(this)
            .load(userInfo?.user?.headImg) // 指定要加载的图片地址，可以是网络地址、本地文件路径等
            .error(R.drawable.icon_avatar)
            .into(mActivityBinding.mineHeadicon)
        setListener()
    }

    fun showTipDialog() {
        // The dialog is built once and reused; each call shows it again and reapplies its title,
        // text, buttons and click listener.
        if (mDialogView == null) {
            mDialogView = TipsDialog(this, true) { }
        }
        mDialogView?.cancel()
        mDialogView?.show()
        mDialogView?.setTitle("提醒")
        mDialogView?.setContext("确定要退出登录?")
        mDialogView?.setButton(positiveText = "确定", negativeText = "取消")
        mDialogView?.setOnDialogClickListener(object : TipsDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                // The id may be null here; the outcome comes back through the isLogout observer in
                // initData.
                mViewModel.logout(userInfo?.user?.id)

                mDialogView?.dismiss()
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                mDialogView?.dismiss()
            }
        })
    }
    override fun getCheckPermissions(): Array<String> {
        return permissions
    }
    override fun hasPermissions(perm: List<String>) {
    }
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Some permission(s) have been granted.
    }
    /**
     * Reads the stored user afresh, so a nickname saved after leaving this screen appears on
     * return.
     */
    override fun onResume() {
        super.onResume()
        val userInfo = DataSaveUtils.userInfo
        mActivityBinding.nickname.text = userInfo?.user?.nickName

    }

    fun setListener() {
        mActivityBinding.layoutEditnickname.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                ARouter.getInstance().build("/Owner/EditNick").navigation()
            }
        })

        val mCacheFile = File(cacheDir, "my_cache.jpg")
        mActivityBinding.layoutEditavater.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // All three permissions must be held. Otherwise the base permission request runs
                // instead, and the user has to tap again once permissions are granted.
                if (EasyPermissions.hasPermissions(
                        this@UserInfoActivity, *permissions
                    )
                ) {
                    Album.image(this@UserInfoActivity)
                        .singleChoice()
                        .camera(true)
                        .onResult { result: ArrayList<AlbumFile> ->
                            if (result.isNotEmpty()) {
                                // With singleChoice only the first file is used; a null
                                // compression result or a missing user id means nothing is
                                // uploaded.
                                val f: File? = Utils().compressAndSaveImage(this@UserInfoActivity, File(result[0].path))
                                f?.let {
                                    userInfo?.user?.id?.let { id -> mViewModel.updateIcon(this@UserInfoActivity, id, f) }
                                }
                            }
                        }
                        .onCancel { }
                        .start()
                } else {
                    checkPermissions()
                }
            }
        })
    }
}
