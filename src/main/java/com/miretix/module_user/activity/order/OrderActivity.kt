/*
 * Shows a person's orders in four tabs: all, in service, completed and refund. Each tab has an
 * OrderFragment page in a pager, built with a status code and the crowID extra. initView must run
 * before initData, because initviewpager creates the adapter that initData fills; if it has not,
 * the null-safe calls add no pages. Tabs come from a TabLayoutMediator and then get custom views
 * from setview. setStatus restyles them whenever a tab is selected.
 */
package com.miretix.module_user.activity.order

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.utils.StatusBarUtil
import com.miretix.module_user.R
import com.miretix.module_user.adapter.OrderPagerAdapter
import com.miretix.module_user.databinding.ActivityOrderBinding
import com.miretix.module_user.fragment.OrderFragment
import com.elvishew.xlog.XLog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

@Route(path = "/robotapp/Order")
class OrderActivity : BaseActivity<ActivityOrderBinding, ViewModel>() {
    /**
     * Stays null until initviewpager creates it.
     */
    var smartFragmentAdapter: OrderPagerAdapter? = null
    var crowID: Long = -1
    /**
     * Titles in page order; the index of each must match the OrderFragment added for it in
     * initData.
     */
    private val title = arrayOf("全部", "服务中", "已完成", "退款")

    /**
     * Index of the page and tab to open first, 0 when the extra is missing; read on first use.
     */
    private val orderType by lazy {
        intent.getIntExtra("orderType", 0)
    }

    override fun initData() {
        StatusBarUtil.setColor(this, resources.getColor(R.color.background), 0)
        crowID = intent.getLongExtra("crowID", -1)
        // One fragment per title, in the same order, each given its own status code string and
        // crowID.
        smartFragmentAdapter?.viewpagerlist?.add(OrderFragment("0000", crowID))
        smartFragmentAdapter?.viewpagerlist?.add(OrderFragment("1000", crowID))
        smartFragmentAdapter?.viewpagerlist?.add(OrderFragment("3000", crowID))
        smartFragmentAdapter?.viewpagerlist?.add(OrderFragment("4000", crowID))
        smartFragmentAdapter?.notifyDataSetChanged()
        // Uses the tabs the mediator has already made; title[i] is indexed directly, so there must
        // be no more tabs than titles.
        setview()
        mActivityBinding.viewpager.currentItem = orderType
        // Styled directly so the starting tab looks selected even if no selection change fires, as
        // when orderType is 0 and the first tab is already selected.
        mActivityBinding.tableLayout.getTabAt(orderType)?.let { setStatus(it) }
    }

    override fun initView() {
        mActivityBinding.back.setOnClickListener {
            finish()
        }
        initviewpager()
    }

    fun initviewpager() {
        mActivityBinding.tableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Restyles the tabs on every selection, whether by tap or by swiping the pager.
                XLog.i("onTabSelected")
                setStatus(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        smartFragmentAdapter = OrderPagerAdapter(this)
        // Keeps one page on each side of the current one alive.
        mActivityBinding.viewpager.offscreenPageLimit = 1
        mActivityBinding.viewpager.adapter = smartFragmentAdapter
        // The mediator makes one tab per adapter item; the bound check stops any page past the
        // fourth from indexing beyond title.
        TabLayoutMediator(
            mActivityBinding.tableLayout, mActivityBinding.viewpager
        ) { tab, position -> if (position < title.size) tab.text = title[position] }.attach()
    }

    private fun setview() {
        // A new custom view is inflated for each tab, replacing the mediator's plain text label
        // with the layout's tv text.
        for (i in 0 until mActivityBinding.tableLayout.tabCount) {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_tablayout_smarthome, null)
            val tv = view.findViewById<TextView>(R.id.tv)
            tv.text = title[i]
            mActivityBinding.tableLayout.getTabAt(i)?.customView = view
        }
    }

    /**
     * For the selected tab, the text is marked selected at 18sp and the indicator image is shown.
     * Every other tab gets 16sp unselected text and a hidden image. Tabs without a custom view, as
     * before setview runs, are left as they are.
     */
    private fun setStatus(tab: TabLayout.Tab) {
        for (i in 0 until mActivityBinding.tableLayout.tabCount) {
            if (i == tab.position) {
                if (mActivityBinding.tableLayout.getTabAt(i)?.customView != null) {
                    mActivityBinding.tableLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(
                        R.id.tv
                    ).isSelected = true
                    mActivityBinding.tableLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(
                        R.id.tv
                    ).textSize = 18F
                    mActivityBinding.tableLayout.getTabAt(i)!!.customView!!.findViewById<ImageView>(
                        R.id.iv
                    ).visibility = View.VISIBLE
                }
            } else {
                if (mActivityBinding.tableLayout.getTabAt(i)?.customView != null) {
                    mActivityBinding.tableLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(
                        R.id.tv
                    ).isSelected = false
                    mActivityBinding.tableLayout.getTabAt(i)!!.customView!!.findViewById<TextView>(
                        R.id.tv
                    ).textSize = 16F
                    mActivityBinding.tableLayout.getTabAt(i)!!.customView!!.findViewById<ImageView>(
                        R.id.iv
                    ).visibility = View.GONE
                }
            }
        }
    }

    override fun getViewModelClass(): Class<ViewModel>? {
        return null
    }

}
