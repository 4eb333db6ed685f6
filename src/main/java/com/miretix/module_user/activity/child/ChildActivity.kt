/*
 * Lists the members of the record whose id arrives as the "crodID" intent extra, and lets the user
 * add or delete members through full-screen popups. Each popup is stored in popupWindow, and each
 * dims the screen through SystemUtils when shown and undims it when dismissed. User actions reach
 * ChildViewModel with crodID. The activity observes childList to refill the list that the adapter
 * shares, and observes isAddSuccess and isDelSuccess to close the current popup and reload. The
 * add entry point is shown only when the "isManage" extra is 1.
 */
package com.miretix.module_user.activity.child

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_user.R
import com.miretix.module_user.adapter.ChildAdapter
import com.miretix.module_user.bean.child
import com.miretix.module_user.databinding.ActivityChildmanagerBinding
import com.miretix.module_user.utils.SystemUtils

@Route(path = "/robotapp/ManagerChild")
class ChildActivity : BaseActivity<ActivityChildmanagerBinding,ChildViewModel>() {
    /**
     * Holds whichever add or delete popup was built most recently. The success observers in
     * initView dismiss this one.
     */
    var popupWindow: PopupWindow? = null
    var adapter : ChildAdapter? = null
    /**
     * The same list instance is handed to ChildAdapter, so it is refilled in place rather than
     * replaced, keeping the adapter in sync.
     */
    var lists = ArrayList<child>()
    /**
     * Read from the "isManage" intent extra. It defaults to -1 when the extra is absent, and only
     * 1 enables the add button.
     */
    var isManage = -1
    var crodID = -1L
    override fun initData() {
        isManage = intent.getIntExtra("isManage",-1)
        crodID = intent.getLongExtra("crodID",-1)
        // The row callback dims the screen first, so dismissing the popup undims it through its
        // dismiss listener. It passes the row's userId, which may be null, on to delChild.
        adapter = ChildAdapter(lists,
            { data: child, position: Int ->
                SystemUtils.setBackGray(this,true)
                delDevice(this,data.userId,position)?.showAtLocation(mActivityBinding.recycler,
                    Gravity.CENTER, 0, 0);
            })
        mActivityBinding.recycler.adapter = adapter
        if (isManage == 1){
            mActivityBinding.addDevice.visibility = View.VISIBLE
            mActivityBinding.tvTitle.text = "成员管理"
        }else{
            mActivityBinding.addDevice.visibility = View.GONE
            mActivityBinding.tvTitle.text = "成员查看"
        }

    }
    fun setListener(){
        mActivityBinding.back.setOnClickListener{finish()}
        mActivityBinding.addDevice.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                SystemUtils.setBackGray(this@ChildActivity,true)
                addDevice(this@ChildActivity)?.showAtLocation(view,
                    Gravity.CENTER, 0, 0);
            }
        })
    }
    /**
     * Builds a new focusable, full-screen popup on every call and replaces popupWindow with it.
     */
    fun addDevice(context: Activity):PopupWindow? {
        popupWindow = PopupWindow(context)
        popupWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        val popupLayout = LayoutInflater.from(context).inflate(R.layout.dialog_addchild,null,false)
        val button = popupLayout.findViewById<Button>(R.id.bt_add)
        val etName = popupLayout.findViewById<View>(R.id.et_name)
        val etRemark = popupLayout.findViewById<View>(R.id.et_remark)
        val buttonCancel = popupLayout.findViewById<Button>(R.id.bt_cancel)
        popupWindow?.isOutsideTouchable = false
        popupWindow?.isFocusable = true
        popupWindow?.isTouchable = true
        // INPUT_METHOD_NEEDED lets the soft keyboard open for the two text fields inside the
        // popup.
        popupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        popupWindow?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        popupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener{
            override fun onDismiss() {
                SystemUtils.setBackGray(context,false)
            }

        })
        buttonCancel.setOnClickListener {
            popupWindow?.dismiss()
        }
        button.setOnClickListener{
            // The account must be exactly 11 characters long: 10 or 12 characters show the error
            // toast and keep the popup open. Only then is the remark checked for being non-empty.
            if((etName as EditText).text.toString().length !=11){
                showToast("成员账号填写错误")
                return@setOnClickListener
            }
            if((etRemark as EditText).text.toString().length==0){
                showToast("备注不能为空")
                return@setOnClickListener
            }
            addChild((etName as EditText).text.toString(),(etRemark as EditText).text.toString())
            // Dismissed right away, so the later isAddSuccess observer's dismiss acts on a popup
            // that is already closed.
            popupWindow?.dismiss()
        }
        popupWindow?.contentView = popupLayout
        return popupWindow
    }
    fun delDevice(context: Activity, id : Long?, position: Int):PopupWindow? {
        popupWindow = PopupWindow(context)
        popupWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow?.height = ViewGroup.LayoutParams.MATCH_PARENT
        val popupLayout = LayoutInflater.from(context).inflate(R.layout.dialog_deletechild,null,false)
        val button = popupLayout.findViewById<Button>(R.id.bt_del)
        val buttonCancel = popupLayout.findViewById<Button>(R.id.bt_cancel)
        popupWindow?.isOutsideTouchable = false
        popupWindow?.isFocusable = true
        popupWindow?.isTouchable = true
        popupWindow?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        popupWindow?.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent)))
        popupWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener{
            override fun onDismiss() {
                SystemUtils.setBackGray(context,false)
            }

        })
        buttonCancel.setOnClickListener {
            popupWindow?.dismiss()
        }
        // The popup is not dismissed here. It stays open until isDelSuccess emits true, and stays
        // open if the delete does not succeed.
        button.setOnClickListener{
            delChild(id)
        }
        popupWindow?.contentView = popupLayout
        return popupWindow
    }
    /**
     * Runs on every onResume and after each successful add or delete. It requests the list for
     * crodID and registers an observer that refills lists.
     */
    fun getDeviceList(){
        mViewModel.getChildList(crodID)
        mViewModel.childList.observe(this as LifecycleOwner, Observer {
            lists.clear()
            // A null emission empties the list instead of failing.
            lists.addAll(it.orEmpty())
            adapter?.notifyDataSetChanged()
        })
    }
    override fun getViewModelClass(): Class<ChildViewModel> =ChildViewModel::class.java
    override fun onResume() {
        super.onResume()
        getDeviceList()
    }

    fun addChild(name:String,remark:String){
        mViewModel.addChild(crodID,remark,name)
    }
    fun delChild(id:Long?){
        mViewModel.delChild(crodID,id)
    }
    override fun initView() {
        setListener()
        // Only a true value reacts. It closes the popup held in popupWindow and reloads the list
        // so the deleted member disappears.
        mViewModel.isDelSuccess.observe(this as LifecycleOwner, Observer {
            if (it) {
                showToast("删除成员成功")
                popupWindow?.dismiss()
                getDeviceList()
            }
        })
        // Mirrors the delete observer: on true it shows a toast, dismisses popupWindow and reloads
        // the member list.
        mViewModel.isAddSuccess.observe(this as LifecycleOwner, Observer {
            if (it) {
                showToast("添加成员成功")
                popupWindow?.dismiss()
                getDeviceList()
            }
        })
    }
}
