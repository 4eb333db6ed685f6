/*
 * Shows the user's robot home screen. It asks RobotViewModel for the robot list of the user's
 * crowd. When that LiveData emits, initRobot replaces robotList, selects the entry flagged
 * robotPick, saves it as JSON through DataSaveUtils and requests that robot's addresses. The
 * address LiveData keeps only the first address, which the address-management click later uses.
 * Data is reloaded on onResume, on pull-to-refresh and when the fragment is shown again after
 * being hidden. Most click handlers need selectRobotInfo to be non-null, show a toast otherwise,
 * and open other screens through ARouter with the robot or crowd id as extras.
 */
package com.miretix.robotmanager.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.collection.arraySetOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.fragment.BaseFragment
import com.miretix.libcommon.utils.ScreenUtils
import com.miretix.module_unlock.bean.CallInfo
import com.miretix.module_user.bean.Address
import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.databinding.FragmentRobotBinding
import com.miretix.robotmanager.ui.MainActivity
import com.miretix.robotmanager.ui.robot.RobotViewModel
import com.miretix.robotmanager.utils.DataSaveUtils
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import pub.devrel.easypermissions.EasyPermissions

class RobotFragment :BaseFragment<FragmentRobotBinding, RobotViewModel>(){

    /**
     * Stays null until initRobot finds an entry with robotPick set. Nearly every button checks it
     * before navigating.
     */
    var selectRobotInfo:crowdRobot?=null//选择的机器人
    private val mJson = Gson()
    /**
     * Mirrors the latest list emitted by the view model. The observer clears it and refills it, so
     * it is never appended to across loads.
     */
    var robotList=ArrayList<crowdRobot>()
    /**
     * Read once when the fragment is created. crowID in initView comes from this snapshot, while
     * several click handlers re-read DataSaveUtils.getUserInfo() at click time.
     */
    var userInfo=DataSaveUtils.getUserInfo()
    /**
     * Holds the first address of the selected robot, or null. It decides whether the address
     * screen opens in edit mode or add mode.
     */
    var address:Address?=null
    override fun getViewModelClass(): Class<RobotViewModel> {
        return RobotViewModel::class.java
    }

    /**
     * Registers the LiveData observers and the refresh listener. The visibility block at the start
     * only takes effect if a robot was already selected before this runs.
     */
    override fun initData() {
        if (selectRobotInfo!=null){
            if (selectRobotInfo?.isManage==1){
                mFragmentBinding.layoutBottom.visibility= View.VISIBLE
            }else{
                mFragmentBinding.layoutBottom.visibility= View.GONE
            }
        }
        // Each emission replaces robotList and rebuilds the robot header. finishRefresh is called
        // here, so the refresh spinner stops only once a list arrives, even when the load was
        // started from onResume.
        mViewModel.robotList.observe(this, Observer {
            robotList.clear()
            robotList.addAll(it)
            initRobot()
            mFragmentBinding.swipelayout.finishRefresh()
        })

        mFragmentBinding.swipelayout.setOnMultiListener(object : SimpleMultiListener(){
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // This address request uses the robot selected before the reload. initRobot
                // requests addresses again once the new list has picked a robot.
                getRobotList_2()
                if (selectRobotInfo!=null){
                    mViewModel.getAddressList(selectRobotInfo?.deviceId.toString())
                }
            }

            // Paging is not used, so load-more does nothing.
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })

