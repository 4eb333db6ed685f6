/*
 * Edits or adds a family member's name and face photo and saves them through the view model.
 * initView registers this activity for FileUploadManager results and onDestroy unregisters it. The
 * success callback puts the returned URL on screen and into mFamily. Every path that sets the
 * photo goes through showFace, which keeps mFamily.picUri in step with the image shown.
 */
package com.miretix.robotmanager.ui.family

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.cos.CosFileBean
import com.miretix.libcommon.cos.CosResultInterface
import com.miretix.libcommon.cos.FileUploadManager
import com.miretix.robotmanager.bean.FamilyBean
import com.miretix.robotmanager.databinding.ActivityFamilyInfoBinding
import com.miretix.robotmanager.utils.DataSaveUtils
import com.bumptech.glide.Glide
import com.yanzhenjie.album.Album
import java.io.File

/**
 * 家人信息: familyType 0 edits the member familyUserId, 1 adds one. The face photo is uploaded
 * through the file upload manager, whose result comes back to this screen.
 */
@Route(path = "/Family/FamilyInfo")
class FamilyInfoActivity : BaseActivity<ActivityFamilyInfoBinding, FamilyViewModel>(), CosResultInterface {
    @Autowired
    @JvmField
    var familyType = 1

    @Autowired
    @JvmField
    var familyUserId = 0L

    /**
     * 0 when no user info is saved. Used only when adding.
     */
    private val mUserId = DataSaveUtils.getUserInfo()?.user?.id ?: 0L
    private var mFamily = FamilyBean()

    override fun getViewModelClass(): Class<FamilyViewModel> = FamilyViewModel::class.java

    override fun initView() {
        FileUploadManager.mCosManager?.addCosResultCallBack(this)
        mActivityBinding.familyImgBack.setOnClickListener { finish() }
        mActivityBinding.familyTxtTitle.text = if (familyType == 0) "编辑家人" else "添加家人"
        mActivityBinding.familyImgSelectFace.setOnClickListener {
            Album.image(this).singleChoice().camera(true)
                .onResult { mViewModel.updateImg(this, File(it[0].path)) }.start()
        }
        mActivityBinding.ivDelete.setOnClickListener { showFace("") }
        mActivityBinding.familyAddBtnSave.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The name is read at save time. The photo URL is already in mFamily through
                // showFace.
                mFamily.name = mActivityBinding.familyInfoTxtName.text.toString().trim()
                if (familyType == 0) mViewModel.updateFamily(mFamily) else mViewModel.addFamily(mFamily, mUserId)
            }
        })
    }

    override fun initData() {
        mViewModel.familyInfo.observe(this) {
            // A null result leaves the current form unchanged.
            if (it != null) {
                mFamily = it
                mActivityBinding.familyInfoTxtName.setText(it.name)
                showFace(it.picUri)
            }
        }
        mViewModel.saveState.observe(this) { if (it) finish() }
        // Starts with no photo, which also hides the delete button.
        showFace("")
        if (familyType == 0) mViewModel.getFamilyInfo(familyUserId)
    }

    private fun showFace(url: String) {
        mFamily.picUri = url
        mActivityBinding.ivDelete.visibility = if (url.isEmpty()) View.GONE else View.VISIBLE
        Glide.with(this).load(url).into(mActivityBinding.familyImgFace)
    }

    /**
     * Posted to the UI thread because it sets a LiveData value and touches views, and both must
     * happen on the main thread.
     */
    override fun uploadSuccess(cosFileBean: CosFileBean, url: String) = runOnUiThread {
        mViewModel.showLoadDialog.value = false
        showFace(url)
    }

    /**
     * A failed upload hides the loading dialog and keeps the previous photo.
     */
    override fun uploadFail(cosFileBean: CosFileBean, message: String) = runOnUiThread {
        mViewModel.showLoadDialog.value = false
        showToast("图片上传失败")
    }

    override fun deleteSuccess(cosFileBean: CosFileBean) {}

    override fun deleteFail(cosFileBean: CosFileBean, message: String) {}

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the upload manager no longer calls back into a destroyed activity.
        FileUploadManager.mCosManager?.removeCosResultCallback(this)
    }
}
