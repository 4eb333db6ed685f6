/*
 * Lets the user edit or delete one scene passed in through the intent, choosing which smart-home
 * devices it includes. initData reads the scene and crowId, fills the header, links tabs to the
 * pager, builds the pager, then asks the view model for devices. initView registers the click
 * handlers and the LiveData observers. When the device list arrives, the observer rebuilds the tab
 * titles and pages, marks the scene's devices through compare, and rebuilds the adapter. Saving
 * sends the checked devices as a JSON body through editScene, deleting goes through a confirm
 * dialog to deleteScene, and either success closes the activity.
 */
package com.miretix.robotmanager.ui.smarthome

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Dialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.dialog.CommonDialog
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.ScreenFragmentAdapter
import com.miretix.robotmanager.bean.SceneEdit
import com.miretix.robotmanager.bean.SceneList
import com.miretix.robotmanager.bean.SmarthomeDevice
import com.miretix.robotmanager.databinding.ActivitySceneeditBinding
import com.miretix.robotmanager.fragment.FragmentScenePage
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody

@Route(path = "/App/SceneEdit")
class SceneEditActivity : BaseActivity<ActivitySceneeditBinding, SceneViewModel>() {
    /**
     * Created on the first delete tap and reused on later taps.
     */
    var mDialogView: CommonDialog? = null
    /**
     * Null when the intent carries no scene extra; init then only loads the icon.
     */
    var scenelist: SceneList? = null
    lateinit var smartFragmentAdapter: ScreenFragmentAdapter
    /**
     * Parallel by index to viewpagerlist, because setview reads title[i] for each tab the adapter
     * produces.
     */
    private val title = ArrayList<String>()
    /**
     * Pages given to the adapter; setListener walks each page's list to collect checked devices on
     * save.
     */
    var viewpagerlist = ArrayList<FragmentScenePage>()
    /**
     * The devices from the last non-empty result, marked by compare and handed to the single page.
     */
    var lists = ArrayList<SmarthomeDevice>()
    /**
     * -1 means no crowId extra was given, and getsmartdeviceList then sends no request.
     */
    var crowId: Long = -1

    /**
     * The first initviewpager runs with empty titles and pages, so the pager stays empty until the
     * device observer fills and rebuilds it.
     */
    override fun initData() {
        scenelist = intent.getSerializableExtra(SCENEDATA) as SceneList?
        crowId = intent.getLongExtra("crowId", -1)
        init()
        initfragment()
        initviewpager()
        getsmartdeviceList()
    }

    /**
     * nameChange true shows the editable name field and the delete button; false shows the
     * read-only name with its icon and hides delete.
     */
    fun init() {
        if (scenelist != null) {
            mActivityBinding.sceneName.text = scenelist!!.sceneName
            mActivityBinding.sceneNameEdit.setText(scenelist!!.sceneName)
            if (scenelist!!.nameChange!!) {
                mActivityBinding.sceneTitle.visibility = View.VISIBLE
                mActivityBinding.sceneName.visibility = View.INVISIBLE
                mActivityBinding.sceneIcon.visibility = View.INVISIBLE
                mActivityBinding.sceneNameEdit.visibility = View.VISIBLE
                mActivityBinding.tvDelete.visibility = View.VISIBLE

            } else {
                mActivityBinding.sceneTitle.visibility = View.GONE
                mActivityBinding.sceneNameEdit.visibility = View.GONE
                mActivityBinding.sceneName.visibility = View.VISIBLE
                mActivityBinding.sceneIcon.visibility = View.VISIBLE
                mActivityBinding.tvDelete.visibility = View.GONE

            }
        }

        // Runs even when scenelist is null; a failed load shows the custom scene icon.
        Glide.with(this).load(scenelist?.innerIcon)
            .error(R.mipmap.icon_scene_custom).into(mActivityBinding.sceneIcon)


    }

