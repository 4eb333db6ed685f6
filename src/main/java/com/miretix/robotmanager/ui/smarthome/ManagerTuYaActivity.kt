/*
 * Lets the logged-in user bind or unbind a smart-home account for their crowd. Each request to the
 * view model needs the crowdId from saved user info. The screen observes tuyaInfo to switch
 * between a phone input and a bound-account display, and it records the result in isbind. The
 * login button reads isbind to choose between the unbind dialog and binding. A successful bind or
 * unbind closes the screen.
 */
package com.miretix.robotmanager.ui.smarthome

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Dialog
import android.view.View
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.dialog.CommonDialog
import com.miretix.robotmanager.databinding.ActivityBindtuyaBinding
import com.miretix.robotmanager.utils.DataSaveUtils

@Route(path = "/App/ManagerTuYa")
class ManagerTuYaActivity : BaseActivity<ActivityBindtuyaBinding,ManageTuyaViewModel>() {
    override fun initData() {
        getwwinfo()
    }

    fun setListener() {
        mActivityBinding.back.setOnClickListener {
            finish()
        }
        mActivityBinding.loginBtn.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(view: View?) {
                // isbind holds the result of the last tuyaInfo emission. It starts false, so a tap
                // before any info arrives takes the bind path.
                if(isbind){
                    showDialog()
                }else{
                    // Input that is empty or contains any space, even a leading or trailing one,
                    // is rejected. Nothing is trimmed.
                    if(mActivityBinding.etPhone.text.toString().equals("")||mActivityBinding.etPhone.text.toString().contains(" ")||mActivityBinding.etPhone.text.toString().length==0){
                        showToast("智能家居账号不能为空")
                        return
                    }
                    bindww(mActivityBinding.etPhone.text.toString(),"123456")
                }

            }

        })
    }
    var mDialogView: CommonDialog ?= null
    fun showDialog(){
        // The dialog is built once and reused. Its button and listener are set again each time it
        // is shown.
        if(mDialogView==null) {
            mDialogView = CommonDialog(this, true) {

            }
        }
        mDialogView?.setButton(true, positiveText = "确认")
       mDialogView?.setOnDialogClickListener(object : CommonDialog.OnDialogClickListener{
            override fun onPositiveButtonClick(dialog: Dialog) {
                // The dialog is not dismissed here. The screen closes only when isUnBindSuccess
                // emits true.
                unbindww()
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }

        })
        mDialogView?.show()
        mDialogView?.setTitle("解绑智能家居账号")
        mDialogView?.setContext("解绑后您之前情景模式下的设置都会清空 请确定是否解绑")
    }
    fun bindww(user:String,pwd:String){
        // If there is no user info or no crowdUser, the let block is skipped and no request is
        // sent, with no message to the user.
        val crowdUser = DataSaveUtils.getUserInfo()?.crowdUser
        crowdUser?.let {
            mViewModel.bindTuya(user,pwd, it.crowdId)
        }


    }
    fun unbindww(){
        val crowdUser = DataSaveUtils.getUserInfo()?.crowdUser
        crowdUser?.let {
            mViewModel.unBindTuya(it.crowdId)
        }
    }
    fun getwwinfo(){
        val crowdUser = DataSaveUtils.getUserInfo()?.crowdUser
        crowdUser?.let {
            mViewModel.getTuyaInfo(it.crowdId)
        }
    }
    var isbind = false
    override fun onDestroy() {
        // Dismissing before dropping the reference keeps the dialog's window from staying attached
        // to the destroyed activity.
        mDialogView?.dismiss()
        mDialogView = null
        super.onDestroy()
    }

    override fun getViewModelClass(): Class<ManageTuyaViewModel>{
        return ManageTuyaViewModel::class.java
    }

    override fun initView() {
        // A null info means no account is bound, so the input field is shown again.
        mViewModel.tuyaInfo.observe(this) { info ->
            if (info != null) {
                mActivityBinding.etPhone.visibility = View.GONE
                mActivityBinding.wwLayout.visibility = View.VISIBLE
                mActivityBinding.tvWw.text = info.username
                mActivityBinding.loginBtn.text = "解绑智能家居账号"
                isbind = true
            } else {
                isbind = false
                mActivityBinding.etPhone.visibility = View.VISIBLE
                mActivityBinding.wwLayout.visibility = View.GONE
                mActivityBinding.loginBtn.text = "绑定账号"
            }
        }
        // False emissions are ignored, so the screen stays open after a failed unbind.
        mViewModel.isUnBindSuccess.observe(this) {
            if(it){
                showToast("解绑智能家居账号成功")
                finish()
            }
        }
        mViewModel.isBindSuccess.observe(this){
            if(it){
                showToast("绑定智能家居账号成功")
                finish()
            }
        }
        setListener()
    }
}
