/*
 * Launch screen that waits 2000 ms and then routes the user on. It goes to "/App/Main" when the
 * stored user info holds a user with an id, and otherwise to "/LibCommon/NeedLogin" with
 * FLAG_ACTIVITY_NEW_TASK. In both cases the activity finishes once navigation arrives.
 */
package com.miretix.robotmanager.ui

import android.content.Intent
import android.os.Handler

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.utils.StatusBarUtil
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.databinding.ActivityLauncherBinding
import com.miretix.robotmanager.utils.DataSaveUtils

class LauncherActivity : BaseActivity<ActivityLauncherBinding, BaseViewModel>() {

    /**
     * Read once, when the activity is constructed; a login saved later is not seen by this
     * instance.
     */
    private val mUserInfo : UserInfo? = DataSaveUtils.userInfo

    /**
     * Created on the thread that constructs the activity, so the delayed navigation runs on that
     * thread's looper.
     */
    private val handler: Handler = Handler()

    override fun getViewModelClass(): Class<BaseViewModel>? {
        return null
    }

    override fun initData() {

        StatusBarUtil.setTransparentForImageViewInFragment(this,null)

        handler.postDelayed({
            val test = mUserInfo?.user
            val test1 = mUserInfo?.user?.id

            // All three must be non-null to count as logged in; a stored object without a user or
            // user id goes to login.
            if (mUserInfo!=null&&test!=null&&test1!=null)
            {
                ARouter.getInstance().build("/App/Main")
                    .navigation(this, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            finish()
                        }
                    })
            }
            else
            {
                ARouter.getInstance().build("/LibCommon/NeedLogin")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(this, object : NavCallback() {
                        override fun onArrival(postcard: Postcard?) {
                            finish()
                        }
                    })
            }

        },2000)
    }

    override fun initView() {
        StatusBarUtil.setTransparentForImageViewInFragment(this,null)
    }

    override fun onDestroy() {
        // Removes the pending delayed navigation, so closing the screen within the 2 seconds stops
        // it from navigating or finishing later.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
