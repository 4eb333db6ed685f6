/*
 * Lets the user create a scene: it asks the view model for the devices of the user's crowd, shows
 * them in a tabbed pager, and sends the checked devices with a typed name. initView registers the
 * tab and pager listeners and the button handlers, then initData starts the fetch and observes two
 * LiveData streams. Each arrival of the device list rebuilds the title and page lists, rebinds the
 * adapter and restyles the tabs through setview and setStatus. A successful add shows a toast and
 * closes the activity.
 */
package com.miretix.robotmanager.ui.smarthome

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.ScreenFragmentAdapter
import com.miretix.robotmanager.bean.ADDEdit
import com.miretix.robotmanager.bean.SmarthomeDevice
import com.miretix.robotmanager.databinding.ActivitySceneaddBinding
import com.miretix.robotmanager.fragment.FragmentScenePage
import com.miretix.robotmanager.utils.DataSaveUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

@Route(path = "/App/SceneAdd")
class SceneAddActivity : BaseActivity<ActivitySceneaddBinding, SceneViewModel>() {
    /**
     * Tab titles, read by position in setview; initData keeps it the same length as viewpagerlist.
     */
    private val title = ArrayList<String>()
    var viewpagerlist = ArrayList<FragmentScenePage>()
    lateinit var smartFragmentAdapter: ScreenFragmentAdapter
    /**
     * Holds the latest fetched devices; it is refilled only when a non-empty list arrives.
     */
    var lists=java.util.ArrayList<SmarthomeDevice>()

    override fun initView() {
        initfragment() //初始化每个模块的tab
        initviewpager();
        setListener()

    }

    override fun getViewModelClass(): Class<SceneViewModel> {
        return SceneViewModel::class.java
    }

