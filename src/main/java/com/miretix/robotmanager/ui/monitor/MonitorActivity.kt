/*
 * Shows a live video monitor of the selected robot over a call and decides from the robot's
 * monitoring-period info whether monitoring may run. onResume fetches that info through the view
 * model, but only when RECORD_AUDIO is granted. The monitorPeriodInfo observer then rebuilds the
 * period grid and starts or ends the monitor call. callAnswer marks the monitor state and mutes
 * the microphone on the first answer. setWindowFullScreen and setWindowShrinkScreen swap
 * orientation, video size and which control set is visible, and mFullScreen records the current
 * mode.
 */
package com.miretix.robotmanager.ui.monitor

import com.alibaba.android.arouter.facade.annotation.Route
import android.Manifest
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.utils.ScreenUtils
import com.miretix.module_aiui.aiui.AIUIManager
import com.miretix.module_call.activity.video.BaseCallVideoActivity
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.manger.CallManger
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.MonitorPeriodAdapter
import com.miretix.robotmanager.bean.MonitorPeriod
import com.miretix.robotmanager.bean.MonitorPeriodsInfo
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.databinding.ActivityMonitorBinding
import pub.devrel.easypermissions.EasyPermissions

@Route(path = "/App/Monitor")
class MonitorActivity : BaseCallVideoActivity<ActivityMonitorBinding, MonitorViewModel>() {

    /**
     * Set true after the first callAnswer, so later answers leave the user's microphone choice
     * alone.
     */
    private var mAnswerMute: Boolean = false
    /**
     * True after setWindowFullScreen and false after setWindowShrinkScreen; onFullScreen toggles
     * on it, and the period handler shrinks back to portrait when monitoring stops.
     */
    private var mFullScreen: Boolean = false
    /**
     * Holds the last value given to muteMicrophone; both mute buttons send its negation.
     */
    private var mMicrophoneMuteState: Boolean = false

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun hasPermissions(perms: List<String>) {
    }


    override fun startRing(callDirection: Int?) {
    }

    override fun callIn(mCallInInfo: CallInfo?) {
    }

    override fun callOut(mCallInInfo: CallInfo?) {
    }

    /**
     * Read once, on first access, from the "robot" extra; the cast throws if the extra is absent
     * or of another type.
     */
    private val selectRobotInfo: crowdRobot by lazy {
        intent.getSerializableExtra("robot") as crowdRobot
    }


    override fun getViewModelClass(): Class<MonitorViewModel> {
        return MonitorViewModel::class.java
    }

    /**
     * 监控时段数据
     */
    private val monitorPeriods = ArrayList<MonitorPeriod>()

    /**
     * 监控时段适配器
     */
    private val mMonitorPeriodAdapter: MonitorPeriodAdapter = MonitorPeriodAdapter(monitorPeriods)

    /**
     * AIUI audio recording is stopped for the life of this screen and started again in onDestroy.
     */
    override fun initData() {
        AIUIManager.get().stopRecordAudio()
        // Any isTerm emission, true or false, hides the mute bar; callAnswer shows it again.
        mViewModel!!.isTerm.observe(this) {
            mActivityBinding!!.ownerVideoLinearMute.visibility = View.GONE

        }
    }

