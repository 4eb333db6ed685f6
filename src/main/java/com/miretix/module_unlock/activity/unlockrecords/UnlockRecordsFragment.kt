/*
 * Pages through unlock records in a pull-to-refresh list, using a community-based V2 query unless
 * communityId is -1, in which case it queries by user id. initView builds the adapter and the
 * refresh listeners, and initData subscribes to the view model's messageList and then fires the
 * first request. Each emission is appended to mUnlockRecordsList, so the list must be cleared
 * before page 1 is loaded again. mIndex is the page counter that the listeners change before
 * calling getUnlockRecords.
 */
package com.miretix.module_unlock.activity.unlockrecords

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.fragment.BaseFragment
import com.miretix.module_unlock.adapter.UnlockRecordsAdapter
import com.miretix.module_unlock.bean.MessageV2
import com.miretix.module_unlock.databinding.FragmentUnlockListBinding
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class UnlockRecordsFragment(mID: String = "", communityId : Long = -1, type : Int = 0) :
    BaseFragment<FragmentUnlockListBinding, UnlockRecordsViewModel>() {

    /**
     * Constructor values go into the arguments bundle so the getters below can still read them
     * after the system recreates the fragment.
     */
    init { arguments = bundleOf("mID" to mID, "communityId" to communityId, "type" to type) }
    val mID get() = requireArguments().getString("mID")!!
    val communityId get() = requireArguments().getLong("communityId")
    val type get() = requireArguments().getInt("type")

    private var mUnlockRecordsList = ArrayList<MessageV2>()
    private lateinit var mUnlockRecordsAdapter : UnlockRecordsAdapter
    private lateinit var mUserId : String
    private var mIndex : Int = 1

    override fun initData() {
        mUserId = mID
        mViewModel.run {
            // Appends each page instead of replacing the list, ends both refresh animations, and
            // shows either the empty-state image or the list.
            this.messageList.observe(this@UnlockRecordsFragment){
                mUnlockRecordsList.addAll(it)
                mUnlockRecordsAdapter.setData(mUnlockRecordsList)
                mFragmentBinding.refreshLayout.finishRefresh()
                mFragmentBinding.refreshLayout.finishLoadMore()
                mFragmentBinding.ivNoList.visibility = if(mUnlockRecordsList.size == 0) View.VISIBLE else View.GONE
                mFragmentBinding.refreshLayout.visibility = if(mUnlockRecordsList.size > 0) View.VISIBLE else View.GONE
            }
        }

        getUnlockRecords()
    }

    override fun initView() {

        // Only community-based records open the details screen on tap; the per-user list gets a
        // click handler that does nothing.
        if (communityId != -1L){
            mUnlockRecordsAdapter =  UnlockRecordsAdapter {
                ARouter.getInstance()
                    .build("/lock/unlockRecords/Details")
                    .withLong("OpenDoorRecordId",it.messageTypeId)
                    .navigation()
            }
        }else mUnlockRecordsAdapter = UnlockRecordsAdapter { }

        mFragmentBinding.unlockRecordsRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        mFragmentBinding.unlockRecordsRecyclerview.adapter = mUnlockRecordsAdapter
        mFragmentBinding.refreshLayout.setRefreshHeader(ClassicsHeader(requireContext()))
        mFragmentBinding.refreshLayout.setRefreshFooter(ClassicsFooter(requireContext()))
        // Refresh goes back to page 1 and clears the old rows, so the observer does not show them
        // twice.
        mFragmentBinding.refreshLayout.setOnRefreshListener {
            mIndex = 1
            mUnlockRecordsList.clear()
            getUnlockRecords()
        }
        mFragmentBinding.refreshLayout.setOnLoadMoreListener {
            // Load more is ignored while the list is empty; once page 1 has rows, the next pull
            // asks for page 2.
            if (mUnlockRecordsList.size > 0){
                mIndex += 1
                getUnlockRecords()
            }
        }
    }

    fun getUnlockRecords(){
        if (communityId != -1L){
            mViewModel.getUnlockRecordsV2(communityId,type,mIndex)
        }else {
            // The toast does not stop the request, which is still sent with the empty id.
            if (mUserId.isEmpty()) showToast("未获得到正确的用户ID")
            mViewModel.getUnlockRecords(mUserId, mIndex)
        }
    }

    override fun getViewModelClass(): Class<UnlockRecordsViewModel> = UnlockRecordsViewModel::class.java

}
