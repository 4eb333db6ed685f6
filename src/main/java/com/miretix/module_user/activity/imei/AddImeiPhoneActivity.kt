/*
 * Lets the user add a phone number to, or replace one in, the list stored for the given imei, then
 * sends the whole list to the view model. Intent extras supply the mode, the imei, the existing
 * numbers and, when editing, the number being replaced. The button handler merges the typed number
 * into that list and packs it into one string. The activity closes once the view model's success
 * LiveData reports true.
 */
package com.miretix.module_user.activity.imei

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.utils.StatusBarUtil
import com.miretix.module_user.databinding.ActivityAddimeiphoneBinding

@Route(path = "/robotapp/AddImeiPhone")
class AddImeiPhoneActivity : BaseActivity<ActivityAddimeiphoneBinding,ImeiViewModel>() {
    companion object{
        const val type = "type"
        const val editphone = "editphone"
        const val data = "params"
    }
    var phonelist : MutableList<String> = mutableListOf<String>()
    var istype : String = ""
    var edit_phone_num : String = ""
    var imei : String = ""


    override fun initData() {
      initParms()
    }

    fun initParms(){
        StatusBarUtil.setTranslucentForImageView(this,0,mActivityBinding.toolbar)
        // If the extra is missing, toString() turns it into the text "null", which the button
        // handler treats as edit mode because it only checks for "add".
        istype = intent.getStringExtra(type).toString()
        imei = intent.getStringExtra("imei").toString()
        val data1 = intent.getStringArrayListExtra(data)
        if (data1 != null) {
            phonelist.addAll(data1)
        }
        // The same rule applies: with no extra this holds "null", so no list entry matches it
        // unless the list contains that text.
        edit_phone_num = (intent.getStringExtra(editphone) as String?).toString()
        if (istype == "edit") {
            mActivityBinding.etPhone.setText(edit_phone_num)
        }
    }

    fun setListener() {
        mActivityBinding.back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        })
        // Phones are sent as three comma-separated slots, empty slots left blank
        mActivityBinding.btAddchild.setOnClickListener {
            // Only the length is checked, so any eleven characters pass, not only digits.
            if (mActivityBinding.etPhone.text.toString().length != 11) {
                showToast("手机号码输入有误")
            } else {
                if (istype!="add") {
                    // Only the first entry equal to the original number is replaced; if none
                    // matches, the list is sent unchanged and the typed number is dropped.
                    for (i in phonelist.indices) {
                        if (phonelist[i]==edit_phone_num) {
                            phonelist[i] = mActivityBinding.etPhone.text.toString()
                            break
                        }
                    }
                    // Sizes above three match no branch, so nothing is sent. For example, the list
                    // ["a","b"] gives "a,b,".
                    when(phonelist.size){
                        0->{
                            addImeiPhone(imei,",,")
                        }
                        1->{
                            addImeiPhone(imei,phonelist[0]+",,")
                        }
                        2->{
                            addImeiPhone(imei,phonelist[0]+","+phonelist[1]+",")
                        }
                        3->{
                            addImeiPhone(imei,phonelist[0]+","+phonelist[1]+","+phonelist[2])
                        }
                    }
                }else{
                    // The new number takes the next free slot; with three or more stored numbers
                    // no branch matches and nothing is sent. For example, the list ["a"] with
                    // typed "b" gives "a,b,".
                    when(phonelist.size){
                        0->{
                            addImeiPhone(imei,mActivityBinding.etPhone.text.toString()+",,")
                        }
                        1->{
                            addImeiPhone(imei,phonelist[0]+","+mActivityBinding.etPhone.text+",")
                        }
                        2->{
                            addImeiPhone(imei,phonelist[0]+","+phonelist[1]+","+mActivityBinding.etPhone.text)
                        }
                    }
                }

            }
        }
    }

    override fun initView() {
        setListener()
        mViewModel.isEditImeiPhoneSuccess.observe(this) {
            // A false value is ignored, leaving the screen open.
            if (it) {
                showToast("修改紧急联系人成功")
                finish()
            }
        }
    }

    fun addImeiPhone(imei:String,phone :String){
        mViewModel.editImeiPhone(imei,phone)
    }

    override fun getViewModelClass(): Class<ImeiViewModel>? {
        return ImeiViewModel::class.java
    }


}
