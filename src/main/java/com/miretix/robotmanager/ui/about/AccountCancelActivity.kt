/*
 * Lets the signed-in user delete their account after an explicit confirmation. Checking the
 * agreement box enables the cancel button, which opens a TipsDialog. Its positive button sends the
 * saved user's id to AboutViewModel.accountCancel. When accountCancelState emits true, the screen
 * opens the "/About/Account/Result" route and closes itself.
 */
package com.miretix.robotmanager.ui.about

import android.app.Dialog
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.databinding.ActivityAccountCancelBinding
import com.miretix.robotmanager.dialog.TipsDialog
import com.miretix.robotmanager.utils.DataSaveUtils

@Route(path = "/About/Account")
class AccountCancelActivity : BaseActivity<ActivityAccountCancelBinding, AboutViewModel>() {

    /**
     * Read once when the activity is constructed, so later changes to the saved user are not seen
     * here; both the initData check and the confirm handler use this value.
     */
    private val mUser = DataSaveUtils.getUserInfo()?.user
    /**
     * Created in initView; the dialog listener and the cancel button both depend on it existing.
     */
    private lateinit var mTipsDialog: TipsDialog
    override fun initData() {
        if (mUser == null) {
            showToast("用户信息获取失败,请重试")
            finish()
        }
        // Only a true emission navigates away; a false value leaves the user on this screen.
        mViewModel.accountCancelState.observe(this) {
            if (it) {
                ARouter.getInstance().build("/About/Account/Result").navigation()
                finish()
            }
        }
    }

    override fun initView() {
        mActivityBinding.back.setOnClickListener {
            finish()
        }
        mTipsDialog = TipsDialog(this)
        // The cancel button's enabled state follows the agreement checkbox, so it can be tapped
        // only while the box is checked.
        mActivityBinding.accountSelectCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            mActivityBinding.accountBtnCancel.isEnabled = isChecked
        }
        // Tapping the consent view flips the checkbox, which fires the listener above and updates
        // the button.
        mActivityBinding.accountSelectConsCheck.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                mActivityBinding.accountSelectCheck.isChecked =
                    !mActivityBinding.accountSelectCheck.isChecked
            }

        })
        mTipsDialog.setOnDialogClickListener(object : TipsDialog.OnDialogClickListener {
            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }

            override fun onPositiveButtonClick(dialog: Dialog) {
                val logic = mUser?.id

                // The id must be non-null and positive: a null or 0 id shows the failure toast and
                // does not call the view model.
                if (logic != null && logic > 0) {
                    mViewModel.accountCancel(logic)
                } else {
                    showToast("用户信息获取失败,无法注销")
                }

                // Runs on both branches, so the dialog closes whether or not the request was sent.
                dialog.dismiss()

            }

        })
        mActivityBinding.accountBtnCancel.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // The title, text and buttons are applied after show() on every tap, so each
                // opening uses the same content.
                mTipsDialog.show()
                mTipsDialog.init("确定注销吗？","确定注销后，立即生效，该账号数据将被清空，且无法恢复",true,true)
                mTipsDialog.setButton(true,true,"确定注销","取消")

            }

        })



    }

    override fun getViewModelClass(): Class<AboutViewModel> {
        return AboutViewModel::class.java
    }
}
