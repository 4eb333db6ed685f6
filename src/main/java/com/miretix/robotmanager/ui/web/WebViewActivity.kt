package com.miretix.robotmanager.ui.web

import android.view.View

import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.robotmanager.databinding.ActivityWebViewBinding

/**
 * Shows the page of the "Url" extra in an X5 WebView under the "Title" extra; "showTitle" false
 * hides the title bar (H5 pages with their own title).
 */
@Route(path = "/App/Web/View")
class WebViewActivity : BaseActivity<ActivityWebViewBinding, ViewModel>() {

    override fun initView() {
        mActivityBinding.ownerTxtTitle.text = intent.getStringExtra("Title")
        if (!intent.getBooleanExtra("showTitle", true)) {
            mActivityBinding.titleConstraint.visibility = View.GONE
        }
        mActivityBinding.ownerImgBack.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        })
    }

    override fun initData() {
        intent.getStringExtra("Url")?.let { mActivityBinding.ownerWeb.loadUrl(RetrofitHelper.backendUrl(it)) }
    }

    override fun getViewModelClass(): Class<ViewModel>? {
        return null
    }
}
