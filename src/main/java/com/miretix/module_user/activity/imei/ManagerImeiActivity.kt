/*
 * Binds or unbinds a wristband device for a user and manages up to three emergency phone numbers
 * stored on it. Each onResume asks the view model for the device info; the imeiInfo observer turns
 * the comma-separated helpPhone string into phonelist and then calls refresh to switch the screen
 * between bound and unbound states. phonelist is handed to ImeiPhoneAdapter, and the code calls
 * notifyDataSetChanged after every change to it. Deleting a contact sends a rebuilt three-slot
 * string through editImeiPhone, while adding or editing navigates to the AddImeiPhone route with
 * the current list. Successful bind, unbind or contact edit results close the screen.
 */
package com.miretix.module_user.activity.imei

import android.app.Dialog
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.dialog.CommonDialog
import com.miretix.module_user.R
import com.miretix.module_user.adapter.ImeiPhoneAdapter
import com.miretix.module_user.bean.imei_info
import com.miretix.module_user.databinding.ActivityBindimeiBinding
import com.elvishew.xlog.XLog

@Route(path = "/robotapp/ManagerImei")
class ManagerImeiActivity : BaseActivity<ActivityBindimeiBinding, ImeiViewModel>() {

    lateinit var imeiPhoneAdapter: ImeiPhoneAdapter
    var imeiinfo: imei_info? = null

    private var mDeleteDialogView : CommonDialog? = null
    var crowID = -1L
    var userID = -1L

    var phonelist = ArrayList<String>()
    /**
     * The device counts as bound only when its imei is non-blank; then the imei is shown as text,
     * the button switches to unbinding and adding contacts is enabled, otherwise the input field
     * is shown instead.
     */
    fun refresh(data: imei_info?){
        if (data?.imei?.trim()?.isNotEmpty() == true){
            mActivityBinding.tvImei.text = data?.imei
            mActivityBinding.loginBtn.text = "解绑手环"
            mActivityBinding.imeiLayout.visibility = View.VISIBLE
            mActivityBinding.etImei.visibility = View.GONE
            mActivityBinding.addImeiphone.isEnabled = true
        } else {
            mActivityBinding.loginBtn.text = "绑定手环"
            mActivityBinding.imeiLayout.visibility = View.GONE
            mActivityBinding.etImei.visibility = View.VISIBLE
            mActivityBinding.addImeiphone.isEnabled = false
        }
        mActivityBinding.tvTitle.text = "${data?.nickName}的手环管理"
    }
    override fun initData() {
        crowID = intent.getLongExtra("crowID",-1L)
        userID = intent.getLongExtra("userID",-1L)
        // A null result never overwrites the stored imeiinfo, and when helpPhone is null or empty
        // phonelist is left as it was.
        mViewModel.imeiInfo.observe(this){imeiinfo ->
            XLog.d("手环信息："+imeiinfo)
            if (imeiinfo != null){
                this.imeiinfo = imeiinfo
            }
            if (!imeiinfo?.helpPhone.isNullOrEmpty()){
                phonelist.clear()
                // Splits the stored info, which equals the new value here because helpPhone was
                // non-empty; for example "138,,"  gives ["138", "", ""], which the loop below
                // trims to ["138"].
                val strings = this.imeiinfo?.helpPhone?.split(",")
                strings?.let { this.phonelist.addAll(it) }
                // Runs from the end so that removeAt never shifts an index that has not been
                // checked yet.
                for (i in phonelist.size-1 downTo 0) {
                    if (phonelist[i].trim().isEmpty()){
                        phonelist.removeAt(i)
                    }
                }

                // Three numbers is the limit, so the add button is hidden once the list reaches
                // it.
                if (phonelist.size>=3){
                    mActivityBinding.addImeiphone.visibility = View.GONE
                } else {
                    mActivityBinding.addImeiphone.visibility = View.VISIBLE
                }
                imeiPhoneAdapter.notifyDataSetChanged()
            }
            refresh(imeiinfo)
        }

        // The edit action passes the whole list plus the number being edited, so the next screen
        // can replace that entry.
        imeiPhoneAdapter = ImeiPhoneAdapter(phonelist, onDeleteClick = {
            //删除联系人
            showDelDialog(it)
        }, onEditClick = {
            ARouter.getInstance().build("/robotapp/AddImeiPhone")
                .withStringArrayList("params", phonelist)
                .withString("type", "edit")
                .withString("editphone", it)
                .withString("imei", imeiinfo?.imei)
                .navigation()
        })
        mActivityBinding.recyclerView.adapter = imeiPhoneAdapter

    }

