/*
 * Shows an about screen reached through the ARouter path /robotapp/about. The back control
 * finishes the activity, and the label shows "当前版本V" followed by the version name from Util. The
 * screen declares no view model class, so getViewModelClass returns null.
 */
package com.miretix.module_user.activity

import android.view.View

import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_user.databinding.UserActivityAboutusBinding
import com.miretix.module_user.utils.Util

@Route(path = "/robotapp/about")
class AboutActivity : BaseActivity<UserActivityAboutusBinding, ViewModel>() {

	override fun initView() {
		mActivityBinding.back.setOnClickListener(object: OnSingleClickListener() {
			override fun onSingleClick(view: View) {
				finish()
			}
		})
	}

	override fun initData() {
		mActivityBinding.versionName.text="当前版本V${Util.getVersionName(this)}"
	}

	override fun getViewModelClass(): Class<ViewModel>? {
		return null
	}
}
