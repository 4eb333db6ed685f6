/*
 * Shows the doors of one community, taken from the launching intent, and lets the user open one
 * after confirming in a dialog. UnlockViewModel loads the door list, and its LiveData feeds
 * UnlockAdapter. A tap on a row opens the dialog, whose positive button calls openDoor with that
 * door's data. A second button, hidden when no user id was passed, routes to the unlock records
 * screen.
 */
package com.miretix.module_unlock.activity.unlock

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_unlock.adapter.UnlockAdapter
import com.miretix.module_unlock.databinding.ActivityUnlockBinding
import com.miretix.module_unlock.dialog.OpenDoorDialog
import com.elvishew.xlog.XLog

@Route(path = "/lock/unlock")
class UnlockActivity : BaseActivity<ActivityUnlockBinding, UnlockViewModel>() {

    var mUserId = ""
    /**
     * -1 means the intent carried no community id.
     */
    private var mCommunityId: Long = -1
    private var mUnlockAdapter: UnlockAdapter? = null
    var mOpenDoorDialog: OpenDoorDialog? = null
    override fun initData() {
        mUserId = intent.getStringExtra("UserId") ?: ""
        mCommunityId = intent.getLongExtra("CommunityId", -1)
        val communityName = intent.getStringExtra("CommunityName") ?: ""
        with(mActivityBinding) {
            unlockTxtTitle.text = communityName
        }
        // Without a community the activity closes before requesting doors or observing them, so
        // nothing below runs.
        if (mCommunityId == -1L) {
            showToast("您还未绑定社区，请先绑定！")
            finish()
            return
        }
        mViewModel.doorList(mCommunityId)

        // A null and an empty list are handled the same way: both hide the list and its title. If
        // the adapter is still null when data arrives, the list stays unfilled.
        mViewModel.doorListData.observe(this) { datas ->
            if (datas == null) {
                with(mActivityBinding) {
                    unlockListDoor.visibility = View.GONE
                    unlockTxtListTitle.visibility = View.GONE
                }
                return@observe
            }
            if (datas.isEmpty()) {
                with(mActivityBinding) {
                    unlockListDoor.visibility = View.GONE
                    unlockTxtListTitle.visibility = View.GONE
                }
            } else {
                with(mActivityBinding) {
                    unlockListDoor.visibility = View.VISIBLE
                    unlockTxtListTitle.visibility = View.VISIBLE
                }
                mUnlockAdapter?.setData(datas)
            }
        }

        // Only the button is hidden here. The click listener below is still attached.
        if (mUserId.isEmpty()) {
            mActivityBinding.unlockTxtOpen.visibility = View.GONE
        }
        mActivityBinding.unlockTxtOpen.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                //查看开门记录
                ARouter.getInstance().build("/lock/unlockRecords")
                    .withString("UserId", mUserId).navigation()
            }

        })
    }

    override fun initView() {
        mUnlockAdapter = UnlockAdapter {
            XLog.i("接收到参:$it")
            // One dialog is created and reused. Its listener is replaced on every tap, so the
            // positive button always acts on the door tapped last.
            if (mOpenDoorDialog == null) {
                mOpenDoorDialog = OpenDoorDialog(this)
            }
            mOpenDoorDialog?.setOnDialogClickListener(
                object : OpenDoorDialog.OnDialogClickListener {
                    override fun onPositiveButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                        // The flag is sent as a Long, so a door with visitorGreenCode true calls
                        // openDoor(sn, mUserId, 1).
                        val isGreenCode = if (it.visitorGreenCode) 1L else 0L
                        mViewModel.openDoor(it.sn, mUserId, isGreenCode)
                    }

                    override fun onNegativeButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                    }

                })
            mOpenDoorDialog?.show()
            // The message names the door's robotName. Doors with visitorGreenCode get an extra
            // line saying the other party's health code must be checked after opening. The text is
            // set after show().
            var context = "是否确认开启 \"${it.robotName}\"?"
            if (it.visitorGreenCode) {
                context += " \n 开门后需要验证对方健康码"
            }
            mOpenDoorDialog?.setContext(context)
        }
        mActivityBinding.unlockListDoor.layoutManager = LinearLayoutManager(this)
        mActivityBinding.unlockListDoor.adapter = mUnlockAdapter
        mActivityBinding.unlockImageview.setOnClickListener {
            finish()
        }
    }

    override fun getViewModelClass(): Class<UnlockViewModel> {
        return UnlockViewModel::class.java
    }
}
