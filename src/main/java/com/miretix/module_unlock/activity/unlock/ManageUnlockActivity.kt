/*
 * Lists a community's doors and opens the one the user taps. initData reads the community and
 * manage ids from the intent, asks the view model for the door list, and shows or hides the list
 * from its LiveData. initView builds the adapter, whose click callback picks a dialog for each
 * door. Every open request goes to openDoor with the door's sn, the manage id and a type: 0 for a
 * normal open, 1 for a green-code open. Each dialog is created on first use and reused after that,
 * and a wait dialog appears whenever isShowWaitDialog becomes true.
 */
package com.miretix.module_unlock.activity.unlock

import android.app.Dialog
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_unlock.adapter.ManageUnlockAdapter
import com.miretix.module_unlock.bean.DoorV2
import com.miretix.module_unlock.databinding.ActivityManageUnlockBinding
import com.miretix.module_unlock.dialog.OpenDoorDialog
import com.miretix.module_unlock.dialog.SelectOpenDoorDialog
import com.miretix.module_unlock.dialog.WaitOpenDoorDialog
import com.elvishew.xlog.XLog

@Route(path = "/lock/manageUnlock")
class ManageUnlockActivity :
    BaseActivity<ActivityManageUnlockBinding, ManageUnlockViewModel>() {
    /**
     * Holds the ManageId extra, or -1 when the extra is absent. The dialog callbacks read it with
     * !!, so initData must set it before any door is tapped.
     */
    private var mManageId:Long?=null
    private var mManageUnlockAdapter: ManageUnlockAdapter? = null
    var mOpenDoorDialog: OpenDoorDialog? = null
    var mSelectOpenDoorDialog: SelectOpenDoorDialog? = null
    var mWaitDoorDialog: WaitOpenDoorDialog? = null

    override fun getViewModelClass(): Class<ManageUnlockViewModel> {
        return ManageUnlockViewModel::class.java
    }


    override fun initData() {
        // -1L marks a missing extra. A missing CommunityId shows a toast and closes the screen
        // before any door list is requested.
        val communityId = intent.getLongExtra("CommunityId", -1L)
        mManageId = intent.getLongExtra("ManageId", -1L)
        // The string form is compared with "-1" below. With no ManageId extra it becomes "-1",
        // which hides the records link.
        val manageId = intent.getLongExtra("ManageId", -1L).toString()
        val communityName = intent.getStringExtra("CommunityName") ?: ""
        mActivityBinding.unlockManageTxtName.text = communityName

        if (communityId == -1L) {
            showToast("您还未绑定社区，请先绑定！")
            finish()
            return
        }

        if (manageId == "-1") {
            mActivityBinding.unlockManageTxtOpen.visibility = View.GONE
        }
        // Opens the unlock records screen through ARouter, passing the same CommunityId.
        mActivityBinding.unlockManageTxtOpen.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                ARouter.getInstance().build("/lock/unlockRecords")
                    .withLong("CommunityId", communityId)
                    .navigation()
            }
        })
        // Requesting before observing loses nothing, because LiveData hands its latest value to an
        // observer once that observer becomes active.
        mViewModel.getCommunityDoorList(communityId)
        // A null list and an empty list both hide the list and its title. Only a non-empty list is
        // shown and passed to the adapter.
        mViewModel.communityDoorList.observe(this, Observer {
            if (it == null) {
                mActivityBinding.unlockManageListDoor.visibility = View.GONE
                mActivityBinding.unlockTxtListTitle.visibility = View.GONE
            } else {
                if (it.isEmpty()) {
                    mActivityBinding.unlockManageListDoor.visibility = View.GONE
                    mActivityBinding.unlockTxtListTitle.visibility = View.GONE
                } else {
                    mActivityBinding.unlockManageListDoor.visibility = View.VISIBLE
                    mActivityBinding.unlockTxtListTitle.visibility = View.VISIBLE
                    // The safe call drops the list if initView has not yet created the adapter.
                    mManageUnlockAdapter?.setData(it)

                }
            }
        })
        // Only true shows the dialog. False or null does nothing, so this observer never closes
        // the wait dialog.
        mViewModel.isShowWaitDialog.observe(this, Observer {
            if (it == true) {
                showWaitDoorDialog()
            }
        })
    }

    override fun initView() {
        // Runs once for each tapped door. The == true check sends a null visitorGreenCode down the
        // plain confirmation path.
        mManageUnlockAdapter = ManageUnlockAdapter {
            XLog.i("接收到参:" + it)
            if (it.visitorGreenCode == true) {
                showSelectDialog(it)
            }else{
                showOpenDialog(it)
            }
        }
        mActivityBinding.unlockManageListDoor.layoutManager = LinearLayoutManager(this)
        mActivityBinding.unlockManageListDoor.adapter = mManageUnlockAdapter
        mActivityBinding.unlockManageImageview.setOnClickListener {
            finish()
        }
    }
    /**
     * 显示开门确认框
     */
    private fun showOpenDialog(it: DoorV2) {
        // The listener is replaced on every call, so the positive button opens the door tapped
        // most recently, not the one that first created the dialog.
        if (mOpenDoorDialog == null) {
            mOpenDoorDialog = OpenDoorDialog(this)
        }
        mOpenDoorDialog?.setOnDialogClickListener(object :
            OpenDoorDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                dialog.dismiss()
                mViewModel.openDoor(it.sn,mManageId!!,0)
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }

        })
        mOpenDoorDialog?.show()
        // Builds the confirmation text with the door's robotName in quotes. It is set only after
        // show().
        val style = "是否确认开启 \"" + it.robotName + "\"?"
        mOpenDoorDialog?.setContext(style)
    }

    private fun showSelectDialog(it: DoorV2) {
        if (mSelectOpenDoorDialog==null){
            mSelectOpenDoorDialog=SelectOpenDoorDialog(this)
        }
        // The listener is re-bound on each tap so that both buttons use this door's sn. Normal
        // opens send type 0 and green-code opens send type 1.
        mSelectOpenDoorDialog?.setOnClickOpenDoorListener(object :
            SelectOpenDoorDialog.OnClickOpenDoorListener {
            override fun onOpenDoor(selectOpenDoorDialog: SelectOpenDoorDialog) {
                //正常开门传类型 0
                selectOpenDoorDialog.dismiss()
                mViewModel.openDoor(it.sn,mManageId!!,0)
            }

            override fun onGreenOpenDoor(selectOpenDoorDialog: SelectOpenDoorDialog) {
                //绿码开门传 1
                selectOpenDoorDialog.dismiss()
                mViewModel.openDoor(it.sn,mManageId!!,1)
            }
        })
        mSelectOpenDoorDialog?.show()
    }
    private fun showWaitDoorDialog() {
        // Created on first use; each true value from isShowWaitDialog calls show() on the same
        // instance again.
        if (mWaitDoorDialog == null) {
            mWaitDoorDialog = WaitOpenDoorDialog(this)
        }
        mOpenDoorDialog?.setOnDialogClickListener(object :
            OpenDoorDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                dialog.dismiss()

            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()

            }

        })
        mWaitDoorDialog?.show()
    }
}