    fun setListener() {
        mActivityBinding.back.setOnClickListener {
            finish()
        }

        mActivityBinding.sceneBt.setOnClickListener {
            Log.e("---", lists.toString())
            // In read-only mode the edit field is hidden but still holds the name set in init, so
            // this check passes for an existing scene.
            if (mActivityBinding.sceneNameEdit.text.toString().isEmpty()) {
                showToast("请输入情景模式名字")
                return@setOnClickListener
            }
            // Collects checked devices from every page, in page order and then list order.
            var list = ArrayList<SmarthomeDevice>()
            for (i in 0 until viewpagerlist.size) {
                for (j in 0 until viewpagerlist[i].list!!.size) {
                    if (viewpagerlist[i].list!![j].ischeck!!) {
                        list.add(viewpagerlist[i].list!![j])
                    }
                }
            }
            // Needs both scenelist and its id to be non-null.
            putdevicelist(scenelist!!.id!!, mActivityBinding.sceneNameEdit.text.toString(), list)
        }


        mActivityBinding.tvDelete.setOnClickListener {
            showDialog()
        }


        // Only a true value shows the toast and finishes; false is ignored.
        mViewModel.isDeleteSceneSuccess.observe(this) {
            if (it!!) {
                showToast("删除情景模式成功")
                finish()
            }
        }


        // A non-empty result rebuilds everything as a single "全部" tab holding all devices, matched
        // against the scene by compare(). An empty or null result leaves a single tab with an
        // empty page, so the tab strip still has a tab.
        mViewModel?.devicePageList!!.observe(this) {

            if (it != null && it!!.size > 0) {
                title.clear()
                viewpagerlist.clear()
                // Cleared and refilled in place, so compare marks exactly the new result.
                lists.clear()
                lists.addAll(it!!)
                title.add("全部")
                compare()
                viewpagerlist.add(FragmentScenePage(lists))
            } else {
                title.clear()
                viewpagerlist.clear()
                title.add("全部")
                viewpagerlist.add(FragmentScenePage(ArrayList<SmarthomeDevice>()))
            }
            // The rebuild in initviewpager recreates the tabs, so its own setview call is the one
            // whose custom views remain.
            setview()
            initviewpager()
        }

        // Same pattern as delete: only true shows the toast and finishes.
        mViewModel.isEditSceneSuccess.observe(this) { success ->
            if (success!!) {
                showToast("修改情景模式成功")
                finish()
            }
        }
    }

    fun showDialog() {
        if (mDialogView == null) {
            mDialogView =
                CommonDialog(
                    this, true
                ) { }
        }
        // The listener is set again on every call, so the positive button always deletes the
        // current scene's id.
        mDialogView?.setButton(true, positiveText = "确认")
        mDialogView?.setOnDialogClickListener(object : CommonDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                delete(scenelist!!.id!!)
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        mDialogView?.show()
        mDialogView?.setTitle("删除情景模式")
        mDialogView?.setContext("确认删除该情景模式吗？")

    }

    fun getsmartdeviceList() {
        // Skipped when no crowId was supplied, which leaves the pager empty.
        if (crowId == -1L) {
            return
        }
        mViewModel.getsmartdeviceList(crowId, 0)
    }

    /**
     * Sets state to false on every device, then copies the scene's state onto each device whose
     * cmdcode matches a scene appliance and checks it. Example: the scene holds A with state true,
     * and the list holds A and B. A becomes checked with state true, B gets state false, and B's
     * ischeck is left as received.
     */
    fun compare() {

        for (i in 0 until lists.size) {
            lists[i].state = false
        }

        if (scenelist != null) {
            if (scenelist!!.tsceneAppliances != null && !scenelist!!.tsceneAppliances.isEmpty()) {
                for (i in 0 until scenelist!!.tsceneAppliances.size) {
                    for (j in 0 until lists.size) {
                        if (lists.get(j).cmdcode == scenelist!!.tsceneAppliances[i].cmdcode) {
                            lists[j].ischeck = true
                            lists[j].state = scenelist!!.tsceneAppliances[i].state

                        }
                    }
                }
            }
        }

    }

    /**
     * The scene id, the typed name, crowId, a false flag and the chosen devices go into SceneEdit,
     * and Gson turns it into a UTF-8 JSON request body.
     */
    fun putdevicelist(id: Long, name: String, deviceList: ArrayList<SmarthomeDevice>) {
        val scene = SceneEdit(id, name, crowId, false, deviceList)

        var body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(scene)
        )

        mViewModel.editScene(body)
    }

    fun delete(id: Long) {
        mViewModel.deleteScene(id)
    }

