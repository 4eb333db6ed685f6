/*
 * Activity registered with ARouter that inflates ActivityNeedLoginBinding without a view model;
 * initView and initData are empty, so the screen is just its layout.
 */
package com.miretix.libcommon.activity

import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.databinding.ActivityNeedLoginBinding

/**
 * 未登录页面
 */
@Route(path = "/LibCommon/NeedLogin")
class NeedLoginActivity : BaseActivity<ActivityNeedLoginBinding, ViewModel>() {

    override fun getViewModelClass(): Class<ViewModel>? = null

    override fun initView() {

    }

    override fun initData() {

    }
}
