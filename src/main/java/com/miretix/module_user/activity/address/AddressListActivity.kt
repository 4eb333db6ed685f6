/*
 * Shows a user's saved addresses and lets them add, edit, set a default or delete one. When opened
 * with SelectState 1, tapping an item returns it to the caller as JSON. Each resume asks
 * AddressViewModel for the list by userId. The observers copy the result into the shared list
 * given to the adapter. They also reload after a default change or a delete succeeds. Add and edit
 * screens are opened through ARouter with crowID, userId and the current list size.
 */
package com.miretix.module_user.activity.address

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.dialog.CommonDialog
import com.miretix.module_user.R
import com.miretix.module_user.adapter.AddressRvAdapter
import com.miretix.module_user.bean.Address
import com.miretix.module_user.databinding.UserActivityAddresslistBinding
import com.google.gson.Gson

@Route(path = "/robotapp/AddressList")
class AddressListActivity : BaseActivity<UserActivityAddresslistBinding, AddressViewModel>() {
    private lateinit var adapter: AddressRvAdapter
    // 1 means the list was opened to pick an address and return it
    private val selectState: Int by lazy {
        // Read lazily so the intent exists by first use. A missing extra gives 0, which is browse
        // mode.
        intent.getIntExtra("SelectState", 0)
    }
    override fun getViewModelClass() = AddressViewModel::class.java

    override fun initData() {
        // The list is cleared and refilled rather than reassigned, and the empty layout shows only
        // when zero addresses arrive.
        mViewModel.addresssList.observe(this, Observer {
            list.clear()
            list.addAll(it)
            adapter.notifyDataSetChanged()
            if (list.size > 0) {
                mActivityBinding.emptyLayout.visibility = View.GONE
            } else {
                mActivityBinding.emptyLayout.visibility = View.VISIBLE
            }
        })
        // A successful default change reloads the list so the new default shows.
        mViewModel.isdefSuccess.observe(this, Observer {
            if (it){
                mViewModel.getAddressList(userId)
            }
        })
        mViewModel.isdelSuccess.observe(this, Observer {
            if (it){
                mViewModel.getAddressList(userId)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The add/edit screen is launched without a result, so reloading on every resume is what
        // picks up its changes.
        mViewModel.getAddressList(userId)
    }

    @JvmField
    var crowID = -1L

    @JvmField
    var userId = -1L

    var list = mutableListOf<Address>()

    override fun initView() {
        mActivityBinding.back.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                finish()
            }
        })

        mActivityBinding.tvAddaddress.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // addressType 1 opens the add form, and size tells it how many addresses already
                // exist.
                ARouter.getInstance().build("/robotapp/v2/AddressAdd")
                    .withInt("addressType", 1)
                    .withInt("size",list.size)
                    .withLong("crowID", crowID)
                        .withLong("userId",userId)
                    .navigation()
            }
        })

        // The first callback opens the same form with addressType 2 and the tapped address. The
        // next two set the default and ask to delete.
        adapter = AddressRvAdapter(selectState,{ address ->
            ARouter.getInstance().build("/robotapp/v2/AddressAdd")
                .withLong("id", address.id)
                .withInt("addressType", 2)
                .withSerializable("address", address)
                .withInt("size",list.size)
                .withLong("crowID", crowID)
                .withLong("userId",userId)
                .navigation()
        },{ address ->
            mViewModel.isdef(address)
        },{ address ->
            showDelDialog(address)
        },{
            // In browse mode, with SelectState 0, an item tap does nothing here. In select mode,
            // the address is put on this activity's own intent as JSON and returned with
            // RESULT_OK.
            if (selectState==1){
                intent.putExtra("address",Gson().toJson(it))
                setResult(Activity.RESULT_OK,intent)
                finish()
            }
        })
        adapter.setData(list)
        mActivityBinding.recyclerView.adapter = adapter
    }

    private var mDeleteDialogView: CommonDialog?= null

    private fun showDelDialog(address: Address){
        // One dialog is built lazily and reused for every delete. Its listener is replaced on each
        // call, so confirm always deletes the most recently chosen address.
        if(mDeleteDialogView == null) {
            mDeleteDialogView = CommonDialog(this,true) { }
        }
        mDeleteDialogView?.setButton(true,true,"确认")
        mDeleteDialogView?.dismiss()
        mDeleteDialogView?.setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                // Success sets isdelSuccess, whose observer reloads the list.
                mViewModel.delect(address.id)
                dialog.dismiss()
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        mDeleteDialogView?.show()
        mDeleteDialogView?.setTitle("提示")
        mDeleteDialogView?.setContext("确定要删除该地址吗？")
        mDeleteDialogView?.setPositiveButtonColor(0,R.color.theme_red)
    }

}