    /**
     * Page swipes move the tab selection, and tab selections restyle the tabs through setStatus.
     */
    fun initfragment() {
        mActivityBinding.viewpager.addOnPageChangeListener(
            TabLayout.TabLayoutOnPageChangeListener(
                mActivityBinding.tableLayout
            )
        )

        mActivityBinding.tableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(p0: TabLayout.Tab?) {
                // Assumes the TabLayout never passes a null tab.
                setStatus(p0!!);
            }

            override fun onTabUnselected(p0: TabLayout.Tab?) {
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

        })
    }


    /**
     * Builds a new adapter over the current title and viewpagerlist on every call, so the pager
     * reflects whatever the lists hold at that moment.
     */
    fun initviewpager() {

        smartFragmentAdapter = ScreenFragmentAdapter(supportFragmentManager, title, viewpagerlist)
        // Keeps up to four pages on each side of the current one alive.
        mActivityBinding.viewpager.offscreenPageLimit = 4
        mActivityBinding.viewpager.adapter = smartFragmentAdapter
        smartFragmentAdapter.notifyDataSetChanged()
        // TabLayout repopulates its tabs from the adapter here, dropping any custom views, which
        // is why setview must run afterwards.
        mActivityBinding.tableLayout.setupWithViewPager(mActivityBinding.viewpager)
        setview()

    }

    private fun setview() {


        // Gives each tab an inflated view showing title[i].
        for (i in 0 until mActivityBinding.tableLayout.tabCount) {
            val view: View =
                LayoutInflater.from(this).inflate(R.layout.item_tablayout_smarthome, null)
            val title_ =
                view.findViewById<View>(R.id.tv) as TextView
            title_.text = title[i]
            mActivityBinding.tableLayout.getTabAt(i)?.customView = view
        }
        // Marks tab 0 as selected with its indicator image visible, since no selection event
        // restyles it after a rebuild; its text size stays the layout's until setStatus runs.
        if (mActivityBinding.tableLayout.getTabAt(0)?.customView != null) {
            val title_ =
                mActivityBinding.tableLayout.getTabAt(0)?.customView!!
                    .findViewById<View>(R.id.tv) as TextView
            title_.isSelected = true
            val iv_2 =
                mActivityBinding.tableLayout.getTabAt(0)!!.customView!!
                    .findViewById<View>(R.id.iv) as ImageView
            iv_2.visibility = View.VISIBLE
        }
    }

    // 更新各标签的选中样式
    private fun setStatus(tab: TabLayout.Tab) {

        // The selected tab gets a selected 16sp label and a visible indicator image; every other
        // tab gets a 14sp label and a hidden image. Tabs without a custom view are skipped.
        for (i in 0 until mActivityBinding.tableLayout.tabCount) {
            if (i == tab.position) {
                if (mActivityBinding.tableLayout.getTabAt(i)?.customView != null) {
                    val title_ =
                        mActivityBinding.tableLayout.getTabAt(i)?.customView!!
                            .findViewById<View>(R.id.tv) as TextView
                    title_.isSelected = true
                    (mActivityBinding.tableLayout.getTabAt(i)?.customView!!
                        .findViewById<View>(R.id.tv) as TextView).textSize = 16f
                    val iv_2 =
                        mActivityBinding.tableLayout.getTabAt(i)!!.customView!!
                            .findViewById<View>(R.id.iv) as ImageView
                    iv_2.visibility = View.VISIBLE
                }
            } else {
                if (mActivityBinding.tableLayout.getTabAt(i)?.customView != null) {
                    val title_ =
                        mActivityBinding.tableLayout.getTabAt(i)?.customView!!
                            .findViewById<View>(R.id.tv) as TextView
                    title_.isSelected = false
                    (mActivityBinding.tableLayout.getTabAt(i)?.customView!!
                        .findViewById<View>(R.id.tv) as TextView).textSize = 14f
                    val iv_2 =
                        mActivityBinding.tableLayout.getTabAt(i)!!.customView!!
                            .findViewById<View>(R.id.iv) as ImageView
                    iv_2.visibility = View.GONE
                }
            }
        }
    }

    override fun initView() {
        // Only registers listeners and observers; all data loading happens in initData.
        setListener()
    }

    override fun getViewModelClass(): Class<SceneViewModel> {
        return SceneViewModel::class.java
    }

    companion object {
        /**
         * Intent key for the Serializable SceneList read in initData; crowId is read under its own
         * literal key.
         */
        const val SCENEDATA: String = "scenedata"
    }
}