    override fun initData() {
        getsmartdeviceList()
        // Both branches leave exactly one page, titled 全部, so the pager shows a single tab after
        // every load.
        mViewModel.devicePageList.observe(this){
            if(it!=null&&it.size>0){
                this.title.clear()
                viewpagerlist.clear()
                lists.clear()
                lists.addAll(it)
                this.title.add("全部")
                for (i in 0 until lists.size){
                    // Resets each device's state flag to false before the list is handed to the
                    // page.
                    lists[i].state=false
                }
                    viewpagerlist.add(FragmentScenePage(lists))
            }
            else{
                this.title.clear()
                viewpagerlist.clear()
                this.title.add("全部")

                // A null or empty result still gets an empty page, so the tab and the pager are
                // not left blank.
                viewpagerlist.add(FragmentScenePage(ArrayList()))

            }

            setview()
            initviewpager() //初始化ViewPager
        }
        mViewModel.isAddSceneSuccess.observe(this){ b: Boolean? ->
            if (b!!) {
                showToast("添加情景模式成功")
                finish()
            }

        }

    }
    fun initfragment() {
        // Keeps the tab indicator in step when the pager is swiped. The tab listener below
        // restyles the custom tab views through setStatus.
        mActivityBinding.viewpager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                mActivityBinding.tableLayout
            )
        )
        mActivityBinding.tableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                setStatus(p0!!)
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }
        })
    }


    fun initviewpager() {
        // A new adapter is built on every call so that it picks up the current title and page
        // lists.
        smartFragmentAdapter =
            ScreenFragmentAdapter(supportFragmentManager, title, viewpagerlist)
        mActivityBinding.viewpager.offscreenPageLimit = 4
        mActivityBinding.viewpager.adapter = smartFragmentAdapter
        smartFragmentAdapter.notifyDataSetChanged()
        // setupWithViewPager rebuilds the tabs from the adapter titles and drops any earlier
        // custom views, so setview has to run after it.
        mActivityBinding.tableLayout.setupWithViewPager(mActivityBinding.viewpager)
        setview()
    }

    fun setListener() {

        mActivityBinding.back.setOnClickListener {
            finish()
        }

        mActivityBinding.sceneBt.setOnClickListener{
            var sceneName = mActivityBinding.sceneNameEdit.text.toString();
            if (sceneName.length == 0) {
                showToast("请输入情景模式名字")
                return@setOnClickListener
            }
            //剔除掉未选中的
            else {
                // Walks every page's list and keeps the devices whose ischeck is true. For
                // example, one page of three devices with two checked sends two. An empty result
                // is still sent.
                var listresult=ArrayList<SmarthomeDevice>()

                for (i in 0 until  viewpagerlist.size){
                    for (j in 0 until viewpagerlist[i].list.size){
                        if( viewpagerlist[i].list[j].ischeck){
                            listresult.add( viewpagerlist[i].list[j])
                        }
                    }
                }
                putdevicelist(mActivityBinding.sceneNameEdit.text.toString(),listresult)
            }
        }
    }

    //获取列表
     fun getsmartdeviceList(){
        // Without stored user info or a crowd user, the request is skipped silently.
        val crowd = DataSaveUtils.getUserInfo()?.crowdUser ?: return
        mViewModel.getsmartdeviceList( crowd.crowdId,0)
    }

    //添加情景模式
     fun putdevicelist(name:String,deviceList:ArrayList<SmarthomeDevice>) {
        val crowd = DataSaveUtils.getUserInfo()?.crowdUser ?: return
        // The name, the crowd id, a false flag and the chosen devices go into ADDEdit, which is
        // then sent as a UTF-8 JSON body.
        val addEdit = ADDEdit(name,crowd.crowdId, false,deviceList )
        val jsonString = Gson().toJson(addEdit)
        val requestBody =RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString)
        mViewModel.putScene(requestBody)
    }


    private fun setview() {
        // Gives every tab a custom view labelled from title by position, then marks tab 0 as
        // selected with its image shown, to match the pager's first page.
        for (i in 0 until mActivityBinding.tableLayout.tabCount) {
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_tablayout_smarthome, null)
            val textView = view.findViewById<TextView>(R.id.tv)
            textView.text = title[i]
            mActivityBinding.tableLayout.getTabAt(i)?.customView = view
        }
        if (mActivityBinding.tableLayout.getTabAt(0)?.customView != null) {
            mActivityBinding.tableLayout.getTabAt(0)?.customView!!.findViewById<TextView>(R.id.tv).isSelected =
                true
            mActivityBinding.tableLayout.getTabAt(0)!!.customView!!.findViewById<ImageView>(R.id.iv).visibility = View.VISIBLE

        }
    }

    //设置文字被选中、字体缩放功能
    private fun setStatus(tab: TabLayout.Tab) {
        // The selected tab gets selected text at size 16 and a visible image; every other tab gets
        // size 14 text and a GONE image. Tabs without a custom view are skipped.
        for (i in 0 until mActivityBinding.tableLayout.tabCount) {

            if (i == tab.position) {   //选中状态
                if (mActivityBinding.tableLayout.getTabAt(i)?.customView != null) {
                    mActivityBinding.tableLayout.getTabAt(i)?.customView!!
                        .findViewById<TextView>(R.id.tv).isSelected =
                        true
                    mActivityBinding.tableLayout.getTabAt(i)?.customView!!
                        .findViewById<TextView>(R.id.tv).textSize = 16f
                    mActivityBinding.tableLayout.getTabAt(i)!!.customView!!
                        .findViewById<ImageView>(R.id.iv).visibility = View.VISIBLE

                }


            } else {  //未选中状态
                if (mActivityBinding.tableLayout.getTabAt(i)?.customView != null) {
                    mActivityBinding.tableLayout.getTabAt(i)?.customView!!
                        .findViewById<TextView>(R.id.tv).isSelected =
                        false
                    mActivityBinding.tableLayout.getTabAt(i)?.customView!!
                        .findViewById<TextView>(R.id.tv).textSize = 14f
                    mActivityBinding.tableLayout.getTabAt(i)!!.customView!!
                        .findViewById<ImageView>(R.id.iv).visibility = View.GONE

                }

            }
        }
    }

}
