/*
 * Lists communities and lets the user activate the assistant service. The view model's
 * communityInfoList fills mCommunityList, which the adapter displays. Taps in the list mark a row
 * as checked through checkItem. The activate button opens a reusable TipsDialog whose positive
 * button calls activate with the saved user's crowdId. When activateSuccess emits true, the screen
 * refreshes user info if a user is saved, closes the dialog and finishes.
 */
package com.miretix.robotmanager.ui.activation

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.adapter.ActivationSelectCommAdapter
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.databinding.ActivityActivationBinding
import com.miretix.robotmanager.dialog.TipsDialog
import com.miretix.robotmanager.utils.DataSaveUtils

@Route(path = "/Owner/Activation")
class ActivationActivity : BaseActivity<ActivityActivationBinding, ActivationViewModel>() {

    /**
     * Built on the first showTipDialog call and reused afterwards. It is nullable so the success
     * observer can skip dismissing it if it was never created.
     */
    private var mDialogView: TipsDialog? = null
    override fun getViewModelClass(): Class<ActivationViewModel> {
        return ActivationViewModel::class.java
    }

    /**
     * This same instance is handed to the adapter in initView, so updates must change it in place
     * rather than replace it.
     */
    private val mCommunityList = arrayListOf<CommunityBean>()
    /**
     * The callback ignores the row data and uses only the tapped position.
     */
    private val mCommunityAdapter = ActivationSelectCommAdapter { data, position ->
        checkItem(position)
    }

    /**
     * Passes the tapped position to setCheckedItem and redraws every row, so the check marks on
     * screen match the new selection.
     */
    private fun checkItem(pos: Int) {
        mCommunityAdapter.notifyDataSetChanged()
        mCommunityAdapter.setCheckedItem(pos)
        mCommunityAdapter.notifyDataSetChanged()
    }

    override fun initData() {
        mViewModel.activateSuccess.observe(this) {
            // Only a true emission acts; false leaves the dialog and screen open.
            if (it) {
                if (DataSaveUtils.getUserInfo() != null) {
                    mViewModel.getUserInfo(DataSaveUtils.USERNAME)
                }
                mDialogView?.dismiss()
                finish()
            }

        }
    }

    override fun initView() {
        mActivityBinding.activationBtnActivation.setOnClickListener(object :
            OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                showTipDialog()
            }
        })
        mActivityBinding.actionRecyclerViewCommunity.layoutManager = LinearLayoutManager(this)
        mCommunityAdapter.setData(mCommunityList)
        mActivityBinding.actionRecyclerViewCommunity.adapter = mCommunityAdapter
        // Each emission replaces the whole list: it clears the rows, adds the new ones, then
        // refreshes the adapter.
        mViewModel.communityInfoList.observe(this) {

            mCommunityList.clear()
            mCommunityList.addAll(it)
            mCommunityAdapter.notifyDataSetChanged()
        }
        mViewModel.getCommunityInfoList_2()
        mActivityBinding.ownerImgBack.setOnClickListener { finish() }


    }

    internal fun showTipDialog() {

        // The dialog is created once. Later calls reapply the title, text, buttons and listener to
        // that same instance.
        if (mDialogView == null) {
            mDialogView = TipsDialog(this, true) { dialog -> }
        }
        mDialogView?.cancel()
        mDialogView?.show()
        mDialogView?.setTitle("激活小莉管家")
        mDialogView?.setContext("激活小莉管家后，您可以说“小莉管家”进行在线购物、远程问诊、控制智能家居等服务")
        mDialogView?.setButton(true, true, "立即激活", "取消")
        mDialogView?.setOnDialogClickListener(object : TipsDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                val user = DataSaveUtils.getUserInfo()
                // With no saved user the tap does nothing and the dialog stays open. On success,
                // the activateSuccess observer closes it.
                if (user != null) {
                    mViewModel.activate(user.crowdUser.crowdId)
                }


            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                mDialogView?.dismiss()
            }

        })


    }
}
