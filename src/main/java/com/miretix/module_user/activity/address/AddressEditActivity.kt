/*
 * Edits one saved address. initData copies the address fields from the launching Intent into
 * fields and the form, and closes the screen once the view model's isEditSuccess emits true.
 * initView wires the clicks: the sex and default toggles update their fields, the position icon
 * and the area field open a map picker whose result comes back through onActivityResult, and save
 * validates the form before confirming or calling edit. The delete and un-default confirmations
 * share one lazily created CommonDialog, and each call sets its buttons, listener and texts again.
 * isdef_init keeps the default flag as received, so the flows can tell whether the address was the
 * default before editing.
 */
package com.miretix.module_user.activity.address

import android.app.Dialog
import android.content.Intent
import android.util.Log
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.dialog.CommonDialog
import com.miretix.module_user.R
import com.miretix.module_user.databinding.ActivityEditaddressBinding
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionResult

/**
 * 描述：编辑地址
 */
class AddressEditActivity : BaseActivity<ActivityEditaddressBinding, AddressViewModel>() {

    companion object {
        /**
         * Serves both as the request code for the map picker navigation and as the result code
         * that onActivityResult accepts, so a picker result with any other result code is ignored.
         */
        const val RESULT_CODE = 2
    }

    var crowID = -1L
    var name = ""
    var phone1 = ""
    var area = ""
    var street = ""
    /**
     * 1 means default and 2 means not; isdef follows the switch, while isdef_init keeps the value
     * read from the Intent.
     */
    var isdef = 0
    var isdef_init = 0
    var id: kotlin.Long = 0

    var sex = 0

    override fun initData() {
        crowID = intent.getLongExtra("crowID", -1L)
        // The id passed to delect, or -1 when the Intent carries no "id".
        id = intent.getLongExtra("id", -1)
        name = intent.getStringExtra("name") ?: ""
        phone1 = intent.getStringExtra("phone") ?: ""
        area = intent.getStringExtra("area") ?: ""
        street = intent.getStringExtra("street") ?: ""
        // A missing "isdef" reads as 2, so the switch starts unchecked and the un-default
        // confirmation can never appear.
        isdef = intent.getIntExtra("isdef", 2)
        isdef_init = intent.getIntExtra("isdef", 2)
        // A missing "sex" reads as 2, which checks the woman box.
        sex = intent.getIntExtra("sex", 2)

        mActivityBinding.editname.setText(name)
        mActivityBinding.phone.setText(phone1)
        mActivityBinding.address1.setText(area)
        mActivityBinding.address.setText(street)
        mActivityBinding.itemPhoneSwitch.isChecked = isdef == 1
        mActivityBinding.manCheckbox.isChecked = sex == 1
        mActivityBinding.womanCheckbox.isChecked = sex == 2

        // The observer is bound to this activity's lifecycle, and a false emission leaves the
        // screen open.
        mViewModel.isEditSuccess.observe(this) {
            if (it) {
                finish()
            }
        }
    }

