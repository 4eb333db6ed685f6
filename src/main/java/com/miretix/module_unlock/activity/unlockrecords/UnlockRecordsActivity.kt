/*
 * Shows a person's unlock records as swipeable list pages under a tab strip. initData reads the
 * user and community ids from the intent and calls initviewpager, which creates the adapter and
 * binds the tabs to the ViewPager2 through TabLayoutMediator. initData then fills the adapter with
 * UnlockRecordsFragment pages: type 0 always, and type 1 only when a community id was passed.
 * Finally it gives each tab a custom view and styles the first tab as selected. The title list is
 * shared by the mediator and setview, and its indices must match the adapter's pages.
 */
package com.miretix.module_unlock.activity.unlockrecords

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_unlock.R
import com.miretix.module_unlock.adapter.OwnerPagerAdapter
import com.miretix.module_unlock.databinding.ActivityUnlockRecordsBinding
import com.elvishew.xlog.XLog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

@Route(path = "/lock/unlockRecords")
class UnlockRecordsActivity : BaseActivity<ActivityUnlockRecordsBinding, UnlockRecordsViewModel>() {



    /**
     * Stays null until initviewpager runs, so the safe-call adds in initData would silently do
     * nothing if that call came later.
     */
    var smartFragmentAdapter: OwnerPagerAdapter? = null

    /**
     * Tab titles by page position. Both titles are always added, even when only one page exists.
     */
    var title: ArrayList<String> = ArrayList()

    override fun getViewModelClass(): Class<UnlockRecordsViewModel> {
        return UnlockRecordsViewModel::class.java
    }

    override fun initData() {
        var userId = intent.getStringExtra("UserId") ?:""
        // Both missing extras and an explicit -1 count as having no community.
        var communityId = intent.getLongExtra("CommunityId",-1)
        title.add("全部")
        title.add("告警")
        // This must run before the pages are added below, because it creates the adapter they go
        // into.
        initviewpager()
        smartFragmentAdapter?.viewpagerlist?.add(
            UnlockRecordsFragment(
                userId,
                communityId,
                0
            )
        )
        // With a community there are two pages, so the tab strip stays visible. Without one there
        // is a single page and the strip is hidden.
        if(communityId!=-1L){
            smartFragmentAdapter?.viewpagerlist?.add(
                UnlockRecordsFragment(
                    userId,
                    communityId,
                    1
                )
            )
        }else{
            getMActivityBinding().tableLayout.visibility=View.GONE
        }
        // The attached mediator rebuilds the tabs from the adapter's page count, so setview below
        // finds one tab per page.
        smartFragmentAdapter?.notifyDataSetChanged()
        setview()
        getMActivityBinding().viewpager.currentItem = 0
        var table = getMActivityBinding().tableLayout.getTabAt(0)
        // The first tab is styled directly, so it gets its selected look without waiting for a
        // selection event.
        table?.let { setStatus(it) }
    }

    override fun initView() {

        getMActivityBinding().unlockBack.setOnClickListener {
            finish()
        }
    }

    fun initviewpager() {
        getMActivityBinding().tableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                XLog.i("onTabSelected")
                setStatus(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        smartFragmentAdapter = OwnerPagerAdapter(this)

        getMActivityBinding().viewpager.offscreenPageLimit = 1 //增加可见范围

        getMActivityBinding().viewpager.adapter = smartFragmentAdapter

        //指定tablayout的对象和viewpager2的对象，指定做绑定
        TabLayoutMediator(getMActivityBinding().tableLayout, getMActivityBinding().viewpager
        ) { tab, position ->
            if (position < title.size)
                tab.text = title[position]
        }.attach()
    }

    //设置布局
    private fun setview() {
        // title[i] relies on the tab count never exceeding the two titles, which holds because at
        // most two pages are added.
        for (i in 0 until getMActivityBinding().tableLayout.tabCount) {
            val view = LayoutInflater.from(this).inflate(
                R.layout.item_tablayout_smarthome, null
            )
            view.findViewById<TextView>(R.id.tv).text = title[i]
            getMActivityBinding().tableLayout.getTabAt(i)?.customView = view
        }
    }

    /**
     * The tab at the given position gets a selected label and a visible indicator image. Every
     * other tab is unselected and its image is removed. The size is 16 in both cases, so only the
     * selection state and the image differ. Tabs without a custom view are skipped.
     */
    private fun setStatus(tab: TabLayout.Tab) {
        for (i in 0 until getMActivityBinding().tableLayout.tabCount) {
            if (i == tab.position) {
                if (getMActivityBinding().tableLayout.getTabAt(i)?.customView != null) {
                    getMActivityBinding().tableLayout.getTabAt(i)?.customView!!
                        .findViewById<TextView>(R.id.tv).isSelected = true
                    getMActivityBinding().tableLayout.getTabAt(i)?.customView!!
                        .findViewById<TextView>(R.id.tv).textSize = 16F
                    getMActivityBinding().tableLayout.getTabAt(i)!!.customView!!
                        .findViewById<ImageView>(R.id.iv).visibility = View.VISIBLE
                }
            } else {
                if (getMActivityBinding().tableLayout.getTabAt(i)?.customView != null) {
                    getMActivityBinding().tableLayout.getTabAt(i)?.customView!!
                        .findViewById<TextView>(R.id.tv).isSelected = false
                    getMActivityBinding().tableLayout.getTabAt(i)?.customView!!
                        .findViewById<TextView>(R.id.tv).textSize = 16F
                    getMActivityBinding().tableLayout.getTabAt(i)!!.customView!!
                        .findViewById<ImageView>(R.id.iv).visibility = View.GONE
                }
            }
        }
    }
}