    private fun showDelDialog(phone:String) {
        // One dialog is created and reused; every call reconfigures it and replaces the listener,
        // so the captured phone is always the one just tapped.
        if (mDeleteDialogView == null){
            mDeleteDialogView = CommonDialog(this, true) { }
        }
        mDeleteDialogView?.setButton(true, true, "确认")
        mDeleteDialogView?.dismiss()
        mDeleteDialogView?.setTitle("删除联系人")
        mDeleteDialogView?.setContext("确认删除该联系人吗？")
        mDeleteDialogView?.setButtonColor(R.color.theme_red)
        mDeleteDialogView?.setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                // Removes the first entry equal to phone, so a list with fewer than three numbers
                // remains and the add button can be shown again.
                phonelist.remove(phone)
                mActivityBinding.addImeiphone.visibility = View.VISIBLE
                // The server string is padded to three comma-separated slots: remaining ["A", "B"]
                // gives "A,B,", ["A"] gives "A,,", and an empty list gives ",,". Any other size
                // sends nothing.
                when(phonelist.size){
                    0 ->{
                        addImeiPhone(imeiinfo?.imei.toString(),",,")
                    }
                    1 ->{
                        addImeiPhone(imeiinfo?.imei.toString(),phonelist[0]+",,")

                    }
                    2 ->{
                        addImeiPhone(imeiinfo?.imei.toString(),phonelist[0]+","+phonelist[1]+",")

                    }
                }
                imeiPhoneAdapter.notifyDataSetChanged()
                dialog.dismiss()
            }
            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        mDeleteDialogView?.show()
    }

    /**
     * Reloading on every resume picks up changes made on the AddImeiPhone screen after returning.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getImei(userID)
    }
    fun setListener(){
        mActivityBinding.back.setOnClickListener(object : OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                finish()
            }
        })
        mActivityBinding.loginBtn.setOnClickListener {
            // A non-blank stored imei means this button unbinds; otherwise it binds the typed
            // text, which is rejected when empty or containing any space.
            val length = imeiinfo?.imei?.trim()?.length ?: 0
            if (length > 0){
                unbindimei()
            }else {
                if (mActivityBinding.etImei.text.toString()=="" || mActivityBinding.etImei.text.toString().contains(" ")
                    || mActivityBinding.etImei.text.toString().isEmpty()){
                    showToast("手环账号输入有误")
                    return@setOnClickListener
                }
                bindimei(mActivityBinding.etImei.text.toString())
            }

        }
        mActivityBinding.addImeiphone.setOnClickListener {
            ARouter.getInstance().build("/robotapp/AddImeiPhone")
                .withStringArrayList("params", phonelist)
                .withString("type", "add")
                .withString("imei", imeiinfo?.imei)
                .navigation()
        }
        // Each of these observers reacts only to true, showing a message and finishing the screen.
        mViewModel.isBindSuccess.observe(this){
            if (it){
                showToast("绑定手环成功")
                finish()
            }
        }

        mViewModel.isEditImeiPhoneSuccess.observe(this){
            if (it){
                showToast("修改紧急联系人成功")
                finish()
            }
        }

        mViewModel.isUnBindSuccess.observe(this){
            if (it){
                showToast("解绑手环成功")
                finish()
            }
        }
    }

    fun bindimei(imei:String){
        mViewModel.bindImei(userID,imei)
    }

    fun unbindimei(){
        mViewModel.unbindImei(userID)
    }

    /**
     * The imei argument is the device identifier and phone is the complete three-slot contact
     * string built by showDelDialog.
     */
    fun addImeiPhone(imei:String,phone:String){
        mViewModel.editImeiPhone(imei,phone)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Listeners and the result observers are all registered here through setListener.
     */
    override fun initView() {
        setListener()
    }

    override fun getViewModelClass(): Class<ImeiViewModel> {
        return ImeiViewModel::class.java
    }
}
