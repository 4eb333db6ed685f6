/*
 * Lets the user change their nickname: the text field is filled from the stored user info, and
 * Save sends the typed name with the stored user id to the view model. When the view model reports
 * success, the new name is written into the stored user info JSON. The save button stays disabled
 * from the moment a request starts until the view model hides its loading dialog.
 */
package com.miretix.robotmanager.ui.userinfo

import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.databinding.ActivityEditNickNameBinding
import com.miretix.robotmanager.utils.DataSaveUtils
import com.google.gson.Gson

@Route(path = "/Owner/EditNick")
class EditNickNameActivity : BaseActivity<ActivityEditNickNameBinding, EditNickNameViewModel>() {
    /**
     * Read once when the activity is created; its user id is what every save sends, and the field
     * is not refreshed after a successful save.
     */
    private var userInfo: UserInfo? = DataSaveUtils.getUserInfo()
    private val mJson = Gson()
    override fun getViewModelClass(): Class<EditNickNameViewModel> {
        return EditNickNameViewModel::class.java
    }

    override fun initData() {
        mViewModel!!.updateUserName.observe(this) {
            // Reloads the stored user info instead of reusing the field, sets the new nickname on
            // it and stores it back as JSON; the nickname step is skipped when no user is stored.
            val userInfoNew = DataSaveUtils.getUserInfo()
            userInfoNew?.user?.nickName = it
            DataSaveUtils.USER_INFO_JSON = mJson.toJson(userInfoNew)
            mViewModel!!.showMessage.postValue("修改成功")
        }
        // The loading dialog is hidden when a save request ends, whatever its result, so the
        // save button is enabled again then.
        mViewModel!!.showLoadDialog.observe(this) {
            if (!it) mActivityBinding!!.btSave.isEnabled = true
        }

    }

    override fun initView() {
        if(userInfo != null){
            mActivityBinding!!.etNick.setText(userInfo!!.user?.nickName)
        }
        setListener()
        mActivityBinding!!.back.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                finish()
            }
        })

    }

    fun setListener() {
        mActivityBinding!!.btSave.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                // Only a non-empty name is sent; whitespace-only text still passes this check.
                if (mActivityBinding!!.etNick.text.toString() != "" && mActivityBinding!!.etNick.text.toString().length != 0) {
                    // Without a stored user id no request is sent and no message is shown, and the
                    // button stays enabled.
                    userInfo?.user?.id?.let {
                        mActivityBinding!!.btSave.isEnabled = false
                        mViewModel!!.editchild(it,mActivityBinding!!.etNick.text.toString())
                    }
                } else {
                    showToast("请输入昵称")
                }
            }
        })
    }

}
