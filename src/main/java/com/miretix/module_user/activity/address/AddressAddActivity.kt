/*
 * Collects a new address through a form with a name, an 11-digit phone number, a location picked
 * on a map, a typed detailed address, a gender and a default switch. Both location views open the
 * "/robotapp/MapChoose" route for a result. onActivityResult then fills address1 from a PoiInfo or
 * a SuggestionInfo, chosen by the "type" extra. initData reads crowID and the list size from the
 * launching intent, and the screen closes once the view model reports isAddSuccess as true.
 */
package com.miretix.module_user.activity.address

import android.content.Intent
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.dialog.CommonDialog
import com.miretix.module_user.R
import com.miretix.module_user.databinding.ActivityAddaddressBinding
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.sug.SuggestionResult
import android.app.Dialog

@Deprecated("启用v2，当前已废弃")
class AddressAddActivity : BaseActivity<ActivityAddaddressBinding, AddressViewModel>() {

    /**
     * Holds the last suggestion returned by the map chooser. A later POI result does not clear it.
     */
    var suggestionInfo: SuggestionResult.SuggestionInfo? = null
    /**
     * Holds the last POI returned by the map chooser. A later suggestion result does not clear it.
     */
    var poiInfo: PoiInfo? = null
    /**
     * Read from the "crowID" extra, and stays -1 when the extra is absent.
     */
    var crowID :Long = -1
    /**
     * The "size" extra, which is 0 when absent. With the default switch off, a value of 0 makes
     * the add button show the default-address dialog.
     */
    var listsize = 0
    /**
     * Built on first use in showDelDialog and reused on later calls.
     */
    var mDefAddressDialogView: CommonDialog? = null

    override fun getViewModelClass(): Class<AddressViewModel> = AddressViewModel::class.java

    override fun initData() {
        crowID = intent.getLongExtra("crowID",-1)
        listsize = intent.getIntExtra("size",0)
        // Only a true value closes the screen. A false value leaves the form open for another
        // attempt.
        mViewModel.isAddSuccess.observe(this){
            if(it){
                finish()
            }
        }
    }

    override fun initView() {
        mActivityBinding.back.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                finish()
            }
        })
        mActivityBinding.ivPosition.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                // Passes RESULT_CODE (2) as the request code. onActivityResult instead checks that
                // the chooser's result code equals the same constant.
                ARouter.getInstance().build("/robotapp/MapChoose").navigation(this@AddressAddActivity, RESULT_CODE)
            }
        })
        // These four listeners check the chosen gender and clear the other one, so clicking a
        // checked box re-checks it instead of leaving both unchecked.
        mActivityBinding.manLayout.setOnClickListener {
            mActivityBinding.manCheckbox.isChecked = true
            mActivityBinding.womanCheckbox.isChecked = false
        }
        mActivityBinding.manCheckbox.setOnClickListener {
            mActivityBinding.manCheckbox.isChecked = true
            mActivityBinding.womanCheckbox.isChecked = false
        }
        mActivityBinding.womanLayout.setOnClickListener {
            mActivityBinding.manCheckbox.isChecked = false
            mActivityBinding.womanCheckbox.isChecked = true
        }
        mActivityBinding.womanCheckbox.setOnClickListener {
            mActivityBinding.manCheckbox.isChecked = false
            mActivityBinding.womanCheckbox.isChecked = true
        }

        mActivityBinding.itemPhoneSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            mActivityBinding.itemPhoneSwitch.isChecked = isChecked
        }
        mActivityBinding.address1.setOnClickListener(object :OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                ARouter.getInstance().build("/robotapp/MapChoose").navigation(this@AddressAddActivity, RESULT_CODE)
            }
        })

        mActivityBinding.addAddress.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(v: View) {
                // The checks run in this order: name, phone length, picked address, then detailed
                // address. The first empty or invalid field shows a toast and stops the click.
                if (mActivityBinding.editname.text.toString().count() == 0) {
                    showToast("请输入姓名")
                    return
                }
                val phoneStr = mActivityBinding.phone.text.toString()
                // Only the length is checked. For example, a 10-character entry such as
                // "1380013800" fails and shows "请输入正确号码".
                if (phoneStr.count() == 11){
                    if(mActivityBinding.address1.text.toString().count() == 0 ){
                        showToast("请选择地址")
                        return
                    }
                    if(mActivityBinding.address.text.toString().count() == 0 ){
                        showToast("请输入地址")
                        return
                    }
                    // Gives 2 when the woman box is checked and 1 otherwise, which includes the
                    // case where neither box is checked.
                    val sex = if(mActivityBinding.womanCheckbox.isChecked){
                        2
                    }else{
                        1
                    }

                    // Without a default address yet, ask before making this one the default
                    if (!mActivityBinding.itemPhoneSwitch.isChecked && listsize == 0){
                        showDelDialog(sex)
                    }
                }else{
                    showToast("请输入正确号码")
                    return
                }
            }
        })

    }

    private fun showDelDialog(sex:Int) {
        // The dialog is created only once, but the button setup and click listener are applied
        // again on every call.
        if (mDefAddressDialogView == null) {
            mDefAddressDialogView = CommonDialog(this@AddressAddActivity, true) { }
        }
        mDefAddressDialogView?.setButton(true, false, "确认")
        mDefAddressDialogView?.setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        // The title and message are set after show(), on the instance that is already showing.
        mDefAddressDialogView?.show()
        mDefAddressDialogView?.setTitle("提示")
        mDefAddressDialogView?.setContext("您暂时没有默认地址，将把此\n地址设置成默认地址。")

        mDefAddressDialogView?.setButtonColor(R.color.white)
    }

    companion object {
        /**
         * Serves both as the request code sent to the map chooser and as the result code expected
         * back from it.
         */
        const val RESULT_CODE = 2
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(resultCode==RESULT_CODE){
            if(data == null){
                return
            }
            // A missing "type" extra defaults to 1, which takes the PoiInfo branch.
            val getType = data.getIntExtra("type", 1)
            val type=if (getType == 1) true else false
            if(type){
                poiInfo = data.getParcelableExtra("data")
                Log.e("poi",poiInfo.toString())
                // The picked POI is shown as its address followed directly by its name, with no
                // separator.
                mActivityBinding.address1.text = poiInfo?.address+poiInfo?.name
            }else{
                suggestionInfo = data.getParcelableExtra("data")
                Log.e("suggestionInfo",suggestionInfo.toString())
                // Uses the suggestion's address when it is non-empty. Otherwise it joins city,
                // district and key, so a blank address still shows a location.
                if(suggestionInfo?.address != null && suggestionInfo?.address!!.isNotEmpty()){
                    mActivityBinding.address1.text = suggestionInfo?.address
                }else{
                    mActivityBinding.address1.text = suggestionInfo?.city+suggestionInfo?.district+suggestionInfo?.key
                }
            }
        }

    }
}
