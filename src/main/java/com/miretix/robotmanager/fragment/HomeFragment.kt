/*
 * Drives a home screen with three parts: a community card with a selector spinner and door list, a
 * collapsible grid of service categories, and an alarm message list filtered by type and date.
 * User actions such as pull-to-refresh, spinner picks, calendar dates and the fragment becoming
 * visible again call RobotViewModel loaders. Results come back through LiveData observers that
 * refill ArrayLists the adapters hold by reference, followed by notifyDataSetChanged.
 * DataSaveUtils supplies the logged-in user and the current community, and the community observer
 * writes the first loaded community back as current. Screen changes go through ARouter route
 * paths.
 */
package com.miretix.robotmanager.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.fragment.BaseFragment
import com.miretix.libcommon.utils.ScreenUtils
import com.miretix.module_unlock.bean.CallInfo
import com.miretix.module_unlock.dialog.OpenDoorDialog
import com.miretix.module_unlock.dialog.WaitOpenDoorDialog
import com.miretix.module_user.utils.SystemUtils
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.HomeAlarmAllAdapter
import com.miretix.robotmanager.adapter.HomeCompanyAdapter
import com.miretix.robotmanager.adapter.HomeDoorAdapter
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.bean.CommunityDoor
import com.miretix.robotmanager.bean.CompanyService
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.bean.alarmItem
import com.miretix.robotmanager.databinding.FragmentHomeBinding
import com.miretix.robotmanager.ui.robot.RobotViewModel
import com.miretix.robotmanager.utils.DataSaveUtils
import com.miretix.module_user.utils.calendar.CalendarView
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * BaseFragment supplies mFragmentBinding and mViewModel; getViewModelClass tells it which view
 * model type to create.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding, RobotViewModel>() {
    private val mJson = Gson()
    /**
     * Page index sent with every alarm request. The alarm observer clears the list only when this
     * is 0 and appends otherwise, so each filter change sets it back to 0 before loading.
     */
    var pagenum = 0
    override fun getViewModelClass(): Class<RobotViewModel> {
        return RobotViewModel::class.java
    }

    /**
     * Pull-to-refresh reloads all three sections at once; only the alarm observer and the early
     * return in getalarm call finishRefresh to stop the indicator.
     */
    override fun initData() {
        mFragmentBinding.swipelayout.setOnMultiListener(object : SimpleMultiListener() {

            override fun onRefresh(refreshLayout: RefreshLayout) {
                getCommunity()
                // tvTime still showing its placeholder 时间 means no date is picked, so an empty
                // time filter is sent; otherwise the picked date text is sent unchanged. The same
                // expression is repeated wherever alarms are reloaded.
                getalarm(alarmtype, if (mFragmentBinding.tvTime.text.toString() == "时间") "" else mFragmentBinding.tvTime.text.toString())
                mViewModel.getShopService()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })
        initAlarm()
        initCompany()
        mViewModel.getShopService()
        // Each emission replaces the full list, then refreshService derives the shown subset from
        // it.
        mViewModel.companyServiceList.observe(this) { list ->
            homeCompanyList.clear()
            homeCompanyList2.clear()
            homeCompanyList.addAll(list)
            refreshService()
        }
    }

    /**
     * Shows at most 8 services. Example: 11 loaded gives the first 8 and the expand control; 5
     * loaded gives all 5 and no expand control.
     */
    fun refreshService() {
        homeCompanyList2.clear()
        if (homeCompanyList.size > 8) {
            homeCompanyList2.addAll(homeCompanyList.subList(0, 8))
            mFragmentBinding.layoutDown.visibility = View.VISIBLE
            mFragmentBinding.layoutUp.visibility = View.GONE
        } else {
            homeCompanyList2.addAll(homeCompanyList)
        }
        homeCompanyAdapter?.notifyDataSetChanged()
        // This overrides the visibility set above. The expand control is visible only when some
        // services are hidden, and the collapse control is hidden after every reload.
        mFragmentBinding.layoutDown.visibility = if (homeCompanyList.size > 8) View.VISIBLE else View.GONE
        mFragmentBinding.layoutUp.visibility = View.GONE


    }

    /**
     * The adapter is given homeCompanyList2, so both expand and collapse work by refilling that
     * list and notifying.
     */
    fun initCompany() {
        homeCompanyAdapter = HomeCompanyAdapter { companyService ->
            val selectCommunityId = DataSaveUtils.getCurrentCommunity()?.communityId ?: -1L
            ARouter.getInstance().build("/Owner/Shop/List")
                .withLong("companyClassifiesId", companyService.id)
                .withString("companyClassifiesName", companyService.name)
                .withLong("selectCommunityId", selectCommunityId).navigation()
        }
        mFragmentBinding.recyclerCompany.adapter = homeCompanyAdapter
        homeCompanyAdapter?.setData(homeCompanyList2)
        // Expanding copies the whole list into the shown list and swaps which control is visible.
        mFragmentBinding.layoutDown.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                homeCompanyList2.clear()

                homeCompanyList2.addAll(homeCompanyList)
                homeCompanyAdapter?.notifyDataSetChanged()
                mFragmentBinding.layoutUp.visibility = (View.VISIBLE)
                mFragmentBinding.layoutDown.visibility = (View.GONE)
            }
        })
        // Collapsing repeats the 8-item cut from refreshService. The expand control is shown again
        // even when 8 or fewer services exist.
        mFragmentBinding.layoutUp.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                homeCompanyList2.clear()
                if (homeCompanyList.size > 8) {
                    homeCompanyList2.addAll(homeCompanyList.subList(0, 8))
                } else {
                    homeCompanyList2.addAll(homeCompanyList)
                }
                homeCompanyAdapter?.notifyDataSetChanged()
                mFragmentBinding.layoutUp.visibility = (View.GONE)
                mFragmentBinding.layoutDown.visibility = (View.VISIBLE)
            }
        })
    }

    /**
     * Read when the fragment is created and read again in onResume, so getCommunity sees a login
     * made on another screen.
     */
    var userInfo: UserInfo? = DataSaveUtils.getUserInfo()
    /**
     * The alarm adapter holds this same list, so adding to it and notifying is enough to redraw.
     */
    var list = ArrayList<alarmItem>()
    var homeAlarmAdapter: HomeAlarmAllAdapter? = null
    fun initAlarm() {


        // One observer serves first loads, filter changes and refreshes. pagenum decides whether
        // results replace or extend the list.
        mViewModel.alarmList.observe(this) { it ->
            if (pagenum == 0) {
                list.clear()
            }
            list.addAll(it)
            homeAlarmAdapter?.notifyDataSetChanged()
            // The empty placeholder and the "more" link are mutually exclusive, based on the
            // combined list.
            mFragmentBinding.noalarmLayout.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            mFragmentBinding.tvMore.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            mFragmentBinding.swipelayout.finishRefresh()
        }
        mFragmentBinding.tvMessageMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ARouter.getInstance().build("/App/Message").navigation()
            }

        })
        mFragmentBinding.tvMore.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ARouter.getInstance().build("/App/Message").navigation()
            }

        })
        // Initial load with the default type, which is empty for all messages.
        getalarm(alarmtype, if (mFragmentBinding.tvTime.text.toString() == "时间") "" else mFragmentBinding.tvTime.text.toString())

        mFragmentBinding.timeLayout.setOnClickListener { view: View ->
            SystemUtils.setBackGray(activity, true)
            // The picked date is written into tvTime first, because the reload below reads the
            // filter back from that view.
            CalendarView.Calendar(
                requireActivity()
            ) { data: String ->
                mFragmentBinding.tvTime.setText(data)
                pagenum = 0
                getalarm(alarmtype, if (mFragmentBinding.tvTime.text.toString() == "时间") "" else mFragmentBinding.tvTime.text.toString())
            }?.showAtLocation(view, Gravity.BOTTOM, 0, 0)

        }
        // The item callback does nothing, so tapping an alarm row has no effect here.
        homeAlarmAdapter =
            HomeAlarmAllAdapter(list) { it: String ->
            }
        mFragmentBinding.recyclerView.adapter = homeAlarmAdapter
        mFragmentBinding.spinner.setSelection(0, false)
        mFragmentBinding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Matches the spinner's display label to a type code. A label not listed keeps the
                // previous alarmtype, and the reload still runs.
                when (mFragmentBinding.spinner.selectedItem.toString()) {
                    "所有消息" -> {
                        alarmtype = ""
                    }

                    "生命体征" -> {
                        alarmtype = "1"
                    }

                    "开门记录" -> {
                        alarmtype = "8"
                    }

                    "通话记录" -> {
                        alarmtype = "7"
                    }

                    "非法入侵" -> {
                        alarmtype = "6"
                    }

                    "居家设备" -> {
                        alarmtype = "5"
                    }

                }
                pagenum = 0
                getalarm(alarmtype, if (mFragmentBinding.tvTime.text.toString() == "时间") "" else mFragmentBinding.tvTime.text.toString())

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    /**
     * Current type filter, shared by every reload path; an empty string requests all types.
     */
    var alarmtype = ""
    /**
     * Without a crowd user no request can be made, so the refresh indicator is stopped here.
     * Otherwise no observer result would arrive to stop it.
     */
    fun getalarm(type: String, time: String) {
        if (DataSaveUtils.getUserInfo()?.crowdUser == null) {
            mFragmentBinding.swipelayout.finishRefresh()
            return
        }
        // The double-bang operators rely on the null check above, with the user read again from
        // DataSaveUtils.
        mViewModel.getAlarmList(DataSaveUtils.getUserInfo()!!.crowdUser!!.crowdId, type, time, pagenum)

    }

    var homeCompanyAdapter: HomeCompanyAdapter? = null
    /**
     * Full service list from the last load.
     */
    var homeCompanyList: ArrayList<CompanyService> = ArrayList()
    /**
     * Subset actually bound to the company adapter, either the first 8 or everything.
     */
    var homeCompanyList2: ArrayList<CompanyService> = ArrayList()

    override fun initView() {
        initCommunityView()
        // Crossfades title and toolbar over the first 40 dp of scroll. Example: 10 dp gives
        // toolbar alpha 0.25 and title 0.75, and 20 dp gives 0.5 for both. At 40 dp or more the
        // toolbar is opaque and the title hidden.
        mFragmentBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (ScreenUtils.pxToDp(scrollY.toFloat()) < 40) {
                mFragmentBinding.layoutToolbar.alpha = (ScreenUtils.pxToDp(scrollY.toFloat()).toFloat() / 40)
                mFragmentBinding.tvTitle.alpha = (40 - ScreenUtils.pxToDp(scrollY.toFloat()).toFloat()) / 40
            } else {
                mFragmentBinding.tvTitle.alpha = 0f
                mFragmentBinding.layoutToolbar.alpha = 1f
            }
        })
        // Both header images open the shared web view route with its own title bar hidden and a
        // fixed page URL.
        mFragmentBinding.ivTop1.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ARouter.getInstance().build("/App/Web/View")
                    .withString("Url", "https://docs.example/file/explain-h5/introduce.html")
                    .withString("Title", "六加一").withBoolean("showTitle", false).navigation()
            }

        })
        mFragmentBinding.ivTop2.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ARouter.getInstance().build("/App/Web/View")
                    .withString("Url", "https://docs.example/file/explain-h5/explainList.html")
                    .withString("Title", "功能介绍使用说明").withBoolean("showTitle", false).navigation()
            }

        })
    }

    /**
     * Held by the door adapter through setData and refilled by the community observer, so it must
     * be changed in place and not reassigned.
     */
    private var mDoorList = ArrayList<CommunityDoor>()
    private fun initCommunityView() {
        // Names shown in the community spinner, starting as one empty entry until the first
        // community list arrives.
        val list = arrayListOf("")
        // Captured once here, so the door and selection callbacks keep this id even if onResume
        // later reloads userInfo.
        val userId = userInfo?.user?.id
        val adapter2 = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, list)
        // A door click opens the confirm dialog only when the adapter reports it as current and a
        // user id is known.
        val doorAdapter = HomeDoorAdapter { cd, current ->
            if (current && userId != null) {
                showOpenDialog(cd, userId)
            }
        }
        // The view model requests the waiting dialog by posting true; false is ignored.
        mViewModel.isShowWaitDialog.observe(this@HomeFragment) { isEmpty ->
            if (isEmpty == true) {
                showWaitDoorDialog()
            }
        }
        doorAdapter.setData(mDoorList)
        mFragmentBinding.homeRecyclerDoor.adapter = doorAdapter
        adapter2?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mFragmentBinding.homeSpinnerCommunity.adapter = adapter2
        // After a successful community switch the list is reloaded. On failure the spinner returns
        // to the first entry.
        mViewModel.packSuccess.observe(this@HomeFragment) {
            if (it == true) {
                getCommunity()
            } else {
                showToast("选择社区失败，请检查网络后重试！")
                mFragmentBinding.homeSpinnerCommunity.setSelection(0)
            }
        }
        mFragmentBinding.homeSpinnerCommunity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner names are built from the community list in the same order, so the
                // position indexes both. An empty or missing community list gives null and no
                // switch request.
                val select = list[position]
                //按位置取出社区实例，取到后开始选择社区
                val community = mViewModel.communityList.value?.takeIf { it.isNotEmpty() }
                    ?.let { mViewModel.communityList.value?.get(position) }
                if (community != null && userId != null) mViewModel.packCommunity(community.communityId, userId)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // The edit link, the add card and the add icon all open the bind screen. The last two also
        // pass Type add.
        mFragmentBinding.homeTxtEdit.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ARouter.getInstance().build("/Owner/BindCommunity").navigation()
            }
        })

        mFragmentBinding.homeCommunityCardAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ARouter.getInstance().build("/Owner/BindCommunity").withString("Type", "add").navigation()
            }
        })
        mFragmentBinding.homeCommunityImgAdd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ARouter.getInstance().build("/Owner/BindCommunity").withString("Type", "add").navigation()
            }
        })
        mFragmentBinding.homeTxtState.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Status 2 opens the door QR code screen with user id and community name; any
                // other status sends the user to bind a community.
                if (DataSaveUtils.getCurrentCommunity()?.dpsAuditStatus == 2) {
                    ARouter.getInstance().build("/lock/qrcode").withString("UserId", (userInfo?.user?.id).toString())
                        .withString("communityName", DataSaveUtils.getCurrentCommunity()?.communityName).navigation()
                } else ARouter.getInstance().build("/Owner/BindCommunity").navigation()
            }
        })
        // An empty or null list shows only the add card. Otherwise names and doors are rebuilt and
        // the first community becomes current.
        mViewModel.communityList.observe(this@HomeFragment) {
            if (it == null || it.isEmpty()) {
                mFragmentBinding.homeCommunityCard.visibility = View.GONE
                mFragmentBinding.homeCommunityImgAdd.visibility = View.GONE
                mFragmentBinding.homeCommunityCardAdd.visibility = View.VISIBLE
            } else {
                mFragmentBinding.homeCommunityCardAdd.visibility = View.GONE
                mFragmentBinding.homeCommunityCard.visibility = View.VISIBLE
                mFragmentBinding.homeCommunityImgAdd.visibility = View.VISIBLE
                list.clear()
                mDoorList.clear()
                for (cb in it) {
                    list.add(cb.communityName)
                }
                // Selecting position 0 and saving it[0] as current keep the spinner and the stored
                // community in step.
                mFragmentBinding.homeSpinnerCommunity.setSelection(0)
                DataSaveUtils.setCurrentCommunity(it[0])
                // Doors, door adapter state and badge are all read back from the stored current
                // community, which is it[0] at this point.
                DataSaveUtils.getCurrentCommunity()?.communityDoorList?.let { dl ->
                    mDoorList.addAll(dl)
                }
                DataSaveUtils.getCurrentCommunity()?.let { current ->
                    doorAdapter.setState(current.dpsAuditStatus)
                }
                changeAuditStatus(DataSaveUtils.getCurrentCommunity())
                doorAdapter.notifyDataSetChanged()
                adapter2?.notifyDataSetChanged()
            }
        }

        mFragmentBinding.homeConsVisitor.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // Visitors can be added only when at least one community has audit status 2.
                val cb = mViewModel.communityList.value?.find { cb -> cb.dpsAuditStatus == 2 }
                if (cb != null) ARouter.getInstance().build("/Visitor/List").navigation()
                else showToast("未找到有效社区，无法添加访客！")
            }

        })
        mFragmentBinding.homeConsFamily.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                ARouter.getInstance().build("/Family/FamilyList").navigation()
            }

        })
    }

    /**
     * Restyles the homeTxtState badge and toggles homeTxtEdit from the community's audit status. A
     * null community reaches the else branch and changes nothing.
     */
    private fun changeAuditStatus(cb: CommunityBean?) {
        // Status 4 looks the same as 1 but also reveals homeTxtEdit, which statuses 1 to 3 hide
        // again. Other values leave the badge as it was.
        when (cb?.dpsAuditStatus) {
            2 -> { //审核通过
                mFragmentBinding.homeTxtState.setBackground(null)
                mFragmentBinding.homeTxtState.setText("开门码")
                mFragmentBinding.homeTxtEdit.visibility = View.GONE
                mFragmentBinding.homeTxtState.setTextColor(Color.parseColor("#111111"))
            }

            3 -> { //审核不通过
                mFragmentBinding.homeTxtState.setBackground(
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_red_user_state_8dp, null)
                )
                mFragmentBinding.homeTxtState.setText("未通过")
                mFragmentBinding.homeTxtEdit.visibility = View.GONE
                mFragmentBinding.homeTxtState.setTextColor(Color.parseColor("#ffffff"))
            }

            1 -> { //审核中
                mFragmentBinding.homeTxtState.setBackground(
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_user_state_8dp, null)
                )
                mFragmentBinding.homeTxtState.setText("审核中")
                mFragmentBinding.homeTxtEdit.visibility = View.GONE
                mFragmentBinding.homeTxtState.setTextColor(Color.parseColor("#ffffff"))
            }

            4 -> {
                mFragmentBinding.homeTxtState.setBackground(
                    ResourcesCompat.getDrawable(resources, R.drawable.bg_user_state_8dp, null)
                )
                mFragmentBinding.homeTxtState.setText("审核中")
                mFragmentBinding.homeTxtState.setTextColor(Color.parseColor("#ffffff"))
                mFragmentBinding.homeTxtEdit.visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    private var mWaitDoorDialog: WaitOpenDoorDialog? = null

    /**
     * Built on first use and reused afterwards. If the fragment has no context yet, nothing is
     * created or shown.
     */
    private fun showWaitDoorDialog() {
        if (mWaitDoorDialog == null) {
            mWaitDoorDialog = context?.let { WaitOpenDoorDialog(it) }
        }
        mWaitDoorDialog?.show()
    }

    /**
     * When the fragment becomes visible again, communities and alarms are reloaded with the
     * current filters kept; services are not reloaded here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getCommunity()
            getalarm(alarmtype, if (mFragmentBinding.tvTime.text.toString() == "时间") "" else mFragmentBinding.tvTime.text.toString())
        }
        XLog.d("onHiddenChanged$hidden")
    }

    /**
     * userInfo is reloaded before getCommunity so the login check uses the stored user.
     */
    override fun onResume() {
        super.onResume()
        userInfo = DataSaveUtils.getUserInfo()
        getCommunity()

    }

    /**
     * With no stored user or user id, the login route is opened in a new task and the host
     * activity finishes once it arrives. Otherwise the community list is requested.
     */
    fun getCommunity() {
        val id = userInfo?.user?.id
        if (userInfo == null || id == null) {
            ARouter.getInstance().build("/LibCommon/NeedLogin")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(context, object : NavCallback() {
                    override fun onArrival(postcard: Postcard) {
                        activity?.finish()
                    }
                })
        } else {
            mViewModel.getCommunityListInfo(id)
        }
    }


    /**
     * Wraps one callee in a list. An empty callId leads to no navigation.
     */
    fun toCallVideoActivity(callId: String, name: String) {
        val list = ArrayList<CallInfo>()
        list.add(CallInfo(callId, name, null, 1, 2))
        if (callId.isNotEmpty()) {
            toCallVideoActivityByCall(list)
        }
    }

    /**
     * The call list travels as a JSON string in the route extras, alongside fixed orientation and
     * direction values.
     */
    fun toCallVideoActivityByCall(callInfoList: Collection<CallInfo>) {
        ARouter.getInstance().build("/Owner/Video/Unlock")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .withInt("ViewOrientation", 1)
            .withInt("CallInfoDirection", 2)
            .withString("CallOutInfoList", mJson.toJson(callInfoList))
            .navigation()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        XLog.e("权限回调结果 : $requestCode $permissions $grantResults")
    }


    private var mOpenDoorDialog: OpenDoorDialog? = null

    /**
     * The dialog is created once, but its listener is set again on every call so the buttons act
     * on the door just clicked.
     */
    fun showOpenDialog(cd: CommunityDoor, userId: Long) {
        if (mOpenDoorDialog == null) {
            mOpenDoorDialog = context?.let { OpenDoorDialog(it) }
        }
        mOpenDoorDialog?.setOnDialogClickListener(object : OpenDoorDialog.OnDialogClickListener {
            override fun onPositiveButtonClick(dialog: Dialog) {
                dialog.dismiss()
                // Sends 1 when the door has visitorGreenCode set and 0 otherwise, together with
                // the door serial and user id.
                val isOpen = if (cd.visitorGreenCode) 1L else 0L
                mViewModel.openDoor(cd.sn, userId, isOpen)
            }

            override fun onNegativeButtonClick(dialog: Dialog) {
                dialog.dismiss()
            }
        })
        mOpenDoorDialog?.show()

        // The prompt names the robot and adds a health-code reminder for green-code doors. It is
        // set after show, on the same dialog instance.
        var text = "是否确认开启 \"" + cd.robotName + "\"?"
        if (cd.visitorGreenCode) {
            text += " \n 开门后需要验证对方健康码"
        }
        mOpenDoorDialog?.setContext(text)
    }
}
