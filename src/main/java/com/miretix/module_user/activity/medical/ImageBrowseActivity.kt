/*
 * Shows one medical picture full screen. The MedicalPictures object in the launching intent's
 * extras under PARMS_IMG_PATH is logged and its pictureUrl is loaded with Glide, and tapping the
 * image goes back.
 */
package com.miretix.module_user.activity.medical

import androidx.lifecycle.ViewModel
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_user.bean.MedicalPictures
import com.miretix.module_user.databinding.UserActivityImageBrowseBinding
import com.bumptech.glide.Glide
import com.elvishew.xlog.XLog

class ImageBrowseActivity : BaseActivity<UserActivityImageBrowseBinding, ViewModel>() {

    companion object {
        const val PARMS_IMG_PATH = "IMG"

        const val SHARE_ELEMENT = "shareElement"
    }


    override fun initData() {
        // The cast is non-nullable, so a missing extra or one of another type throws here.
        val pictures: MedicalPictures = intent.extras?.get(PARMS_IMG_PATH) as MedicalPictures
        XLog.i("医疗档案图片上传 $pictures")
        Glide.with(this).load(pictures.pictureUrl).into(mActivityBinding.imageBrowse)
    }

    override fun initView() {
        mActivityBinding.imageBrowse.setOnClickListener {
            onBackPressed()
        }
    }

    override fun getViewModelClass(): Class<ViewModel>? {
        return null
    }
}
