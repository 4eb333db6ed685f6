/*
 * Shows a two-column grid of actions for one robot, passed in as a serialized extra, and routes
 * each tapped action to its screen. initFunctionListItem builds the list from robotTypeId and
 * isManage and hands it to the adapter. The adapter's click callback switches on the item's
 * routeUrl, and unknown routes only show a toast. Video calls are packed into a one-item CallInfo
 * list serialized to JSON. The settings screen is opened for a result, and a result code of 888
 * closes this screen too.
 */
package com.miretix.robotmanager.ui.robot

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_unlock.bean.CallInfo
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.RobotFunctionAdapter
import com.miretix.robotmanager.bean.RobotFunctionBean
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.databinding.ActivityRobotFunctionBinding
import com.google.gson.Gson
import java.util.ArrayList

@Route(path = "/App/RobotFunction")
class RobotFunctionActivity: BaseActivity<ActivityRobotFunctionBinding,RobotViewModel>() {

    /**
     * Read from the "robot" extra on first access, then cached for the activity's lifetime.
     */
    private val selectRobotInfo: crowdRobot? by lazy {
        intent.getSerializableExtra("robot") as crowdRobot
    }


    private val mJson  = Gson()
    private val mFunctionAdapter = RobotFunctionAdapter{ data ->
            when(data.routeUrl){
                "/Owner/Video/Unlock" -> {
                    // For robotTypeId 18 the call goes to the robot's userId; for any other type
                    // it goes to its deviceId.
                    if(selectRobotInfo?.robotTypeId == 18){
                        toCallVideoActivity(selectRobotInfo?.userId.toString(),"机器人")
                    }else{
                        toCallVideoActivity(selectRobotInfo?.deviceId,"机器人")
                    }
                }
                "/App/ClockList" -> {
                    ARouter.getInstance().build("/App/ClockList").withSerializable("robot",selectRobotInfo).navigation()
                }
                "/App/Monitor" -> {
                    ARouter.getInstance().build("/App/Monitor").withSerializable("robot",selectRobotInfo).navigation()
                }
                "/App/RobotSet" -> {
                    // This is the only route opened for a result, with request code 777 and
                    // single-top so an existing instance on top is reused.
                    ARouter.getInstance().build(data.routeUrl).withSerializable("robot",selectRobotInfo).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this,777)
                }
                "/App/Monitor/SetTime" -> {
                    ARouter.getInstance().build("/App/Monitor/SetTime").withSerializable("robot",selectRobotInfo).navigation()
                }
                "/App/Chat" ->{
                    ARouter.getInstance().build("/App/Chat").withSerializable("robot",selectRobotInfo).navigation()
                }
                else ->{
                    showToast("功能正在开发中！")
                }
            }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, not the request code, so any finished child returning
        // 888 closes this screen.
        if (resultCode == 888){
            finish()
        }
    }

    private val mFunctionList = mutableListOf<RobotFunctionBean>()

    override fun initData() {
        initFunctionListItem()
    }

    /**
     * 初始化功能列表
     */
    private fun initFunctionListItem() {
        // For example, a robot of type 18 gets just the video call entry. Another type gets four
        // entries, or six when isManage is 1.
        if (selectRobotInfo?.robotTypeId != 18) {
            mFunctionList.add(RobotFunctionBean("远程关怀", R.mipmap.ic_fun_monitor,"/App/Monitor"))
            mFunctionList.add(RobotFunctionBean("智能提醒", R.mipmap.ic_fun_alarm,"/App/ClockList"))
            mFunctionList.add(RobotFunctionBean("聊天消息", R.mipmap.ic_fun_message,"/App/Chat"))
        }
        mFunctionList.add(RobotFunctionBean("视频通话", R.mipmap.ic_fun_video,"/Owner/Video/Unlock"))
        if (selectRobotInfo?.robotTypeId != 18 && selectRobotInfo?.isManage == 1) {
            mFunctionList.add(RobotFunctionBean("设置", R.mipmap.ic_fun_setting,"/App/RobotSet"))
            mFunctionList.add(RobotFunctionBean("远程关怀设置", R.mipmap.ic_fun_monitor_set,"/App/Monitor/SetTime"))
        }
        // The adapter gets the same list object that the entries were added to.
        mFunctionAdapter.data = mFunctionList
    }

    override fun initView() {
        mActivityBinding.back.setOnClickListener { finish() }
        mActivityBinding.funImgRobotType.setImageResource(if (selectRobotInfo?.robotTypeId == 18) R.mipmap.ic_robot_type_phone else R.mipmap.ic_fun_robot)
        mActivityBinding.funTxtRobotName.text = selectRobotInfo?.robotName?:"机器人"
        // isScrollEnable is never set to true, so the grid never scrolls vertically and all items
        // must fit in view.
        mActivityBinding.funRecyRobotFun.layoutManager = object : GridLayoutManager(this, 2) {
            private var isScrollEnable = false
            override fun canScrollVertically(): Boolean {
                return isScrollEnable && super.canScrollVertically()
            }
        }
        mActivityBinding.funRecyRobotFun.adapter = mFunctionAdapter
    }

    override fun getViewModelClass(): Class<RobotViewModel> = RobotViewModel::class.java


    /**
     * Builds a single outgoing CallInfo from the id and display name. An empty or null id stops
     * with a toast before anything is sent.
     */
    fun toCallVideoActivity(callId: String?,
                            name : String){
        if (callId.isNullOrEmpty()){
            showToast("无法呼叫指定的机器人,请刷新后重试！")
            return
        }
        val mCallOutInfoList = ArrayList<CallInfo>()
        mCallOutInfoList.add(CallInfo(
            callId,name,
            null,1,2))
        if (mCallOutInfoList.isNotEmpty()) {
            toCallVideoActivityByCall(mCallOutInfoList)
        }
    }

    /**
     * The call list travels as a JSON string under "CallOutInfoList", along with fixed orientation
     * and direction values.
     */
    fun toCallVideoActivityByCall(callInfoList: Collection<CallInfo>){
        ARouter.getInstance().build("/Owner/Video/Unlock")
            .withInt("ViewOrientation", 1)
            .withInt("CallInfoDirection",2)
            .withString("CallOutInfoList", mJson.toJson(callInfoList))
            .navigation()
    }

}
