/*
 * Shows the saved user's family members in a pull-to-refresh list, or an add image when there are
 * none. refreshData asks FamilyViewModel for the list by the user's id, and the familyList
 * observer ends the refresh animation and passes the result to refreshUI. The adapter's callbacks
 * open the member's info page, confirm deletion through the shared TipsDialog, or resync a member
 * to a robot. A successful delete or any sync result leads to another refreshData.
 */
package com.miretix.robotmanager.ui.family

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Dialog
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.bean.FamilyBean
import com.miretix.robotmanager.bean.FamilyPageList
import com.miretix.robotmanager.databinding.ActivityFamilyListBinding
import com.miretix.robotmanager.dialog.TipsDialog
import com.miretix.robotmanager.utils.DataSaveUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/Family/FamilyList")
class FamilyListActivity : BaseActivity<ActivityFamilyListBinding, FamilyViewModel>() {

    /**
     * Read once when the activity is built; if it is null, refreshData does nothing and the list
     * never loads.
     */
    private val mUserInfo = DataSaveUtils.getUserInfo()?.user
    private var mDialogView: TipsDialog? = null

    private var mFamilyList: ArrayList<FamilyBean> = arrayListOf()

    /**
     * The first callback's type string picks the action: "edit" opens the info page with
     * familyType 0 and the member id, "del" asks for confirmation, and any other string is
     * ignored.
     */
    private val mFamilyAdapter = FamilyAdapter(this, { type, bean ->
        when (type) {
            "edit" -> {
                ARouter.getInstance().build("/Family/FamilyInfo").withInt("familyType", 0)
                    .withLong("familyUserId", bean.id).navigation()
            }

            "del" -> {
                // The listener is set again on each click, so the positive button deletes the
                // member from the latest click. The calls are safe calls, so nothing happens until
                // initDialog has created the dialog.
                mDialogView?.show()
                mDialogView?.setTitle("确认删除")
                mDialogView?.setContext("是否确认删除此家庭成员信息")
                mDialogView?.setButton(positiveText = "确定", negativeText = "取消")
                mDialogView?.setOnDialogClickListener(object : TipsDialog.OnDialogClickListener {
                    override fun onPositiveButtonClick(dialog: Dialog) {
                        mViewModel.deleteFamily(bean.id)
                        dialog.dismiss()
                    }

                    override fun onNegativeButtonClick(dialog: Dialog) {
                        dialog.dismiss()
                    }
                })
            }
        }
    }, { id, robot ->
        mViewModel.userMemberAgainSync(robot.communityId, id, robot.sn)
    })

    override fun initData() {
        mViewModel.familyList.observe(this) {
            // Both finish calls run before the null check, so the refresh and load-more states end
            // even when loading fails.
            mActivityBinding.refresh.finishRefresh(1000)
            mActivityBinding.refresh.finishLoadMore()
            if (it != null) {
                refreshUI(it)
            } else {
                showToast("获取信息失败")
            }
        }
        mViewModel.deleteState.observe(this) {
            if (it == true) {
                refreshData()
            }
        }
        // Reacts to any emitted value, not only true, and reloads after a 2000 ms wait.
        mViewModel.syncState.observe(this) {
            GlobalScope.launch {
                delay(2000)
                refreshData()
            }
        }
    }

    /**
     *
     * 刷新页面
     *
     * */
    private fun refreshUI(familyPageList: FamilyPageList) {
        // Cleared first, so a result with no members leaves the backing list empty while the
        // recycler is hidden.
        mFamilyList.clear()
        if (familyPageList.userMembersList.isEmpty()) {
            mActivityBinding.familyImgAdd.isVisible = true
            mActivityBinding.familyListRecycle.isGone = true
        } else {
            mActivityBinding.familyImgAdd.isGone = true
            mActivityBinding.familyListRecycle.isVisible = true
            mFamilyList.addAll(familyPageList.userMembersList)
            mFamilyAdapter.setData(mFamilyList)
            mFamilyAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 刷新数据
     *
     * */
    internal fun refreshData() {
        mUserInfo?.let {
            val id = it.id
            mViewModel.getFamilyListInfo(id)
        }
    }

    /**
     * Reloading here picks up members added or edited on the info page when the user returns.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun initView() {
        initDialog()
        mActivityBinding.familyImgBack.setOnClickListener {
            finish()
        }
        mActivityBinding.familyListRecycle.adapter = mFamilyAdapter
        mFamilyAdapter.setData(mFamilyList)
        mActivityBinding.familyImgAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // familyType 1 with no member id opens the info page for adding a member.
                ARouter.getInstance().build("/Family/FamilyInfo").withInt("familyType", 1)
                    .navigation()
            }
        })
        mActivityBinding.refresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshData()
            }

        })
    }

    /**
     * 删除提示
     * */
    private fun initDialog() {
        if (mDialogView == null) {
            mDialogView = TipsDialog(this, true) { }
        }
        // Cancelled right after creation, so the dialog starts hidden until the "del" callback
        // shows it.
        mDialogView?.cancel()
    }

    override fun getViewModelClass(): Class<FamilyViewModel> {
        return FamilyViewModel::class.java
    }
}
