/*
 * Shows a paged list of call or unlock records, loaded through the view model either by community
 * id or by user id. The refresh layout's listeners set the page index and call getCallRecords, and
 * the view model's messageList delivers each page. The observer appends each page to a local list,
 * pushes the whole list to the adapter and toggles the empty-state image.
 */
package com.miretix.module_unlock.activity.callrecords

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_unlock.adapter.CallRecordsAdapter
import com.miretix.module_unlock.bean.MessageV2
import com.miretix.module_unlock.databinding.ActivityCallRecordsBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

@Route(path = "/lock/callRecords")
class CallRecordsActivity : BaseActivity<ActivityCallRecordsBinding, CallRecordsViewModel>() {

    private lateinit var mUserId: String
    private lateinit var mCallRecordsAdapter: CallRecordsAdapter

    private val mCallRecordsList = arrayListOf<MessageV2>()

    /**
     * Page number sent with each request; it starts at 1 and is reset to 1 on pull-to-refresh.
     */
    private var mIndex = 1

    // -1 means no community given; records are then loaded by user id
    private var mCommunityId = -1L

    override fun getViewModelClass(): Class<CallRecordsViewModel> {
        return CallRecordsViewModel::class.java
    }

    override fun initData() {
        intent.getStringExtra("UserId").let {
            mUserId = it ?: ""
        }
        mCommunityId = intent.getLongExtra("CommunityId", -1L)
        // With neither a user id nor a community id there is nothing to query, so the screen shows
        // a toast and closes before any observer is registered.
        if (mUserId.isEmpty() && mCommunityId == -1L) {
            showToast("未获得到正确的用户ID")
            finish()
            return
        }
        // Each emission is appended, not replaced; a refresh clears the list first, so page 1
        // starts a fresh list while later pages extend it.
        mViewModel.messageList.observe(this) {
            mCallRecordsList.addAll(it)
            mCallRecordsAdapter.setData(mCallRecordsList)
            mActivityBinding.refreshLayout.finishRefresh()
            mActivityBinding.refreshLayout.finishLoadMore()
            // An empty result shows the placeholder image and hides the refresh layout.
            mActivityBinding.ivNoList.visibility =
                if (mCallRecordsList.size == 0) View.VISIBLE else View.GONE
            mActivityBinding.refreshLayout.visibility = if (mCallRecordsList.size > 0) View.VISIBLE else View.GONE
        }
        getCallRecords()
    }

    override fun initView() {
        mCallRecordsAdapter = CallRecordsAdapter()
        mActivityBinding.unlockCallRecyclerview.layoutManager = LinearLayoutManager(this)
        mActivityBinding.unlockCallRecyclerview.adapter = mCallRecordsAdapter
        mActivityBinding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        mActivityBinding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        mActivityBinding.refreshLayout.setOnRefreshListener {
            mIndex = 1
            mCallRecordsList.clear()
            getCallRecords()
        }
        mActivityBinding.refreshLayout.setOnLoadMoreListener {
            // Load-more only advances, for example from page 1 to 2, when something is already
            // loaded.
            if (mCallRecordsList.size > 0) {
                mIndex++
                getCallRecords()
            }
        }
        mActivityBinding.unlockImageview.setOnClickListener {
            finish()
        }
    }

    fun getCallRecords() {
        // A community id, when given, takes precedence over the user id.
        if (mCommunityId != -1L) {
            mViewModel.getUnlockRecordsManager(mCommunityId, mIndex)
        } else {
            if (mUserId.isEmpty()) {
                showToast("未获得到正确的用户ID")
            }
            mViewModel.getUnlockRecords(mUserId, mIndex)
        }
    }
}