        mViewModel.addresssList.observe(this, Observer {
            // An empty result resets address to null, which sends the address click into add mode
            // rather than edit mode.
            if (it.size>0){
                address=it[0]
            }else{
                address=null
            }

        })

    }

    override fun initView() {
        val crowID=userInfo?.crowdUser?.crowdId
        // The toolbar is hidden at the very top and fades in over the first 50 dp of scrolling
        // while ivTop fades out. For example, at 25 dp both alphas are 0.5. From 50 dp on, the
        // toolbar is fully opaque and ivTop is fully transparent.
        mFragmentBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            mFragmentBinding.layoutToolbar.visibility=if (scrollY>0)View.VISIBLE else View.GONE
            if (ScreenUtils.pxToDp(scrollY.toFloat()) < 50){
                mFragmentBinding.layoutToolbar.alpha = ScreenUtils.pxToDp(scrollY.toFloat()).toFloat() / 50
                mFragmentBinding.ivTop.alpha=(50 - ScreenUtils.pxToDp(scrollY.toFloat())).toFloat() / 50
            }else{
                mFragmentBinding.ivTop.alpha=0F
                mFragmentBinding.layoutToolbar.alpha=1F
            }
        })

        //调用监控
        mFragmentBinding.ivRobotMonitor.setOnClickListener(object : BaseFragment<FragmentRobotBinding, RobotViewModel>.OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                if (selectRobotInfo!=null){
                    ARouter.getInstance().build("/App/Monitor").withSerializable("robot",selectRobotInfo).navigation()
                }else{
                    showToast("请先绑定机器人")
                }

            }
        })

        //闹钟
        mFragmentBinding.ivRobotClock.setOnClickListener(object : BaseFragment<FragmentRobotBinding, RobotViewModel>.OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                if (selectRobotInfo!=null){
                    ARouter.getInstance().build("/App/ClockList").withSerializable("robot",selectRobotInfo).navigation()
                }else{
                    showToast("请先绑定机器人")
                }

            }
        })

        //对讲
        mFragmentBinding.ivRobotChat.setOnClickListener(object : BaseFragment<FragmentRobotBinding, RobotViewModel>.OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                if (selectRobotInfo!=null){
                    ARouter.getInstance().build("/App/Chat").withSerializable("robot",selectRobotInfo).navigation()
                }else{
                    showToast("请先绑定机器人")
                }

            }
        })

        //通讯录，呼叫
        mFragmentBinding.ivRobotCall.setOnClickListener(object : BaseFragment<FragmentRobotBinding, RobotViewModel>.OnSingleClickListener(){
            // Robots of type 18 are called by their userId and all other types by deviceId. Both
            // paths go through toCallVideoActivity, which rejects a null or empty id.
            override fun onSingleClick(view: View) {
                if (selectRobotInfo!=null){
                    if (selectRobotInfo?.robotTypeId==18){
                        toCallVideoActivity(selectRobotInfo?.userId.toString(),"机器人")
                    }else{
                        toCallVideoActivity(selectRobotInfo?.deviceId,"机器人")
                    }

                }else{
                    showToast("请先绑定机器人")
                }
            }
        })

        //详情
        mFragmentBinding.layoutRobot.setOnClickListener(object : BaseFragment<FragmentRobotBinding, RobotViewModel>.OnSingleClickListener(){
            // Only a managed robot (isManage == 1) opens the settings screen, so a click on a
            // non-managed robot does nothing. The hosting activity and request code 777 are passed
            // to navigation.
            override fun onSingleClick(view: View) {
                if (selectRobotInfo!=null){
                    if (selectRobotInfo?.isManage==1){
                        ARouter.getInstance().build("/App/RobotSet").withSerializable("robot",selectRobotInfo).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(requireActivity(),777)
                    }
                }else{
                    showToast("请先绑定机器人")
                }

            }
        })

        //扫码绑定
        mFragmentBinding.ivScan.setOnClickListener(object : BaseFragment<FragmentRobotBinding, RobotViewModel>.OnSingleClickListener(){
            // With camera permission the view model starts the scan. Otherwise, if the host is
            // MainActivity, camera is set as the permission to check and checkPermissions is
            // called. The scan is not started afterwards by this code, so the user has to tap
            // again.
            override fun onSingleClick(view: View) {
                if (context != null && EasyPermissions.hasPermissions(
                        context!!,
                        *arrayOf<String>(Manifest.permission.CAMERA)
                    )){
                    mViewModel.scan(requireActivity())
                }else{
                    if (activity is MainActivity){
                        (activity as MainActivity).setMCheckPermission(
                            arraySetOf(*arrayOf<String>(
                                Manifest.permission.CAMERA
                            ))
                        )
                        (activity as MainActivity).checkPermissions()
                    }
                }
            }
        })

        //未绑定状态 扫码绑定
        mFragmentBinding.ivScan2.setOnClickListener(object : BaseFragment<FragmentRobotBinding, RobotViewModel>.OnSingleClickListener(){
            // Same permission-then-scan logic as ivScan, for the unbound layout.
            override fun onSingleClick(view: View) {
                if (context != null && EasyPermissions.hasPermissions(
                        context!!,
                        *arrayOf<String>(Manifest.permission.CAMERA)
                    )){
                    mViewModel.scan(requireActivity())
                }else{
                    if (activity is MainActivity){
                        (activity as MainActivity).setMCheckPermission(
                            arraySetOf(*arrayOf<String>(
                                Manifest.permission.CAMERA
                            ))
                        )
                        (activity as MainActivity).checkPermissions()
                    }
                }
            }
        })

        //没有绑定机器人
        mFragmentBinding.layoutNoRobot.setOnClickListener(object : BaseFragment<FragmentRobotBinding, RobotViewModel>.OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                // Same logic again, but the permission check uses activity instead of context.
                if (activity != null && EasyPermissions.hasPermissions(
                        activity!!,
                        *arrayOf<String>(Manifest.permission.CAMERA)
                    )){
                    mViewModel.scan(requireActivity())
                }else{
                    if (activity is MainActivity){
                        (activity as MainActivity).setMCheckPermission(
                            arraySetOf(*arrayOf<String>(
                                Manifest.permission.CAMERA
                            ))
                        )
                        (activity as MainActivity).checkPermissions()
                    }
                }
            }
        })

        //切换机器人
        mFragmentBinding.layoutRobotName.setOnClickListener(object : BaseFragment<FragmentRobotBinding, RobotViewModel>.OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                // Switching robots is allowed without a selected robot.
                ARouter.getInstance().build("/App/RobotSelect").navigation()
            }
        })

        //成员管理
        mFragmentBinding.layoutChild.setOnClickListener(object : BaseFragment<FragmentRobotBinding, RobotViewModel>.OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                if (selectRobotInfo!=null){
                    // The manage flag and crowd id are read fresh from DataSaveUtils. The extra
                    // key is spelled "crodID", so the target screen must read exactly that key.
                    ARouter.getInstance().build("/robotapp/ManagerChild").withInt("isManage",DataSaveUtils.getUserInfo()?.crowdUser!!.isManage).withLong("crodID",DataSaveUtils.getUserInfo()!!.crowdUser.crowdId).navigation()
                }else{
                    showToast("请先绑定机器人")
                }

            }
        })

        mFragmentBinding.layoutMedical.setOnClickListener(object : BaseFragment<FragmentRobotBinding, RobotViewModel>.OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                if (selectRobotInfo!=null){
                    // Here the crowd id travels under the key "crowID", unlike the member screen.
                    ARouter.getInstance().build("/robotapp/MedicalList").withLong("crowID",DataSaveUtils.getUserInfo()?.crowdUser!!.crowdId).navigation()
                }else{
                    showToast("请先绑定机器人")
                }

            }
        })

        //联系人列表
        mFragmentBinding.layoutConsContant.setOnClickListener(object : BaseFragment<FragmentRobotBinding, RobotViewModel>.OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                if (selectRobotInfo!=null){
                    // crowID is the value captured in initView. Null means the stored user had no
                    // crowd, which leads to the re-login toast.
                    if (crowID!=null){
                        ARouter.getInstance().build("/robotapp/ContactList").withLong("crowID",crowID).navigation()
                    }else{
                        showToast("未查询到群组，请重新登录后重试！")
                    }
                }else{
                    showToast("请先绑定机器人")
                }

            }
        })

        //地址管理
        mFragmentBinding.layoutRobotAddress.setOnClickListener(object : BaseFragment<FragmentRobotBinding, RobotViewModel>.OnSingleClickListener(){
            override fun onSingleClick(view: View) {
                if (selectRobotInfo!=null){
                    if (crowID!=null){
                        // With a known address, the screen opens with its id, addressType 2 and
                        // the address object. Without one, addressType 1 is sent and no id. Both
                        // cases send addType 1, the device id as "sn", the crowd id and the user
                        // id.
                        if (address!=null){
                            ARouter.getInstance().build("/robotapp/v2/AddressAdd").withLong("id",address!!.id).withInt("addType",1).withInt("addressType",2).withSerializable("address",address).withLong("crowID",crowID).withString("sn",selectRobotInfo?.deviceId).withLong("userId",DataSaveUtils.getUserInfo()!!.user.id).navigation()
                        }else{
                            ARouter.getInstance().build("/robotapp/v2/AddressAdd").withInt("addressType",1).withInt("addType",1).withLong("crowID",crowID).withString("sn",selectRobotInfo?.deviceId).withLong("userId",DataSaveUtils.getUserInfo()!!.user.id).navigation()
                        }
                    }else{
                        showToast("未查询到群组，请重新登录后重试！")
                    }

                }else{
                    showToast("请先绑定机器人")
                }

            }
        })

    }

    /**
     * Rebuilds the header from robotList. It shows layoutNoRobot when the list is empty.
     */
    fun initRobot() {
        if (robotList.isEmpty()){
            mFragmentBinding.layoutNoRobot.visibility=View.VISIBLE
        }else{
            mFragmentBinding.layoutNoRobot.visibility=View.GONE
        }

        // The saved device and the selection are cleared before the loop. If no entry has
        // robotPick set, both stay empty and the buttons fall back to the bind-first toast.
        DataSaveUtils.setROBOTDEVICE("")
        selectRobotInfo=null
        // The loop does not stop at the first match, so if several entries have robotPick set, the
        // last one becomes selectRobotInfo and is the one saved.
        for (i in 0 until robotList.size){
            if (robotList[i].robotPick){
                mFragmentBinding.tvRobotName.text=robotList[i].robotName
                mFragmentBinding.tvIsMine.visibility=if (robotList[i].isManage==1) View.VISIBLE else View.GONE
                if (robotList[i].robotTypeId==18){
                    mFragmentBinding.layoutRobotIcon.background=context?.getDrawable(R.mipmap.ic_robot_type_phone)
                }else{
                    mFragmentBinding.layoutRobotIcon.background=context?.getDrawable(R.mipmap.icon_home_robot)
                }
                selectRobotInfo=robotList[i]
                val json=Gson().toJson(selectRobotInfo)
                DataSaveUtils.setROBOTDEVICE(json)
            }
        }
        // layoutBottom is only shown for managed robots. When nothing is selected, its previous
        // visibility is left unchanged.
        if (selectRobotInfo!=null){
            if (selectRobotInfo?.isManage==1){
                mFragmentBinding.layoutBottom.visibility= View.VISIBLE
            }else{
                mFragmentBinding.layoutBottom.visibility= View.GONE
            }
        }

        // Requests addresses for the robot just selected. It does nothing when no robot was
        // picked.
        getAddress_2()

    }

    /**
     * Returns without a request when the stored user has no crowd. In that case the observer never
     * fires, so a running refresh is not finished.
     */
    fun getRobotList_2() {
        if(DataSaveUtils.getUserInfo()?.crowdUser==null) {
            return
        }
        mViewModel.getRobotList(DataSaveUtils.getUserInfo()?.crowdUser!!.crowdId)
    }

    fun getAddress_2() {
        if (selectRobotInfo!=null){
            mViewModel.getAddressList(selectRobotInfo?.deviceId.toString())
        }

    }

    /**
     * Wraps the id and name in a single CallInfo with callType 1 and callDirection 2, then starts
     * the call screen. Null or empty ids only produce a toast.
     */
    fun toCallVideoActivity(callId: String?, name: String) {
        if (null == callId || callId?.length == 0) {
            showToast("无法呼叫指定的机器人,请刷新后重试！")
            return
        }
        val list = ArrayList<CallInfo>()
        list.add(
            CallInfo(
                callId, name,
                callType = 1, callDirection = 2
            )
        )
        if (callId.length > 0) {
            toCallVideoActivityByCall(list)
        }

    }

    /**
     * The call list is serialized to a JSON string extra and sent together with orientation 1 and
     * direction 2 to the video call route.
     */
    fun toCallVideoActivityByCall(callInfoList: Collection<CallInfo>) {
        ARouter.getInstance()
            .build("/Owner/Video/Unlock")
            .withInt("ViewOrientation", 1)
            .withInt("CallInfoDirection", 2)
            .withString("CallOutInfoList", mJson.toJson(callInfoList))
            .navigation()
    }

    /**
     * Reloads on every resume. getAddress_2 here uses the previous selection, and the new list
     * triggers another address request through initRobot.
     */
    override fun onResume() {
        super.onResume()
        getRobotList_2()
        getAddress_2()
    }

    /**
     * Reloads only when the fragment becomes visible. Addresses follow through initRobot once the
     * list arrives.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            getRobotList_2()
        }
    }

}
