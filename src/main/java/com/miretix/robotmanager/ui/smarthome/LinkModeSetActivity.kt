/*
 * Shows the smart-home devices that can be linked to the device passed in the "data" extra, and
 * sends the user's selected devices back to the view model. initData reads that device, builds the
 * tab and pager wiring, and then requests the device list. The devicePageList observer rebuilds
 * the shared title and page lists in place, and compare() pre-checks devices already joined.
 * Pressing sceneBt collects every checked entry across all pages and posts it. A true
 * isPutLinkSuccess value closes the screen.
 */
package com.miretix.robotmanager.ui.smarthome

import com.alibaba.android.arouter.facade.annotation.Route
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.utils.StatusBarUtil
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.ScreenFragmentAdapter
import com.miretix.robotmanager.bean.SmarthomeDevice
import com.miretix.robotmanager.bean.deviceDetail
import com.miretix.robotmanager.bean.putlinkDevice
import com.miretix.robotmanager.databinding.ActivityLinkmodeSetBinding
import com.miretix.robotmanager.fragment.FragmentScenePage
import com.miretix.robotmanager.fragment.SmartHomeViewModel
import com.miretix.robotmanager.utils.DataSaveUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson

import okhttp3.MediaType
import okhttp3.RequestBody

@Route(path = "/App/LinkModeSet")
class LinkModeSetActivity : BaseActivity<ActivityLinkmodeSetBinding, SmartHomeViewModel>() {

    /**
     * Device being configured, read from the intent; its id, cmdcode and joinDeviceList drive the
     * initial checks and the upload.
     */
    var data: deviceDetail? = null
    lateinit var smartFragmentAdapter: ScreenFragmentAdapter
    /**
     * Tab labels, index-aligned with viewpagerlist; the adapter holds both lists, so they are
     * mutated in place rather than replaced.
     */
    private val title = ArrayList<String>()
    var viewpagerlist: ArrayList<FragmentScenePage> = ArrayList()
    /**
     * Latest device list from the view model; compare() edits these objects' ischeck and state
     * before they are shown.
     */
    var lists: ArrayList<SmarthomeDevice> = ArrayList()


    override fun getViewModelClass(): Class<SmartHomeViewModel> {
        return SmartHomeViewModel::class.java
    }

    override fun initData() {
        StatusBarUtil.setTranslucentForImageView(this, 0, mActivityBinding.toolbar)
        // The cast allows a missing extra, which leaves data null; string concatenation then
        // renders a null alias as the text "null" in the title.
        data = intent.getSerializableExtra("data") as deviceDetail?
        initfragment()
        initviewpager()
        mActivityBinding.tvTitle.text = data?.alias + "-联动设备"
        getsmartdeviceList()
    }

    override fun initView() {
        setListener()
    }

    fun setListener() {
        mActivityBinding.back.setOnClickListener { finish() }
        mActivityBinding.sceneBt.setOnClickListener {
            Log.e("---", lists.toString())
            var list = ArrayList<putlinkDevice>()
            // Walks every page's list and keeps only entries whose ischeck is true, sending
            // factoryType, id and state for each.
            for (i in 0 until viewpagerlist.size) {
                for (j in 0 until viewpagerlist.get(i).list.size) {
                    if (viewpagerlist.get(i).list.get(j).ischeck) {
                        list.add(
                            putlinkDevice(
                                viewpagerlist.get(i).list.get(j).factoryType,
                                viewpagerlist.get(i).list.get(j).id,
                                viewpagerlist.get(i).list.get(j).state
                            )
                        )

                    }
                }
            }
            putdevicelist(data?.id!!, data?.cmdcode!!, list)
        }


        mViewModel.isPutLinkSuccess.observe(this) {
            // A false result is ignored, so the screen stays open.
            if (it) {
                showToast("关联设备成功")
                finish()
            }
        }

        mViewModel.devicePageList.observe(this, Observer {
            // A null or empty result leaves a single "全部" tab with an empty page.
            if (it == null || it.isEmpty()) {
                title.clear()
                viewpagerlist.clear()
                title.add("全部")
                viewpagerlist.add(FragmentScenePage(ArrayList()))
            } else {
                title.clear()
                viewpagerlist.clear()
                // Only this branch replaces lists; an empty result keeps the previous devices in
                // lists but shows an empty page.
                lists.clear()
                lists.addAll(it)
                title.add("全部")
                // Must run before the page is built so the first render already shows existing
                // links as checked.
                compare()
                viewpagerlist.add(FragmentScenePage(lists))
            }
            smartFragmentAdapter.notifyDataSetChanged()
            // Tabs are recreated by the adapter change, so their custom views are rebuilt here.
            setview()
        })
    }

    fun getsmartdeviceList() {
        // Without a crowd user no request is made, and the pager keeps whatever it had.
        if (DataSaveUtils.getUserInfo()?.crowdUser == null) {
            return
        }
        mViewModel.getsmartdeviceList(
            DataSaveUtils.getUserInfo()?.crowdUser!!.crowdId,
            0
        )
    }

