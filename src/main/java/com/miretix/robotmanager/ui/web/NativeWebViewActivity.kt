/*
 * Opens a web page inside the app. initView puts the "Title" extra in the title bar and wires the
 * back image to close the screen. initData turns the "Url" extra into a full address with
 * RetrofitHelper.backendUrl and loads it into the system WebView.
 */
package com.miretix.robotmanager.ui.web

import android.view.View

import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.robotmanager.databinding.ActivityNativeWebViewBinding

/**
 * Shows the page of the "Url" extra in the system WebView under the "Title" extra.
 */
@Route(path = "/App/Native/Web/View")
class NativeWebViewActivity : BaseActivity<ActivityNativeWebViewBinding, ViewModel>() {

    override fun initView() {
        mActivityBinding.ownerTxtTitle.text = intent.getStringExtra("Title")
        mActivityBinding.ownerImgBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        })
    }

    override fun initData() {
        // When there is no "Url" extra nothing is loaded, so the WebView stays blank while the
        // title still shows.
        intent.getStringExtra("Url")?.let { mActivityBinding.ownerWebView.loadUrl(RetrofitHelper.backendUrl(it)) }
    }

    override fun getViewModelClass(): Class<ViewModel>? {
        return null
    }
}
