/*
 * Shows a screen of about-related rows, each of which opens another screen through ARouter path
 * navigation. The about and account rows open their routes with no extras. The user agreement and
 * privacy rows share one web-view route and differ only in the title and URL they pass. The back
 * control finishes this activity. initData does nothing here, so all behaviour is wired up in
 * initView.
 */
package com.miretix.robotmanager.ui.about

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.databinding.ActivityAboutListBinding

@Route(path = "/About/List")
class AboutListActivity : BaseActivity<ActivityAboutListBinding, AboutViewModel>() {

    override fun getViewModelClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

    override fun initData() {

    }

    override fun initView() {

        mActivityBinding.aboutConsAbout.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                ARouter.getInstance()
                    .build("/robotapp/about")  //需要跳转的路由地址
                    .navigation()
            }

        })

        mActivityBinding.back.setOnClickListener {
            finish()
        }

        // Opens the shared web-view route with the string extras Title ("User Agreement") and Url,
        // and adds FLAG_ACTIVITY_NEW_TASK to the launch intent.
        mActivityBinding.aboutConsUserAgreement.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                ARouter.getInstance()
                    .build("/App/Web/View")  //需要跳转的路由地址
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString("Title", "用户协议")
                    .withString("Url", "https://api.example/apk/privacypolicy/UserAgreement.html")
                    .navigation()
            }

        })

        // Opens the same web-view route and flag as the user agreement row; only the Title value
        // ("Privacy Agreement") and the policy URL differ.
        mActivityBinding.aboutConsPrivacy.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                ARouter.getInstance()
                    .build("/App/Web/View")  //需要跳转的路由地址
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .withString("Title", "隐私协议")
                    .withString("Url", "https://api.example/apk/privacypolicy/policy.html")
                    .navigation()
            }

        })

        // Opens the account route with no extras.
        mActivityBinding.aboutConsAccount.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View?) {
                ARouter.getInstance()
                    .build("/About/Account")
                    .navigation()
            }

        })
    }
}
