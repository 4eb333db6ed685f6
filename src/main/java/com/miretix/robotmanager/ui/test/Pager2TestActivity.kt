/*
 * Shows one CommunityItemFragment per community of the stored user in a ViewPager2 with a zoom-out
 * page transition. initView creates the adapter and attaches it to the pager. initData asks the
 * view model for the user's communities and appends a page for each one it receives.
 * `mCommunityAdapter` is lateinit and is set only in initView, so the observer depends on initView
 * having run before any list is delivered.
 */
package com.miretix.robotmanager.ui.test

import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.ARouterPath
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.adapter.CommunityFragmentAdapter
import com.miretix.robotmanager.databinding.ActivityPager2TestBinding
import com.miretix.robotmanager.fragment.CommunityItemFragment
import com.miretix.robotmanager.utils.DataSaveUtils
import com.youth.banner.transformer.ZoomOutPageTransformer

@Route(path = ARouterPath.ACTIVITY_TEXT)
class Pager2TestActivity : BaseActivity<ActivityPager2TestBinding, TestViewModel>() {
    lateinit var mCommunityAdapter: CommunityFragmentAdapter
    override fun initData() {
        val userModel = DataSaveUtils.getUserInfo()
        // If no user info or user is stored, no request is made and the pager stays empty.
        userModel?.user?.let { mViewModel.getCommunityListInfo(it.id) }
        mViewModel.communityList.observe(this){ communities ->
            for (bean in communities) {
                mCommunityAdapter.addFragment(CommunityItemFragment.newInstance(bean))
                mCommunityAdapter.notifyDataSetChanged()
            }
        }

    }

    override fun initView() {
        mCommunityAdapter=CommunityFragmentAdapter(this)
        mActivityBinding.pager.adapter=mCommunityAdapter
        mActivityBinding.pager.setPageTransformer(ZoomOutPageTransformer());
    }

    override fun onBackPressed() {
        // Back moves one page left; only page 0 leaves the activity. For example, from page 2 it
        // goes to page 1.
        if (mActivityBinding.pager.currentItem==0){
            super.onBackPressed()
        }else{
            mActivityBinding.pager.setCurrentItem(mActivityBinding.pager.currentItem-1)
        }
    }

    override fun getViewModelClass(): Class<TestViewModel> {
        return  TestViewModel::class.java
    }
}
