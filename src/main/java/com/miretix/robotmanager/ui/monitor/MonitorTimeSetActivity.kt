/*
 * Shows and edits a robot's monitoring mode and its list of time periods, then saves them. Each
 * resume asks the view model to load the robot's period info, and an observer copies its period
 * type onto three checkboxes and its periods into the list adapter. Clicks on the mode cards, the
 * add button and the adapter's delete callback all go to the view model, which updates the same
 * observed value. Save sends that value to the view model and closes the screen once the update
 * reports success.
 */
package com.miretix.robotmanager.ui.monitor

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_call.call.manger.CallManger
import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.SetMonitorPeriodAdapter
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.databinding.ActivityMonitorTimeSetBinding
import com.miretix.robotmanager.popup.SelectMonitorTimePopup
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Route(path = "/App/Monitor/SetTime")
class MonitorTimeSetActivity : BaseActivity< ActivityMonitorTimeSetBinding,MonitorTimeSetViewModel>() {

    /**
     * Lazy, so the intent is read only on first use after creation; the cast throws if the "robot"
     * extra is missing or of another type.
     */
    private val selectRobotInfo by lazy {
        intent.getSerializableExtra("robot") as crowdRobot
    }

    /**
     * The adapter hands back the row index and period to delete, and the refreshed list arrives
     * later through the observer rather than here.
     */
    private val mTimeAdapter = SetMonitorPeriodAdapter { i, monitorPeriod ->
        mViewModel.delMonitorPeriod(i, monitorPeriod)
    }

    override fun initData() {
        mViewModel.monitorPeriodInfo.observe(this){
            if (it != null){
                // Maps 0 to customMonitor3, 1 to customMonitor1 and 2 to customMonitor2, leaving
                // exactly one checked; any other type leaves all three boxes as they were.
                when(it.periodType){
                    0 -> {
                        mActivityBinding.customMonitor3.setChecked(true,true)
                        mActivityBinding.customMonitor1.setChecked(false,false)
                        mActivityBinding.customMonitor2.setChecked(false,false)
                    }
                    1 ->{
                        mActivityBinding.customMonitor1.setChecked(true,true)
                        mActivityBinding.customMonitor2.setChecked(false,false)
                        mActivityBinding.customMonitor3.setChecked(false,false)
                    }
                    2 ->{
                        mActivityBinding.customMonitor2.setChecked(true,true)
                        mActivityBinding.customMonitor1.setChecked(false,false)
                        mActivityBinding.customMonitor3.setChecked(false,false)
                    }
                }
                // The whole list is reset on every emission, and a null period list shows as
                // empty.
                mTimeAdapter.setData(mViewModel.monitorPeriodInfo.value?.monitorPeriods ?: arrayListOf())
                mTimeAdapter.notifyDataSetChanged()
            }
        }

        mActivityBinding.back.setOnClickListener {
            finish()
        }
    }

    override fun getViewModelClass(): Class<MonitorTimeSetViewModel> =  MonitorTimeSetViewModel::class.java

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen reloads the stored periods.
        mViewModel.getRobotMonitorPeriodInfo(selectRobotInfo?.deviceId)
    }
    override fun initView() {
        CallManger.getInstance().term(-1, null)

        mActivityBinding.customMonitorCard1.setOnClickListener(onMonitorCheckListener)
        mActivityBinding.customMonitorCard2.setOnClickListener(onMonitorCheckListener)
        mActivityBinding.customMonitorCard3.setOnClickListener(onMonitorCheckListener)

        mActivityBinding.customMonitor1.setOnClickListener (onMonitorCheckListener)
        mActivityBinding.customMonitor2.setOnClickListener (onMonitorCheckListener)
        mActivityBinding.customMonitor3.setOnClickListener(onMonitorCheckListener)

        mActivityBinding.customMonitorImgAdd.setOnClickListener (object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                // Adding a period first switches the mode to type 2 unless it is already checked.
                if (!mActivityBinding.customMonitor2.isChecked) {
                    mViewModel.setPeriodType(2)
                }
                val size = mViewModel.monitorPeriodInfo.value?.monitorPeriods?.size ?: 0
                // With 10 periods already stored, the toast shows and no popup opens, so the list
                // never grows past 10 here.
                if (size >= 10){
                    showToast("时间段最多可设置10条！")
                    return
                }
                val selectMonitorTimePopup = SelectMonitorTimePopup(this@MonitorTimeSetActivity) { popup, startTime, endTime ->
                    if (mViewModel.checkTime(startTime, endTime)) {
                        mViewModel.addMonitorTime(startTime, endTime)
                        popup.dismiss()
                    }
                }
                selectMonitorTimePopup.showPopupWindow()
            }
        })

        mActivityBinding.customMonitorRecycler.layoutManager = LinearLayoutManager(this)
        // Before the first load the value may still be null, so the list starts empty until the
        // observer fills it.
        mTimeAdapter.setData(mViewModel.monitorPeriodInfo.value?.monitorPeriods ?: arrayListOf())
        mActivityBinding.customMonitorRecycler.adapter = mTimeAdapter

        mActivityBinding.monitorSetBtnSave.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View?) {
                val periodInfo = mViewModel.monitorPeriodInfo.value
                if (periodInfo != null){
                    // A missing sn is filled from the robot's deviceId before upload.
                    if (periodInfo.sn.isNullOrEmpty()){
                        periodInfo.sn = selectRobotInfo?.deviceId.toString()
                    }
                    // The update runs in a coroutine off the main thread; finish is posted back to
                    // the UI thread only on a true result, and on false the screen stays open.
                    GlobalScope.launch {
                        val judgement = mViewModel.updateRobotMonitorPeriodInfo(periodInfo)
                        if (judgement){
                            runOnUiThread { finish() }
                        }

                    }
                }
            }
        })
    }

    /**
     * Cards and their checkboxes share this listener; clicking the mode that is already checked
     * returns early, so setPeriodType is never called again for the same mode.
     */
    private val onMonitorCheckListener = object :OnSingleClickListener(){
        override fun onSingleClick(v: View?) {
            if (v?.id == R.id.custom_monitor_card_1 || v?.id == R.id.custom_monitor_1) {
                //监控日程
                if (mActivityBinding.customMonitor1.isChecked) return
                mViewModel.setPeriodType(1)
            }else if (v?.id == R.id.custom_monitor_card_2 || v?.id == R.id.custom_monitor_2) {
                //自定义监控
                if (mActivityBinding.customMonitor2.isChecked) return
                mViewModel.setPeriodType(2)
            }else if (v?.id == R.id.custom_monitor_card_3 || v?.id == R.id.custom_monitor_3) {
                //不抓拍
                if (mActivityBinding.customMonitor3.isChecked) return
                mViewModel.setPeriodType(0)
            }
        }
    }

}
