/*
 * Creates or edits one alarm for a robot. initView fills the hour, minute and date wheels and
 * wires the buttons, and initData loads an existing alarm from the intent into the widgets through
 * setUI. On save, the widget state is copied into an AlarmInfo and sent to ClockViewModel.addClock
 * or putClock; the ViewModel's LiveData then closes the screen. The label in tvType and the
 * visibility of wheelviewDay together act as the repeat state: the popup, setUI and
 * onActivityResult write them, and the save handler reads them back.
 */
package com.miretix.robotmanager.ui.clock

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.utils.DateUtils
import com.miretix.robotmanager.bean.AlarmInfo
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.databinding.ActivityClockAddBinding
import com.miretix.robotmanager.popup.SelectClockRepeatPopup
import com.miretix.robotmanager.utils.EditUtils
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.elvishew.xlog.XLog
import java.util.Calendar

@Route(path = "/App/ClockAdd")
class ClockAddActivity : BaseActivity<ActivityClockAddBinding, ClockViewModel>() {

    /**
     * Null means a new alarm. It is set from the "data" extra when editing, or created on save as
     * AlarmInfo(0L).
     */
    var clockInfo: AlarmInfo? = null

    /**
     * Read and cast only on first use, which is the save click; its deviceId becomes the alarm's
     * sn.
     */
    private val selectRobotInfo by lazy { intent.getSerializableExtra("robot") as crowdRobot }

    /**
     * Holds 61 "yyyy/MM/dd" dates starting today, filled in initView. Index 0 is today, which the
     * save handler checks against the current time.
     */
    val mDayItems = mutableListOf<String>()

    /**
     * Comma-separated w1..w7 day codes for a custom repeat. It is copied into repeatWeek only when
     * save picks repeatFlag 3.
     */
    var weekStr = ""

    override fun initData() {

        EditUtils.setEditTextInhibitInputSpace(mActivityBinding.etContent)

        // The extra is present only when editing, so a new alarm skips setUI and keeps the
        // current-time defaults from initView.
        if (intent.getSerializableExtra("data") != null) {
            clockInfo = intent.getSerializableExtra("data") as AlarmInfo
            setUI()
        }

        // A toast appears only for value 1, but finish runs for any emitted value, including
        // failures.
        mViewModel.isAddClockSuccess.observe(this) {
            if (it != null && it == 1) showToast("保存成功")
            finish()
        }

        mViewModel.isEditClockSuccess.observe(this) {
            if (it != null && it == 1) showToast("保存成功")
            finish()
        }

    }

    /**
     * setUI matches customTime against mDayItems, so a date is selected only if initView has
     * already filled that list.
     */
    fun setUI() {
        clockInfo?.run {
            mActivityBinding.etContent.setText(clockInfo?.tips)
            // A null repeatWeek becomes the text "null" here.
            weekStr = clockInfo?.repeatWeek.toString()
            // flag 0 is a one-time alarm: the date wheel is shown and set to the matching date. If
            // no date matches, the loop reaches the last index (60) and selects 0, which is today.
            if (clockInfo?.flag == 0) {
                mActivityBinding.tvType.text = "不重复"
                mActivityBinding.wheelviewDay.visibility = View.VISIBLE
                for (i in mDayItems.indices) {
                    if (mDayItems[i] == clockInfo?.customTime) {
                        mActivityBinding.wheelviewDay.currentItem = i
                        break
                    } else if (i == mDayItems.size - 1) {
                        mActivityBinding.wheelviewDay.currentItem = 0
                    }
                }

            } else {
                mActivityBinding.wheelviewDay.visibility = View.GONE
                // Any repeatFlag outside 0..3 leaves the label unchanged.
                when (clockInfo?.repeatFlag) {

                    0 -> {
                        mActivityBinding.tvType.text = "每天"
                    }
                    1 -> {
                        mActivityBinding.tvType.text = "周末"
                    }
                    2 -> {
                        mActivityBinding.tvType.text = "工作日"
                    }
                    3 -> {

                        var str = clockInfo?.repeatWeek

                        // Each code becomes a weekday name, for example "w1,w3" shows as "每周一,周三".
                        str = str?.replace("w1", "周一")
                            ?.replace("w2", "周二")
                            ?.replace("w3", "周三")
                            ?.replace("w4", "周四")
                            ?.replace("w5", "周五")
                            ?.replace("w6", "周六")
                            ?.replace("w7", "周日")

                        mActivityBinding.tvType.text = "每$str"
                    }
                }
            }
            // Wheel indices equal the values because the hour list runs 0..23 and the minute list
            // runs 0..59. The `!!` throws if hour or minute is null.
            mActivityBinding.wheelviewHour.currentItem = clockInfo?.hour!!
            mActivityBinding.wheelviewMinute.currentItem = clockInfo?.minute!!
        }
    }

