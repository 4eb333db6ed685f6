/*
 * Shows the current user's visitor records as a paged list with pull-to-refresh and load-more.
 * Each request goes through VisitorViewModel.getVisitorListByUserId with mPageNum. The observer of
 * visitorList merges each returned page into mVisitorList, advances the page counter and switches
 * between the list and the empty view. onResume and pull-to-refresh reset the counter to 1 so the
 * next result replaces the list, while load-more reuses the current counter so the result is
 * appended.
 */
package com.miretix.robotmanager.ui.visitor

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.bean.Visitant
import com.miretix.robotmanager.databinding.ActivityVisitorListBinding
import com.miretix.robotmanager.utils.DataSaveUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

@Route(path = "/Visitor/List")
class VisitorListActivity : BaseActivity<ActivityVisitorListBinding, VisitorViewModel>() {


    //页面数据
    private val mUserInfo = DataSaveUtils.getUserInfo()?.user
    /**
     * Page to request next; it starts at 1 and rises by one only after a non-empty page arrives.
     */
    private var mPageNum = 1
    private val mVisitorList: ArrayList<Visitant> = ArrayList()
    /**
     * Tapping a row opens the results page in detail mode for that visitor's id.
     */
    private val mVisitorAdapter = VisitorAdapter {
        ARouter.getInstance().build("/Visitor/Results")
            .withInt("visitorResultsType", VisitorResultsActivity.VISITOR_RESULTS_TYPE_INFO)
            .withLong("visitorId", it.visitantId)
            .navigation()
    }


    override fun getViewModelClass(): Class<VisitorViewModel> =
        VisitorViewModel::class.java

    override fun initData() {
        //加载列表数据
        mViewModel.visitorList.observe(this) {
            mActivityBinding.refresh.finishRefresh()
            mActivityBinding.refresh.finishLoadMore()
            // Page 1 means a reset from onResume or a refresh, so old rows are dropped before the
            // new page is added; without this, each resume would duplicate the list.
            if (mPageNum == 1) {
                mVisitorList.clear()
            }
            // An empty page leaves mPageNum unchanged, so the next load-more asks for the same
            // page again.
            if (!it.isNullOrEmpty()) {
                mPageNum++
            }
            mVisitorList.addAll(it)
            //刷新数据
            mVisitorAdapter.setData(mVisitorList)
            // Example: a refresh that returns nothing leaves the list empty, so the refresh layout
            // is hidden and visitorConsDef is shown instead.
            if (mVisitorList.isNullOrEmpty()) {
                mActivityBinding.refresh.visibility = View.GONE
                mActivityBinding.visitorConsDef.visibility = View.VISIBLE
            } else {
                mActivityBinding.refresh.visibility = View.VISIBLE
                mActivityBinding.visitorConsDef.visibility = View.GONE
            }
        }
    }

    /**
     * 页面可见后刷新页面数据
     */
    override fun onResume() {
        super.onResume()
        // Reloading from page 1 on every resume picks up a record added on the add page once the
        // user comes back.
        mPageNum = 1
        mViewModel.getVisitorListByUserId(mUserInfo?.id, mPageNum)
    }

    override fun initView() {
        //设置列表数据
        mVisitorAdapter.setData(mVisitorList)
        mActivityBinding.visitorRecyclerInfo.adapter = mVisitorAdapter
        //添加访客记录数据
        mActivityBinding.visitorImgAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                //跳转到添加页面
                ARouter.getInstance().build("/Visitor/Add").navigation()
            }
        })
        //刷新加载监听
        mActivityBinding.refresh.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                //下拉刷新
                mPageNum = 1
                mViewModel.getVisitorListByUserId(mUserInfo?.id, mPageNum)
            }
        })
        // No reset here, because mPageNum already points at the page after the last non-empty one.
        mActivityBinding.refresh.setOnLoadMoreListener {
            mViewModel.getVisitorListByUserId(mUserInfo?.id, mPageNum)
        }
        //返回键
        mActivityBinding.back.setOnClickListener {
            finish()
        }
    }
}
