/*
 * Shows a confirmation screen after an emergency contact is saved. It loads a QR code image from a
 * fixed URL at 120 by 120 pixels, skipping Glide's memory and disk caches. It shows the "not
 * follow" layout, hides the "follow" layout, and picks the hint text from the EDIT_STATE extra.
 * Click handlers either close the screen or save the same image through ImgUtils.
 */
package com.miretix.module_user.activity.contact

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_user.databinding.ActivityAddEccompleteBinding
import com.miretix.module_user.utils.ImgUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import java.util.concurrent.ExecutionException

@Route(path = "/robotapp/ContactAddComplete")
class ContactAddSuccessActivity  : BaseActivity<ActivityAddEccompleteBinding, ContactViewModel>() {

    companion object {
        const val QR_CODE_IMG_URL = "https://qr.example/apk/basicIcon/QRCode/gzh.jpg"
    }

    override fun getViewModelClass(): Class<ContactViewModel> {
        return ContactViewModel::class.java
    }

    override fun initView() {}

    override fun initData() {
        // Always fetch a fresh copy of the QR code image
        Glide.with(this).load(QR_CODE_IMG_URL)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(120, 120)
            .into(mActivityBinding.addEccImgCode)

        mActivityBinding.addEccNotFollowLinear.visibility=View.VISIBLE
        mActivityBinding.addEccFollowLinear.visibility=View.GONE
        // If EDIT_STATE is missing or holds any other value, neither branch runs and the hint
        // keeps the text from its layout.
        when(intent.getStringExtra("EDIT_STATE")){
            "EDIT_STATE_ADD"->{
                mActivityBinding.addEccTxtHint.text="紧急联系人添加成功"
            }
            "EDIT_STATE_UPDATE"->{
                mActivityBinding.addEccTxtHint.text="紧急联系人修改成功"
            }
        }
    }

    /**
     * Takes a View so it fits a click-handler signature; it only closes the screen.
     */
    fun onKnow(view: View){
        finish()
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun onDownImg(view: View){
        ImgUtils.saveImgToLocal(this, QR_CODE_IMG_URL)
    }
}