    override fun initView() {

        mActivityBinding.btSave.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                // A new alarm gets alarmId 0L, which later sends it to addClock instead of
                // putClock.
                if (clockInfo == null) clockInfo = AlarmInfo(0L)
                clockInfo?.enable = true
                clockInfo?.hour = mActivityBinding.wheelviewHour.currentItem
                clockInfo?.minute = mActivityBinding.wheelviewMinute.currentItem
                clockInfo?.tips = mActivityBinding.etContent.text.toString()
                clockInfo?.sn = selectRobotInfo?.deviceId.toString()
                // A visible date wheel is the only marker of a one-time alarm.
                if (mActivityBinding.wheelviewDay.visibility == View.VISIBLE) {
                    clockInfo?.flag = 0
                    clockInfo?.customTime = mDayItems[mActivityBinding.wheelviewDay.currentItem]
                    // The past-time check runs only for today. For example, at 14:30, choosing
                    // 13:59 or 14:30 is rejected and 14:31 is accepted. Returning early leaves the
                    // fields set above already written to clockInfo.
                    if (mActivityBinding.wheelviewDay.currentItem == 0) {
                        if (mActivityBinding.wheelviewHour.currentItem
                            < Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                        ) {
                            showToast("不可以设置过去时间")
                            return
                        } else if (mActivityBinding.wheelviewHour.currentItem ==
                            Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                        ) {
                            if (mActivityBinding.wheelviewMinute.currentItem <=
                                Calendar.getInstance().get(Calendar.MINUTE)
                            ) {
                                showToast("不可以设置过去时间")
                                return
                            }
                        }
                    }

                } else {
                    clockInfo?.flag = 1

                    // The repeat type is recovered from the label text. Any other label, including
                    // a custom "每…" label, gives flag 3 with weekStr.
                    if (mActivityBinding.tvType.text == "每天") {
                        clockInfo?.repeatFlag = 0
                    } else if (mActivityBinding.tvType.text == "周末") {
                        clockInfo?.repeatFlag = 1
                    } else if (mActivityBinding.tvType.text == "工作日") {
                        clockInfo?.repeatFlag = 2
                    } else {
                        clockInfo?.repeatFlag = 3
                        clockInfo?.repeatWeek = weekStr
                    }
                }
                XLog.e("编辑后的clockInfo:$clockInfo")
                // A zero alarmId means the alarm was never saved, so it is added; otherwise the
                // existing alarm is updated.
                if (clockInfo?.alarmId == 0L) {
                    mViewModel.addClock(clockInfo!!)
                } else {
                    clockInfo?.enable = true
                    mViewModel.putClock(clockInfo!!)
                }
            }

        })

        mActivityBinding.back.setOnClickListener {
            finish()
        }
        mActivityBinding.ivClear.setOnClickListener {
            mActivityBinding.etContent.setText("")
        }

        // Hours and minutes wrap around; the date wheel does not, because it has a fixed first and
        // last day.
        mActivityBinding.wheelviewHour.setTextSize(15F)
        mActivityBinding.wheelviewMinute.setTextSize(15F)
        mActivityBinding.wheelviewDay.setTextSize(15F)
        mActivityBinding.wheelviewHour.setCyclic(true)
        mActivityBinding.wheelviewMinute.setCyclic(true)
        mActivityBinding.wheelviewDay.setCyclic(false)

        mActivityBinding.wheelviewHour.setItemsVisibleCount(7)
        mActivityBinding.wheelviewMinute.setItemsVisibleCount(7)
        mActivityBinding.wheelviewDay.setItemsVisibleCount(7)
        mActivityBinding.wheelviewMinute.setLineSpacingMultiplier(3F)
        mActivityBinding.wheelviewHour.setLineSpacingMultiplier(3F)
        mActivityBinding.wheelviewDay.setLineSpacingMultiplier(3F)
        // Positions 0–3 set a preset label and date-wheel visibility directly. Position 4 opens
        // the custom day picker with request code 1000, and its result arrives in
        // onActivityResult.
        mActivityBinding.clockLinearRepeat.setOnClickListener {

            SelectClockRepeatPopup(this) { position: Int ->
                when (position) {
                    0 -> {
                        mActivityBinding.tvType.text = "不重复"
                        mActivityBinding.wheelviewDay.visibility = View.VISIBLE

                    }
                    1 -> {
                        mActivityBinding.tvType.text = "每天"
                        mActivityBinding.wheelviewDay.visibility = View.GONE
                    }
                    2 -> {
                        mActivityBinding.tvType.text = "周末"
                        mActivityBinding.wheelviewDay.visibility = View.GONE
                    }
                    3 -> {
                        mActivityBinding.tvType.text = "工作日"
                        mActivityBinding.wheelviewDay.visibility = View.GONE
                    }
                    4 -> {
                        ARouter.getInstance()
                            .build("/App/ClockCustom")
                            .navigation(this@ClockAddActivity, 1000)

                        // The date wheel is hidden while choosing custom days; onActivityResult
                        // shows it again if nothing was picked and the label still says one-time.
                        mActivityBinding.wheelviewDay.visibility = View.GONE
                    }
                }
            }.showPopupWindow()
        }

        // Values below 10 are zero-padded so labels run "00".."23".
        val mHourItems = mutableListOf<String>()
        for (i in 0..23) {
            if (i < 10) mHourItems.add("0$i")
            else mHourItems.add(i.toString())
        }

        val mMinItems = mutableListOf<String>()
        for (i in 0..59) {
            if (i < 10) mMinItems.add("0${i}")
            else mMinItems.add(i.toString())
        }

        // Hour and minute are read before the date loop moves this calendar forward.
        val calendar = Calendar.getInstance()

        val hour = calendar.get(Calendar.HOUR_OF_DAY)

        val minute = calendar.get(Calendar.MINUTE)


        // The range 0..60 is inclusive, giving 61 dates. MONTH is zero-based, hence the +1, and
        // adding days rolls over month and year.
        for (i in 0..60) {
            mDayItems.add(
                "${calendar.get(Calendar.YEAR)}/" + DateUtils.formateTime(calendar.get(Calendar.MONTH) + 1) + "/" +
                        DateUtils.formateTime(calendar.get(Calendar.DAY_OF_MONTH))
            )
            calendar.add(Calendar.DATE, 1)
        }

        // Defaults to the current time; when editing, setUI overrides this only if it runs after
        // this point.
        mActivityBinding.wheelviewHour.currentItem = hour

        mActivityBinding.wheelviewMinute.currentItem = minute

        mActivityBinding.wheelviewHour.adapter = ArrayWheelAdapter<String?>(mHourItems)
        mActivityBinding.wheelviewHour.setOnItemSelectedListener { index: Int ->
            XLog.e(mHourItems[index])
        }

        mActivityBinding.wheelviewMinute.adapter = ArrayWheelAdapter<String?>(mMinItems)
        mActivityBinding.wheelviewMinute.setOnItemSelectedListener { index: Int ->
            XLog.e(mMinItems[index])
        }

        mActivityBinding.wheelviewDay.adapter = ArrayWheelAdapter<String?>(mDayItems)
        mActivityBinding.wheelviewDay.setOnItemSelectedListener { index: Int ->
            XLog.e(mDayItems[index])
        }


    }

    override fun getViewModelClass() = ClockViewModel::class.java

    /**
     * The request and result codes are only logged; every returned result is processed the same
     * way.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        XLog.e("requestCode:$requestCode , $resultCode")
        val prevWeek = weekStr
        // Missing extras turn into the text "null", which is handled the same as an empty string.
        weekStr = data?.extras?.getString("key_select_week").toString()
        XLog.e("data:$weekStr")
        // With no selection, the previous days are restored, and the date wheel reappears if the
        // label is still the one-time label.
        if (weekStr.isEmpty() || weekStr == "null") {
            weekStr = prevWeek
            if (mActivityBinding.tvType.text == "不重复") {
                mActivityBinding.wheelviewDay.visibility = View.VISIBLE
            }
            return
        } else if (weekStr == "w6,w7") {
            mActivityBinding.tvType.text = "周末"
        } else if (weekStr == "w1,w2,w3,w4,w5") {
            mActivityBinding.tvType.text = "工作日"
        } else if (weekStr == "w1,w2,w3,w4,w5,w6,w7") {
            mActivityBinding.tvType.text = "每天"
        } else {
            mActivityBinding.tvType.text = "每" + weekStr
                .replace("w1", "周一")
                .replace("w2", "周二")
                .replace("w3", "周三")
                .replace("w4", "周四")
                .replace("w5", "周五")
                .replace("w6", "周六")
                .replace("w7", "周日")
        }
    }


}
