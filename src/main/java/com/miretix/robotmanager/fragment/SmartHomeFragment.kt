/*
 * Shows the user's chosen home with a horizontal row of scene shortcuts and a tab strip of rooms,
 * each tab backed by a pager page. On resume or pull-to-refresh it asks the view model for the
 * user's home list. The list observer takes the first entry flagged pick, updates the header, and
 * requests rooms and scenes for that home's crowdId. Room results rebuild the tab titles with a
 * leading "全部" entry, grow or shrink the pager's page list to match, restyle the tabs and reload
 * the visible page. selectHomekitBean is shared state read by the click handlers and the scene
 * adapter, so those act only once a home has been chosen.
 */
package com.miretix.robotmanager.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.fragment.BaseFragment
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.ModeAdapter
import com.miretix.robotmanager.adapter.SmarthomeFragmentAdapter2
import com.miretix.robotmanager.bean.AppliancesRoom
import com.miretix.robotmanager.bean.HomekitBean
import com.miretix.robotmanager.bean.SceneList
import com.miretix.robotmanager.databinding.FragmentSmartHomeBinding
import com.miretix.robotmanager.popup.SetHomeDialog
import com.miretix.robotmanager.utils.DataSaveUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import androidx.recyclerview.widget.LinearLayoutManager

class SmartHomeFragment :
    BaseFragment<FragmentSmartHomeBinding, SmartHomeViewModel>() {

    /**
     * Assigned in initviewpager, which initView calls before it registers the roomList observer
     * that reads it.
     */
    lateinit var smartFragmentAdapter:SmarthomeFragmentAdapter2
    var adapter_mode: ModeAdapter? = null
    /**
     * Tab titles: index 0 is the "全部" entry the roomList observer always adds, so room k of a
     * response sits at tab k+1.
     */
    var title: ArrayList<AppliancesRoom> = ArrayList()
    val titleRoom:List<AppliancesRoom> get() = title
    /**
     * Cleared and refilled in place, so ModeAdapter keeps working on the same list object.
     */
    var scenelists: ArrayList<SceneList> = ArrayList()

    override fun getViewModelClass(): Class<SmartHomeViewModel> {
        return SmartHomeViewModel::class.java
    }

    /**
     * Refetches homes each time the fragment resumes; does nothing when no saved user info or user
     * exists.
     */
    override fun onResume() {
        super.onResume()
        DataSaveUtils.getUserInfo()?.run {
            user?.apply {
                mViewModel.getHomeList(id)
            }
        }
    }
    override fun initData() {
        mViewModel.homeList.observe(this) {
            // Only the first picked home is used; if none is picked, selectHomekitBean keeps its
            // old value and no rooms or scenes are requested.
            for (homekitBean in it) {
                if (homekitBean.pick) {
                    selectHomekitBean = homekitBean
                    if (selectHomekitBean?.isManage == 1) {
                        mFragmentBinding.tvHomeName.text =  "我的家居"
                    } else {
                        mFragmentBinding.tvHomeName.text =  selectHomekitBean?.homeName
                    }
                    // Homes with isManage == 1 show the fixed label instead of homeName and also
                    // reveal the tvBindTuya entry.
                    mFragmentBinding.tvBindTuya.isVisible = selectHomekitBean?.isManage == 1
                    getroomlist()
                    getsceneList()
                    break
                }
            }
            // The arrow and header tap only apply when there is more than one home; with a single
            // home there is nothing to switch to.
            mFragmentBinding.ivHomeArrow.isVisible = it.size>1
            mFragmentBinding.layoutRobotName.isClickable = it.size>1
            //同步弹窗中的家居列表
            homeDialog?.apply {
                list?.clear()
                list?.addAll(it)
                adapter?.notifyDataSetChanged()
            }
            //刷新完成包括首次进入
            mFragmentBinding.swipelayout.finishRefresh()
        }

        // Repeats the header update for a single home pushed through selectHome, without the pick
        // loop or the arrow logic.
        mViewModel.selectHome.observe(this) {
            selectHomekitBean = it
            if (selectHomekitBean?.isManage == 1) {
                mFragmentBinding.tvHomeName.text =  "我的家居"
            } else {
                mFragmentBinding.tvHomeName.text =  selectHomekitBean?.homeName
            }
            mFragmentBinding.tvBindTuya.isVisible = selectHomekitBean?.isManage == 1
            getroomlist()
            getsceneList()
        }
    }

    /**
     * 选择家居弹窗
     */
    var homeDialog: SetHomeDialog? = null
    var selectHomekitBean:HomekitBean?=null
    /**
     * The dialog is built once with this fragment's mViewModel and reused; each opening calls
     * getlist on it.
     */
    fun showHomeDialog() {
        if (homeDialog == null) {
            homeDialog = SetHomeDialog(requireContext(), mViewModel)
        }
        homeDialog?.apply {
            showPopupWindow(mFragmentBinding.layoutRobotName)
            getlist()
        }
    }

    override fun initView() {
        mFragmentBinding.layoutRobotName.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                showHomeDialog()
            }
        })
        mFragmentBinding.ivSceneList.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                val crowdID= selectHomekitBean?.crowdId
                // crowdID is null when no home has been selected yet, so a toast is shown instead
                // of navigating.
                if (crowdID==null){
                    showToast("获取家庭组失败，请稍后再试！")
                }else{
                    ARouter.getInstance().build("/App/SceneList").withLong("crowId",crowdID).navigation()
                }
            }
        })
        mFragmentBinding.tvBindTuya.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                ARouter.getInstance().build("/App/ManagerTuYa").navigation()
            }
        })
        initfragment()  //table的监听
        initviewpager()
        // Opens SceneEdit for the tapped scene; the !! relies on scenes only being loaded through
        // getsceneList, which requires a selected home.
        adapter_mode = ModeAdapter(scenelists) {
            ARouter.getInstance().build("/App/SceneEdit")
                .withLong("crowId", selectHomekitBean!!.crowdId)
                .withSerializable("scenedata", it).navigation()
        }
        val manager: LinearLayoutManager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mFragmentBinding.recyclerViewMode.layoutManager = manager
        mFragmentBinding.recyclerViewMode.setAdapter(adapter_mode)
        mViewModel.sceneList.observe(this) {
            scenelists.clear()
            scenelists.addAll(it)
            adapter_mode?.notifyDataSetChanged()
        }

        mViewModel.roomList.observe(this){
            title.clear()
            // Fixed first tab with id 0 and title "全部", placed ahead of the rooms from the
            // response.
            title.add(AppliancesRoom(0,"全部",false))
            for(i in it.indices){
                title.add(it[i])
            }
            //viewpager 与table的初始化
            if(smartFragmentAdapter.viewpagerlist.size<=title.size){
                for(i in smartFragmentAdapter.viewpagerlist.size until title.size){
                    smartFragmentAdapter.addFragment(FragmentSmartHomePage(i))
                }
            }else{
                // Removes from the highest index down so the lower indices still point at the same
                // pages.
                for(i in smartFragmentAdapter.viewpagerlist.size-1 downTo title.size){
                    smartFragmentAdapter.removeFragment(i)
                }
                // If the shown page was removed, for example page 4 when two titles remain, the
                // pager moves to the last one, index 1.
                if(mFragmentBinding.viewpager.currentItem>=title.size){
                    mFragmentBinding.viewpager.currentItem=title.size-1
                }
            }
            smartFragmentAdapter.notifyDataSetChanged()
            setview()

            //刷新当前页的数据
            val item = smartFragmentAdapter.viewpagerlist[mFragmentBinding.viewpager.currentItem]
            with(item as FragmentSmartHomePage?){
                this?.getList_2()
            }

        }
        //刷新完成监听
        mFragmentBinding.swipelayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
            override fun onRefresh(refreshLayout: RefreshLayout) {
                val user = DataSaveUtils.getUserInfo()?.user
                // Without a user nothing is fetched, so the refresh ends at once; otherwise the
                // homeList observer ends it.
                if (user == null) refreshLayout.finishRefresh() else mViewModel.getHomeList(user.id)
            }
        })
    }

    /**
     * 布局适配器
     */
    fun initviewpager() {
        smartFragmentAdapter= SmarthomeFragmentAdapter2(this)
        // Keeps two pages on each side of the current one alive.
        mFragmentBinding.viewpager.offscreenPageLimit=2
        mFragmentBinding.viewpager.adapter=smartFragmentAdapter
        mFragmentBinding.viewpager.currentItem=0
        smartFragmentAdapter.notifyDataSetChanged();

        // Mediator titles are guarded because the tab count can exceed the titles; setview later
        // replaces them with custom views.
        TabLayoutMediator( mFragmentBinding.tableLayout,mFragmentBinding.viewpager, TabLayoutMediator.TabConfigurationStrategy{
            tab,i ->
            if (i < title.size) tab.text = title[i].roomName
        }).attach()

        //如果第0个是选中的则判断设置
        setview()
    }

    //tableLayout的事件
    fun initfragment() {

        mFragmentBinding.tableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // A reselected tab gets the same styling as a newly selected one.
            override fun onTabReselected(tab: TabLayout.Tab) {
                setStatus(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                setStatus(tab)
            }

        })

    }
    //获取场景
    fun getsceneList() {
        // Returns without a request when no home is selected.
        selectHomekitBean?:return
        mViewModel.getSceneList(selectHomekitBean!!.crowdId)
    }
    //获取房间
    fun getroomlist() {
        selectHomekitBean?:return
        mViewModel.getRoomList(selectHomekitBean!!.crowdId)
    }

    //为每个tab设置自定义布局
    private fun setview() {
        for (i in 0 until mFragmentBinding.tableLayout.tabCount) {
            val view =
                LayoutInflater.from(activity).inflate(R.layout.item_tablayout_smarthome, null)
            val tv: TextView = view.findViewById<View>(R.id.tv) as TextView
            tv.text = title[i].roomName
            mFragmentBinding.tableLayout.getTabAt(i)?.customView = view
        }
        initTable()
    }

    //加载的时候添加样式
    fun initTable() {
        // Marks the tab of the current pager page, then lets setStatus style every tab.
        if (mFragmentBinding.tableLayout.getTabAt(mFragmentBinding.viewpager.currentItem)
                ?.customView != null
        ) {
            (mFragmentBinding.tableLayout.getTabAt(mFragmentBinding.viewpager.currentItem)
                ?.customView!!.findViewById<View>(R.id.tv) as TextView).isSelected = true
            (mFragmentBinding.tableLayout.getTabAt(mFragmentBinding.viewpager.currentItem)!!
                .customView!!.findViewById<View>(R.id.iv) as ImageView).visibility =
                View.VISIBLE                                              //初始化的时候更该按钮样式
            setStatus(
                mFragmentBinding.tableLayout.getTabAt(mFragmentBinding.viewpager.currentItem)!!)
        }
    }

    //修改tab
    private fun setStatus(tab: TabLayout.Tab) {
        // The given tab gets 16sp selected text and a visible indicator; all others get 14sp text
        // with the indicator gone. Tabs without a custom view are skipped.
        for (i in 0 until mFragmentBinding.tableLayout.tabCount) {
            if (i == tab.position) {
                if (mFragmentBinding.tableLayout.getTabAt(i)?.customView != null) {
                    (mFragmentBinding.tableLayout.getTabAt(i)?.customView!!.findViewById<View>(
                        R.id.tv) as TextView).isSelected = true
                    (mFragmentBinding.tableLayout.getTabAt(i)?.customView!!.findViewById<View>(
                        R.id.tv) as TextView).textSize = 16.0F
                    (mFragmentBinding.tableLayout.getTabAt(i)!!.customView!!.findViewById<View>(
                        R.id.iv) as ImageView).visibility = View.VISIBLE
                }
            } else {
                if (mFragmentBinding.tableLayout.getTabAt(i)?.customView != null) {
                    (mFragmentBinding.tableLayout.getTabAt(i)?.customView!!.findViewById<View>(
                        R.id.tv) as TextView).isSelected = false
                    (mFragmentBinding.tableLayout.getTabAt(i)?.customView!!.findViewById<View>(
                        R.id.tv) as TextView).textSize = 14.0F
                    (mFragmentBinding.tableLayout.getTabAt(i)!!.customView!!.findViewById<View>(
                        R.id.iv) as ImageView).visibility = View.GONE
                }
            }
        }
    }
}