    override fun initView() {
        super.initView()
        // Starts false; only the back button sets it true, just before ending the call with
        // term(-2).
        onMoreCallFinish = false
        // Runs on every touch event (down, each move and up), but only the down event sends
        // moveLeft, so one press sends one call. Returning true consumes the event, so no click
        // listener on this view fires.
        mActivityBinding!!.monitorImgLeft.setOnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) mViewModel!!.moveLeft()
            true
        }
        mActivityBinding!!.monitorImgRight.setOnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) mViewModel!!.moveRight()
            true
        }
        // The H views are the landscape copies of the arrows, shown by setparams(2); they send the
        // same single move per press.
        mActivityBinding!!.monitorImgLeftH.setOnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) mViewModel!!.moveLeft()
            true
        }
        mActivityBinding!!.monitorImgRightH.setOnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_DOWN) mViewModel!!.moveRight()
            true
        }

        // Each new period info replaces the grid and may start or end the monitor call; see
        // updateUIByMonitorPeriodInfo.
        mViewModel!!.monitorPeriodInfo.observe(this) {
            runOnUiThread { updateUIByMonitorPeriodInfo(it) }
        }

        //返回按钮
        mActivityBinding!!.back.setOnClickListener(object :
            BaseActivity<ActivityMonitorBinding, MonitorViewModel>.OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                //点击挂断
                onMoreCallFinish = true
                // Same call as onBackPressed, so the toolbar back and the system back end the
                // session the same way.
                mViewModel!!.term(-2, null)
            }
        })

        mActivityBinding!!.monitorVideoBtnMute.setOnClickListener(object :
            BaseActivity<ActivityMonitorBinding, MonitorViewModel>.OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                // Toggles from the current state; without RECORD_AUDIO it only opens the
                // permission dialog and the state is unchanged.
                if (EasyPermissions.hasPermissions(this@MonitorActivity, Manifest.permission.RECORD_AUDIO)) {
                    muteMicrophone(!mMicrophoneMuteState)
                } else {
                    mPermissionsDialog?.show()
                    mPermissionsDialog?.setPermissions(Manifest.permission.RECORD_AUDIO)
                }
            }
        })

        mActivityBinding!!.tvTitle.text = selectRobotInfo?.robotName

        // Same logic as the portrait button; muteMicrophone updates both images, so either button
        // shows the current state.
        mActivityBinding!!.monitorVideoBtnMuteH.setOnClickListener(object : BaseActivity<ActivityMonitorBinding, MonitorViewModel>.OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                if (EasyPermissions.hasPermissions(this@MonitorActivity, Manifest.permission.RECORD_AUDIO)) {
                    muteMicrophone(!mMicrophoneMuteState)
                } else {
                    mPermissionsDialog?.show()
                    mPermissionsDialog?.setPermissions(Manifest.permission.RECORD_AUDIO)
                }
            }
        })

        // Passes the robot under the same "robot" key this screen reads; on return, onResume
        // fetches the periods again, so changed times appear.
        mActivityBinding!!.monitorConsSetTime.setOnClickListener(object : BaseActivity<ActivityMonitorBinding, MonitorViewModel>.OnSingleClickListener() {
            override fun onSingleClick(v: View?) {
                //设置监控时段
                ARouter.getInstance().build("/App/Monitor/SetTime")
                    .withSerializable("robot", selectRobotInfo)
                    .navigation()
            }
        })

        mActivityBinding!!.monitorRecyclerPeriods.adapter = mMonitorPeriodAdapter

        // Two periods per row.
        mActivityBinding!!.monitorRecyclerPeriods.layoutManager = GridLayoutManager(this, 2)


        // The portrait switch button and the landscape back arrow both toggle through
        // onFullScreen.
        mActivityBinding!!.btSwitchfull.setOnClickListener { onFullScreen() }
        mActivityBinding!!.monitorImgBackH.setOnClickListener { onFullScreen() }

        // Only isManage == 1 may set periods; INVISIBLE keeps the view's space in the layout.
        if (selectRobotInfo?.isManage == 1) {
            mActivityBinding!!.monitorConsSetTime.visibility = View.VISIBLE
        } else {
            mActivityBinding!!.monitorConsSetTime.visibility = View.INVISIBLE
        }

        mViewModel!!.isBusy.observe(this) {
            if (it) {
                mActivityBinding!!.ivRobotbusy.visibility = View.VISIBLE
            } else {
                mActivityBinding!!.ivRobotbusy.visibility = View.GONE
            }
        }

    }


    /**
     * onResume checks exactly this list before loading period info.
     */
    override fun getCheckPermissions(): Array<String> {
        return arrayOf(
            Manifest.permission.RECORD_AUDIO
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including return from the set-time screen. Without the permission,
        // or with a null deviceId, nothing is fetched, so no period info arrives and no call
        // starts.
        if (EasyPermissions.hasPermissions(this, *getCheckPermissions())) {
            selectRobotInfo?.deviceId?.let {
                mViewModel!!.robotSN = it
                //根据SN查询机器人的监控时段信息
                mViewModel!!.getRobotMonitorPeriodInfo(it)
            }
        }
    }


    override fun addLocalVideoView(view: View) {

    }

    /**
     * Only a view with no parent is attached, since addView throws for a view that already has
     * one; index 0 draws it beneath the container's other children.
     */
    override fun addOtherVideoView(view: View) {
        if (view.parent == null) {
            mActivityBinding!!.monitorLineVideo.addView(view, 0)
        }
    }

    /**
     * Example: state false, a tap calls muteMicrophone(true), the label becomes "打开麦克风", the state
     * becomes true and the call's microphone is muted.
     */
    fun muteMicrophone(mute: Boolean = false) {
        if (mute) {
            mActivityBinding!!.monitorVideoBtnMute.setImageResource(R.mipmap.ic_monitor_no_mute)
            mActivityBinding!!.monitorVideoTxtMute.text = "打开麦克风"
            mActivityBinding!!.monitorVideoBtnMuteH.setImageResource(R.mipmap.ic_monitor_no_mute)
        } else {
            mActivityBinding!!.monitorVideoBtnMute.setImageResource(R.mipmap.ic_monitor_mute)
            mActivityBinding!!.monitorVideoTxtMute.text = "关闭麦克风"
            mActivityBinding!!.monitorVideoBtnMuteH.setImageResource(R.mipmap.ic_monitor_mute)
        }
        mMicrophoneMuteState = mute
        CallManger.getInstance().mCall.muteMicrophone(mMicrophoneMuteState)
    }

    /**
     * Setting isMonitorState here stops updateUIByMonitorPeriodInfo from placing another
     * monitorCall on later refreshes.
     */
    override fun callAnswer(answer: Boolean) {
        mActivityBinding!!.ownerVideoLinearMute.visibility = View.VISIBLE
        mViewModel!!.isMonitorState = true
        if (!this.mAnswerMute) {
            this.muteMicrophone(true)
            this.mAnswerMute = true
        }
    }

    /**
     * Called on the UI thread for each period info: refills the shared list the adapter reads,
     * hides the busy mark, then picks the view by periodType.
     */
    private fun updateUIByMonitorPeriodInfo(monitorPeriodInfo: MonitorPeriodsInfo?) {
        monitorPeriods.clear()
        monitorPeriodInfo?.monitorPeriods?.let { monitorPeriods.addAll(it) }
        mMonitorPeriodAdapter.notifyDataSetChanged()
        //处理机器人的忙的状态
        mActivityBinding!!.ivRobotbusy.visibility = View.GONE

        //处理可监控的类型
        when (monitorPeriodInfo?.periodType ?: 0) {
            // Also covers a null info or null periodType, through the ?: 0 above.
            0 -> {
                //不可监控，显示遮罩
                mActivityBinding!!.monitorImgNoAccess.visibility = View.VISIBLE
                mActivityBinding!!.btSwitchfull.visibility = View.GONE
                mActivityBinding!!.monitorIncludeList.visibility = View.GONE

                // Ends the call and, if landscape, returns to the portrait layout so the shrunk
                // controls are visible.
                mViewModel!!.term(1, null)
                if (mFullScreen) {
                    setWindowShrinkScreen()
                }
            }

            // Type 1 allows monitoring at all times; the isMonitorState check keeps repeated
            // refreshes from dialing again.
            1 -> {
                //可以监控，显示
                mActivityBinding!!.monitorImgNoAccess.visibility = View.GONE
                mActivityBinding!!.btSwitchfull.visibility = View.VISIBLE
                mActivityBinding!!.monitorIncludeList.visibility = View.GONE
                //启动监控
                if (!mViewModel!!.isMonitorState) {
                    mViewModel!!.monitorCall(selectRobotInfo?.deviceId, selectRobotInfo?.robotName)
                }
            }

            2 -> {
                //按时段监控
                mActivityBinding!!.monitorImgNoAccess.visibility = View.GONE
                //设置监控倒计时
                if (monitorPeriodInfo == null) return

                // Inside an allowed period the call runs and a countdown to the period's end is
                // set; outside, the list shows and a countdown to the next start is set.
                if (monitorPeriodInfo.isMonitor) {
                    //可以监控，显示
                    mActivityBinding!!.btSwitchfull.visibility = View.VISIBLE
                    mActivityBinding!!.monitorIncludeList.visibility = View.GONE
                    //启动监控
                    if (!mViewModel!!.isMonitorState) {
                        mViewModel!!.monitorCall(
                            selectRobotInfo?.deviceId,
                            selectRobotInfo?.robotName
                        )
                    }
                    //添加下一次时段的挂断的倒计时
                    mViewModel!!.addNextNotAllowMonitorCountdown(monitorPeriodInfo.monitorPeriods)

                } else {
                    //显示列表
                    mActivityBinding!!.monitorImgNoAccess.visibility = View.GONE
                    mActivityBinding!!.btSwitchfull.visibility = View.GONE
                    mActivityBinding!!.monitorIncludeList.visibility = View.VISIBLE

                    //添加下一次时段允许监控的倒计时
                    mViewModel!!.addNextAllowMonitorCountdown(monitorPeriodInfo.monitorPeriods)
                }

            }

            else                   -> {
                // An unknown type only shows a toast; no visibility is changed and no call is
                // started or ended.
                showToast("未知的类型,请联系管理员! 类型: ${monitorPeriodInfo?.periodType}")
            }

        }

        //是否处在监控状态
        if (monitorPeriodInfo?.isMonitor == false) {
            // Runs after the when for every type: info saying monitoring is not allowed ends an
            // active call and leaves full screen.
            if (mViewModel!!.isMonitorState) {
                //主动离开监控
                mViewModel!!.term(1, null)
                if (mFullScreen) {
                    setWindowShrinkScreen()
                }
            }
        }

    }

    /**
     * Returns to portrait with a 220dp video area under the toolbar and the portrait controls.
     */
    fun setWindowShrinkScreen() {
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            ScreenUtils.dpToPx(220)
        )
        // The new params replace those from the layout file, so this top constraint is the only
        // one set.
        layoutParams.topToBottom = R.id.monitor_toolbar
        mActivityBinding!!.layoutCall.layoutParams = layoutParams
        mActivityBinding!!.btSwitchfull.background =
            resources.getDrawable(R.drawable.icon_switchfull)
        setparams(1)
        mFullScreen = false
    }

    /**
     * Switches to landscape with the video filling the parent and the landscape controls.
     */
    fun setWindowFullScreen() {
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        mActivityBinding!!.btSwitchfull.background =
            resources.getDrawable(R.drawable.icon_switchfull)

        val layoutParams = ConstraintLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        mActivityBinding!!.layoutCall.layoutParams = layoutParams

        // Must follow the layout change so the landscape controls appear over the full-size video.
        setparams(2)
        mFullScreen = true

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Called from both btSwitchfull and monitorImgBackH; mFullScreen decides which way to go.
     */
    fun onFullScreen() {
        if (!mFullScreen) {
            this.setWindowFullScreen()
        } else {
            this.setWindowShrinkScreen()
        }
    }

    /**
     * Mode 1 shows the portrait toolbar and controls, mode 2 the landscape ones; any other value
     * changes nothing.
     */
    fun setparams(mod: Int) {
        when (mod) {
            1 -> {
                mActivityBinding!!.monitorToolbar.visibility = View.VISIBLE
                mActivityBinding!!.layoutControl.visibility = View.VISIBLE
                mActivityBinding!!.btSwitchfull.visibility = View.VISIBLE

                mActivityBinding!!.layoutControlH.visibility = View.GONE
                mActivityBinding!!.monitorImgBackH.visibility = View.GONE
            }

            2   -> {
                mActivityBinding!!.monitorToolbar.visibility = View.GONE
                mActivityBinding!!.layoutControl.visibility = View.GONE
                mActivityBinding!!.btSwitchfull.visibility = View.GONE

                mActivityBinding!!.monitorImgBackH.visibility = View.VISIBLE
                mActivityBinding!!.layoutControlH.visibility = View.VISIBLE
            }
        }
    }

    /**
     * super is not called, so back does not close the screen directly; it only asks the view model
     * to end the call with term(-2).
     */
    override fun onBackPressed() {
        mViewModel!!.term(-2, null)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Restarts the recording stopped in initData.
        AIUIManager.get().startRecordAudio()
    }

}