    override fun initView() {
        mActivityBinding.back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        })

        mActivityBinding.ivPosition.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The position icon and the area field open the same route with RESULT_CODE, so
                // both deliver their pick to onActivityResult.
                ARouter.getInstance().build("/robotapp/MapChoose")
                    .navigation(this@AddressEditActivity, RESULT_CODE)
            }
        })

        // Setting both boxes keeps them mutually exclusive instead of letting each checkbox toggle
        // on its own.
        mActivityBinding.manLayout.setOnClickListener {
            mActivityBinding.manCheckbox.isChecked = true
            mActivityBinding.womanCheckbox.isChecked = false
            sex = 1
        }

        mActivityBinding.womanLayout.setOnClickListener {
            mActivityBinding.manCheckbox.isChecked = false
            mActivityBinding.womanCheckbox.isChecked = true
            sex = 2
        }

        mActivityBinding.isdefLayout.setOnClickListener {
            // Flips the switch, then maps checked to 1 and unchecked to 2; for example, starting
            // from unchecked with isdef 2, one tap gives checked and isdef 1.
            mActivityBinding.itemPhoneSwitch.isChecked = mActivityBinding.itemPhoneSwitch.isChecked.not()
            isdef = if (mActivityBinding.itemPhoneSwitch.isChecked) {
                1
            } else {
                2
            }
        }

        mActivityBinding.delAddress.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                // The choice rests on isdef_init, not on the switch, so an address that arrived as
                // default gets the warning even if the switch was turned off first.
                if (isdef_init == 1) {//删除默认地址
                    showDelDialog()

                } else {//删除非默认地址
                    deleteDialog()
                }

            }
        })

        mActivityBinding.address1.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                ARouter.getInstance().build("/robotapp/MapChoose")
                    .navigation(this@AddressEditActivity, RESULT_CODE)
            }
        })

        mActivityBinding.addAddress.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                if (mActivityBinding.editname.text.toString().isEmpty()) {
                    showToast("请输入姓名")
                    return
                }
                // Only the length is checked: any 11 characters pass, while 10 or 12 digits fail.
                if (mActivityBinding.phone.text.toString().isEmpty()
                    || mActivityBinding.phone.text.toString().length != 11
                ) {
                    showToast("请输入正确号码")
                    return
                }
                if (mActivityBinding.address1.text.toString().isEmpty()) {
                    showToast("请选择地址")
                    return
                }
                if (mActivityBinding.address.text.toString().isEmpty()) {
                    showToast("请输入地址")
                    return
                }

                // Recomputed from the switch at save time so that isdef matches what is shown.
                isdef = if (mActivityBinding.itemPhoneSwitch.isChecked) {
                    1
                } else {
                    2
                }
                // Only turning a default address into a non-default one asks for confirmation;
                // making a non-default address default saves at once.
                if (isdef_init == 1 && isdef == 2) {//取消默认地址
                    showEditDialog()
                } else {//正常编辑
                    edit()
                }
            }

        })
    }

    /**
     * Shared by the three dialog methods and kept after first use, so each method must reset the
     * listener and texts, or it would show the previous flow's.
     */
    var mDeleteDialogView: CommonDialog? = null

    fun showDelDialog() {
        if (mDeleteDialogView == null) {
            mDeleteDialogView = CommonDialog(this, true) {
            }
        }

        mDeleteDialogView?.setButton(true, false, "确认")
        mDeleteDialogView?.setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                // The positive button does not dismiss the dialog here.
                mViewModel.delect(id)
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        mDeleteDialogView?.show()
        // The title and message are set after show() on the same instance.
        mDeleteDialogView?.setTitle("删除")
        mDeleteDialogView?.setContext("删除默认地址后，会将地址列表\n中的第一个变为默认地址。")
        mDeleteDialogView?.setButtonColor(R.color.theme_green)
    }

    fun showEditDialog() {
        if (mDeleteDialogView == null) {
            mDeleteDialogView = CommonDialog(this, true) {
            }
        }

        mDeleteDialogView?.setButton(true, false, "确认")
        mDeleteDialogView?.setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                // Confirming runs the same edit() that save calls directly.
                edit()
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        mDeleteDialogView?.show()
        mDeleteDialogView?.setTitle("保存")
        mDeleteDialogView?.setContext("取消默认地址后，会将最新添加\n的地址变为默认地址。")
        mDeleteDialogView?.setButtonColor(R.color.theme_green)
    }

    fun deleteDialog() {
        if (mDeleteDialogView == null) {
            mDeleteDialogView = CommonDialog(this, true) {
            }
        }

        mDeleteDialogView?.setButton(true, false, "确认")
        mDeleteDialogView?.setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                mViewModel.delect(id)
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        mDeleteDialogView?.show()
        mDeleteDialogView?.setTitle("删除")
        mDeleteDialogView?.setContext("确定删除此地址吗?")
        mDeleteDialogView?.setButtonColor(R.color.theme_green)
    }

    fun edit() {
    }

    var poiInfo: PoiInfo? = null
    var suggestionInfo: SuggestionResult.SuggestionInfo? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A type of 1, which is also the default when the extra is absent, carries a PoiInfo; any
        // other type carries a SuggestionInfo.
        if (resultCode == RESULT_CODE && data != null) {
            if (data.getIntExtra("type", 1) == 1) {
                poiInfo = data.getParcelableExtra("data")
                Log.e("poi", poiInfo.toString())
                // The address text and the place name are joined with no separator.
                mActivityBinding.address1.text = poiInfo?.address + poiInfo?.name
            } else {
                suggestionInfo = data.getParcelableExtra("data")
                Log.e("suggestionInfo", suggestionInfo.toString())
                // When the suggestion has a null or empty address, city, district and key are
                // joined with no separator instead.
                if (suggestionInfo?.address == null || suggestionInfo?.address!!.isEmpty()) {
                    mActivityBinding.address1.text = suggestionInfo?.city + suggestionInfo?.district + suggestionInfo?.key
                } else {
                    mActivityBinding.address1.text = suggestionInfo?.address
                }
            }
        }
    }

    /**
     * Names AddressViewModel as the view-model class for this screen.
     */
    override fun getViewModelClass(): Class<AddressViewModel> = AddressViewModel::class.java
}
