/*
 * Lets the user create or edit a delivery/service address, or set a robot's service address, and
 * saves it through AddressViewModel. Route extras injected into the @Autowired fields choose the
 * mode: addressType picks add or edit, and addType picks the normal or robot layout. initData sets
 * the title and layout, and in add mode it starts from a blank Address. initView prefills the form
 * when editing and wires the buttons. The submit button checks the input, copies the form into the
 * shared address object and calls addAddress or editAddress. The screen closes once the matching
 * success LiveData emits true.
 */
package com.miretix.module_user.activity.address

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.dialog.CommonDialog
import com.miretix.module_user.R
import com.miretix.module_user.bean.Address
import com.miretix.module_user.databinding.UserActivityAddressAddV2Binding
import com.elvishew.xlog.XLog

@Route(path = "/robotapp/v2/AddressAdd")
class AddressAddV2Activity :
    BaseActivity<UserActivityAddressAddV2Binding, AddressViewModel>() {

    /**
     * Created the first time showDelDialog runs and reused after that, though its click listener
     * is set again each time the dialog is shown.
     */
    var mDefAddressDialogView: CommonDialog? = null
    /**
     * A value of 0 or below makes initData show an error toast and call finish.
     */
    @JvmField
    @Autowired(name = "userId")
    var userId: Long = -1
    /**
     * Holds ADDRESS_TYPE_ADD (1) or ADDRESS_TYPE_EDIT (2). Edit mode prefills the form from
     * address and saves through editAddress.
     */
    @JvmField
    @Autowired(name = "addressType")
    var addressType: Int = ADDRESS_TYPE_ADD
    /**
     * The number of addresses the caller already has. A value of 0 triggers the default-address
     * prompt when the default switch is off.
     */
    @JvmField
    @Autowired(name = "size")
    var size: Int = 0
    @JvmField
    @Autowired(name = "addType")
    var addType: Int = ADDRESS_ADD_TYPE_DEF
    /**
     * In add mode initData replaces whatever was passed with a blank Address, which the submit
     * handler then fills in.
     */
    @JvmField
    @Autowired(name = "address")
    var address: Address? = null
    @JvmField
    @Autowired(name = "crowID")
    var crowID: Long = -1
    /**
     * Stays -1 until the picker returns a community or refreshUI copies one in, and submit rejects
     * any negative value.
     */
    var mSelectCommunityId: Long = -1 // 选中的社区id
    /**
     * In the robot modes this is saved as ownerId instead of userId.
     */
    @JvmField
    @Autowired(name = "sn")
    var sn: String = ""


    override fun getViewModelClass(): Class<AddressViewModel> {
        return AddressViewModel::class.java
    }

    override fun initData() {
        if (userId <= 0) {
            showToast("发生错误,请重新登录后重试！")
            finish()
        }
        // Only the two robot modes hide layoutModi and show userTxtRobot. ROBOT_FIRST also shows
        // tvRobotAddAddress, whose click just closes the screen.
        when (addType) {
            ADDRESS_ADD_TYPE_DEF -> {
                if (addressType == ADDRESS_TYPE_ADD) {
                    mActivityBinding.tvTitle.text = "新建收货/服务地址"
                } else {
                    mActivityBinding.tvTitle.text = "编辑收货/服务地址"
                }
            }
            ADDRESS_ADD_TYPE_ROBOT -> {
                mActivityBinding.tvTitle.text = "机器人服务地址"
                mActivityBinding.layoutModi.visibility = View.GONE
                mActivityBinding.userTxtRobot.visibility = View.VISIBLE
                mActivityBinding.tvRobotAddAddress.visibility = View.GONE
            }
            ADDRESS_ADD_TYPE_ROBOT_FIRST -> {
                mActivityBinding.tvTitle.text = "机器人服务地址"
                mActivityBinding.layoutModi.visibility = View.GONE
                mActivityBinding.userTxtRobot.visibility = View.VISIBLE
                mActivityBinding.tvRobotAddAddress.visibility = View.VISIBLE
            }
        }
        if (addressType == ADDRESS_TYPE_ADD) {
            address = Address()
        }

        // True from an add request closes the screen. False leaves the form open so the user can
        // try again.
        mViewModel.isAddSuccess.observe(this, Observer { b ->
            if(b){
                finish()
            }
        })
    }

    override fun initView() {
        // 修改的时候刷新UI
        if (addressType == ADDRESS_TYPE_EDIT) {
            refreshUI()
        }

        mActivityBinding.itemPhoneSwitch.setOnCheckedChangeListener { _, p1 ->
            mActivityBinding.itemPhoneSwitch.isChecked = p1
        }
        mViewModel.isEditSuccess.observe(this, Observer { b ->
                if(b){
                    finish()
                }
            })

        mActivityBinding.back.setOnClickListener {
            finish()
        }

        // Opens the community picker with request code 100, and onActivityResult reads the choice
        // back.
        mActivityBinding.userTxtCommunity.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                ARouter.getInstance().build("/Owner/SelectCommunity")
                    .navigation(this@AddressAddV2Activity, 100);
            }
        })

        mActivityBinding.tvRobotAddAddress.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                finish()
            }
        })

        mActivityBinding.addAddress.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {

                // 校验数据
                if (mActivityBinding.editname.text.toString().isEmpty()) {
                    showToast("请输入姓名")
                    return
                }
                // Only the length is checked, so an entry of 10 or 12 characters is rejected.
                if (mActivityBinding.phone.text.toString().isEmpty()
                    || (mActivityBinding.phone.text.toString().length != 11)
                ) {
                    showToast("请输入正确号码")
                    return
                }
                if (mSelectCommunityId < 0) {
                    showToast("请选择地址")
                    return
                }
                if (mActivityBinding.address.text.toString().isEmpty()) {
                    showToast("请输入地址")
                    return
                }

                // The switch on maps to 1 (default address) and off maps to 2. refreshUI reads the
                // same encoding back by comparing with 1.
                val defAddr =
                    if (mActivityBinding.itemPhoneSwitch.isChecked) 1 else 2
                // 填写地址
                address?.addressType = 1
                address?.communityId = mSelectCommunityId
                address?.realName = mActivityBinding.editname.text.toString()
                address?.telphone = mActivityBinding.phone.text.toString()
                address?.crowdId = crowID
                address?.isDefAddr = defAddr
                address?.ownerId = userId.toString()
                address?.street = mActivityBinding.address.text.toString()
                // 添加机器人地址
                if (addType == ADDRESS_ADD_TYPE_ROBOT || addType == ADDRESS_ADD_TYPE_ROBOT_FIRST) {
                    // Robot addresses replace the type with 2 and the owner with sn. They always
                    // go through addAddress whatever addressType is, and they skip the
                    // default-address prompt.
                    address?.addressType = 2
                    address?.ownerId = sn
                    address?.let {
                        mViewModel.addAddress(it)
                    }
                    return
                }
                // With the switch off and no existing addresses the user would have no default, so
                // the prompt is shown instead of saving. For example, size 0 with the switch off
                // shows the prompt, while size 3 with the switch off saves the address as
                // non-default.
                if (defAddr == 2) {
                    // 未设为默认地址且还没有任何地址时，提示将此地址设为默认地址
                    if (size == 0) {
                        // 没有地址，提示
                        showDelDialog()
                        return
                    }
                }

                XLog.e("地址 " + address)
                // 新增地址
                if (addressType == ADDRESS_TYPE_ADD) {
                    address?.let {
                        mViewModel.addAddress(it)
                    }
                } else {
                    address?.let {
                        mViewModel.editAddress(it)
                    }
                }
            }
        })
    }

    /**
     * Copies the injected address into the form. If address is null, mSelectCommunityId ends at
     * -1, so submit asks for a community.
     */
    private fun refreshUI(){
        mActivityBinding.editname.setText(address?.realName)
        mActivityBinding.phone.setText(address?.telphone)
        mActivityBinding.userTxtCommunity.text = address?.communityName
        mSelectCommunityId = address?.communityId ?: -1
        mActivityBinding.address.setText(address?.street)
        mActivityBinding.itemPhoneSwitch.isChecked = address?.isDefAddr == 1

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results that carry data under request code 100 are used. The name extra becomes the
        // label and the id extra, default -1, becomes the selected community.
        if (data != null) {
            var name = ""
            if (requestCode == 100) {
                name = data.getStringExtra("name").toString()
                mActivityBinding.userTxtCommunity.text = name
                mSelectCommunityId = data.getLongExtra("id", -1)
            }
        }
    }

    /**
     * Confirming sets isDefAddr to 1 and saves through addAddress. Cancelling only dismisses the
     * dialog so the form can still be changed.
     */
    fun showDelDialog() {
        if (mDefAddressDialogView == null) {
            mDefAddressDialogView = CommonDialog(this, true) {}
        }
        mDefAddressDialogView?.setButton(true, true, "确认")
        mDefAddressDialogView?.setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                address?.isDefAddr = 1
                address?.let { mViewModel.addAddress(it) }
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        mDefAddressDialogView?.show()
        mDefAddressDialogView?.setTitle("提示")
        mDefAddressDialogView?.setContext("您暂时没有默认地址，将把此\n地址设置成默认地址。")
        mDefAddressDialogView?.setButtonColor(R.color.white)
    }

    /**
     * addressType and addType both use the values 1 and 2, so each must be compared only against
     * its own constants.
     */
    companion object {
        const val ADDRESS_TYPE_ADD = 1
        const val ADDRESS_TYPE_EDIT = 2
        const val ADDRESS_ADD_TYPE_DEF = 0
        const val ADDRESS_ADD_TYPE_ROBOT = 1
        const val ADDRESS_ADD_TYPE_ROBOT_FIRST = 2
    }


}