    /**
     * Marks devices already joined to data. Every state is first set to false, then each device
     * whose id equals a joinApId gets ischeck true and that join's joinDeviceState. Example: lists
     * ids 5 and 7, one join with joinApId 7 and state true, gives device 7 checked and true,
     * device 5 false; ischeck is not cleared for unmatched devices.
     */
    fun compare() {
        for (i in 0 until lists.size) {
            lists.get(i).state = false
        }
        if (data != null && !data?.joinDeviceList.isNullOrEmpty()) {
            for (j in 0 until data!!.joinDeviceList.size) {
                for (k in 0 until lists.size) {
                    if (lists.get(k).id == data!!.joinDeviceList.get(j).joinApId) {
                        lists.get(k).ischeck = true
                        lists.get(k).state = data!!.joinDeviceList.get(j).joinDeviceState
                    }
                }
            }
        }
    }

    fun putdevicelist(id: Long, cmdcode: String, deviceList: ArrayList<putlinkDevice>) {
        // Gson serializes the selected list as a JSON array body; an empty selection still sends
        // "[]".
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(deviceList))
        // The body is built first, but nothing is sent when there is no crowd user.
        val crowdUser = DataSaveUtils.getUserInfo()?.crowdUser ?: return
        mViewModel.putLinklist(body, crowdUser.crowdId, id, cmdcode)
    }

    fun initfragment() {

        // Keeps the tab indicator in step with swipes; tab clicks restyle the tabs through
        // setStatus.
        mActivityBinding.viewpager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(mActivityBinding.tableLayout)
        )
        mActivityBinding.tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                this@LinkModeSetActivity.setStatus(p0!!)
            }


        })


    }

    fun initviewpager() {

        smartFragmentAdapter = ScreenFragmentAdapter(supportFragmentManager, title, viewpagerlist)
        // Keeps up to four pages on each side alive, so the check states in their lists persist
        // while the user swipes.
        mActivityBinding.viewpager.offscreenPageLimit = 4
        mActivityBinding.viewpager.adapter = smartFragmentAdapter
        smartFragmentAdapter.notifyDataSetChanged()
        mActivityBinding.tableLayout.setupWithViewPager(mActivityBinding.viewpager)
        setview()
    }

    /**
     * Gives each tab a custom view labelled with the title at the same index, then styles tab 0 as
     * selected, since rebuilding the views loses the earlier styling.
     */
    private fun setview() {
        for (i in 0 until mActivityBinding.tableLayout.tabCount) {
            val view =
                LayoutInflater.from(this).inflate(R.layout.item_tablayout_smarthome, null);

            val tv_title: TextView = view.findViewById<TextView>(R.id.tv)
            tv_title.text = title.get(i)
            mActivityBinding.tableLayout.getTabAt(i)?.setCustomView(view);
        }

        if (mActivityBinding.tableLayout.getTabAt(0)?.getCustomView() != null) {  //拿到tabLayout的tab
            val tabView = mActivityBinding.tableLayout.getTabAt(0)?.getCustomView()!!;
            val tv_title = tabView.findViewById<TextView>(R.id.tv)
            tv_title.isSelected = true
            val iv = mActivityBinding.tableLayout.getTabAt(0)!!.customView!!
                .findViewById<ImageView>(R.id.iv)
            iv.visibility = View.VISIBLE
        }
    }


    /**
     * The chosen tab gets selected 16sp text and a visible indicator; all others get 14sp
     * unselected text and a hidden indicator.
     */
    private fun setStatus(p0: TabLayout.Tab) {

        for (i in 0 until mActivityBinding.tableLayout.tabCount) {
            if (i == p0.position) {
                if (mActivityBinding.tableLayout.getTabAt(i)?.getCustomView() != null) {
                    mActivityBinding.tableLayout.getTabAt(i)?.getCustomView()!!
                        .findViewById<TextView>(R.id.tv).isSelected = true
                    mActivityBinding.tableLayout.getTabAt(i)?.getCustomView()!!
                        .findViewById<TextView>(R.id.tv).textSize = 16f
                    val iv = mActivityBinding.tableLayout.getTabAt(i)!!.customView!!
                        .findViewById<ImageView>(R.id.iv)
                    iv.visibility = View.VISIBLE
                }

            } else {
                if (mActivityBinding.tableLayout.getTabAt(i)?.getCustomView() != null) {
                    mActivityBinding.tableLayout.getTabAt(i)?.getCustomView()!!
                        .findViewById<TextView>(R.id.tv).isSelected = false
                    mActivityBinding.tableLayout.getTabAt(i)?.getCustomView()!!
                        .findViewById<TextView>(R.id.tv).textSize = 14f
                    val iv = mActivityBinding.tableLayout.getTabAt(i)!!.customView!!
                        .findViewById<ImageView>(R.id.iv)
                    iv.visibility = View.GONE
                }

            }
        }
    }

}
