/*
 * Shows the final screen after an account is cancelled. Its only action is on the acknowledge
 * button: DataSaveUtils.clear() wipes saved data, then the app navigates to the "/Owner/Login"
 * route. initData has nothing to load.
 */
package com.miretix.robotmanager.ui.about

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.databinding.ActivityCancelResultBinding
import com.miretix.robotmanager.utils.DataSaveUtils

@Route(path = "/About/Account/Result")
class CancelResultActivity : BaseActivity<ActivityCancelResultBinding,AboutViewModel>() {
    override fun getViewModelClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }

    override fun initData() {

    }

    override fun initView() {
        mActivityBinding.resultBtnKnow.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                // Clearing before navigating means the login screen starts with no stored user.
                DataSaveUtils.clear()
                // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK.
                // Together they remove every existing activity in the task, so login becomes the
                // root and Back cannot return to the account screens.
                ARouter.getInstance().build("/Owner/Login")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
                finish()
            }

        })
    }
}
