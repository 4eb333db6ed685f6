/*
 * Runs a remote video monitoring call to a robot and keeps it inside daily allowed time windows.
 * getRobotMonitorPeriodInfo fetches the windows and posts them to monitorPeriodInfo. The two
 * countdown methods read network time, pick either the next window or the current one, and start
 * the shared CountDownTimer. That timer fires just after the window's start or end and fetches the
 * windows again for robotSN. When no window fits, the call is ended through term, and results
 * reach the screen through LiveData such as showMessage, isTerm, isBusy and finishActivity.
 */
package com.miretix.robotmanager.ui.monitor

import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.module_call.activity.video.BaseCallVideoViewModel
import com.miretix.module_call.bean.CallBean
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.manger.CallManger
import com.miretix.robotmanager.bean.MonitorPeriod
import com.miretix.robotmanager.bean.MonitorPeriodsInfo
import com.miretix.robotmanager.net.IMonitorService
import com.miretix.robotmanager.utils.NetworkTimeUtil
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class MonitorViewModel : BaseCallVideoViewModel() {
    /**
     * Both negative codes are passed to term as reasons; only MONITOR_CALL_TERM_FINISH also
     * finishes the screen, in term and in callTerm.
     */
    companion object {
        // 特殊状态码,当前无可监控时间段,调用终止
        const val MONITOR_CALL_TERM = -1

        // 特殊状态码,当前无可监控时间段,调用终止,且需要结束界面
        const val MONITOR_CALL_TERM_FINISH = -2

        // 倒计时额外增加10秒
        const val MONITOR_CTRL_OFFSET = 10 * 1000L
    }

    /**
     * Retrofit service for the monitor-period endpoint, built for the LANDLORD app type and used
     * only by getRobotMonitorPeriodInfo.
     */
    val mMonitorApi: IMonitorService = RetrofitHelper.getService(
        "https://api.monitor.example/",
        IMonitorService::class.java, ApkType.LANDLORD
    )
    var monitorPeriodInfo = MutableLiveData<MonitorPeriodsInfo>()
    /**
     * Single timer shared by both countdown methods; each cancels the previous one before
     * replacing it, and getRobotMonitorPeriodInfo and onCleared cancel it too, so at most one
     * refetch is pending.
     */
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Read by both timers' onFinish; while it is null a finished countdown does nothing and no new
     * windows are fetched.
     */
    var robotSN: String? = null
    var isMonitorState = false
    /**
     * Starts true and is set true again by every term call.
     */
    var isTerm = MutableLiveData(true)
    var isBusy = MutableLiveData(false)


    // 设置到下一个可监控时间段开始的倒计时
    fun addNextAllowMonitorCountdown(monitorPeriods: List<MonitorPeriod>) {
        // 获取网络时间
        NetworkTimeUtil.getCurrentTimeMills { currentDateMils, isNetworkTime ->
            if (isNetworkTime) {
                val currentDate = formatDate(currentDateMils) ?: return@getCurrentTimeMills
                // 找到下一个可监控时间段,计算到下一个可监控时间段的时间
                val nextMonitorPeriod = findNextMonitorPeriod(currentDate, monitorPeriods)
                XLog.i("下一个可监控时间段为:$nextMonitorPeriod")
                // Null only when the list is empty, since every period otherwise yields some
                // distance.
                if (nextMonitorPeriod == null) {
                    // 未找到符合条件的时间段,立即停止监控
                    showMessage.postValue("未找到符合条件的时间段,禁止查看!")
                    // 挂断调用
                    term(MONITOR_CALL_TERM, null)
                    return@getCurrentTimeMills
                }
                // The window start is placed on today's date; dateSubtraction moves it to tomorrow
                // if that time has passed, e.g. start 08:00 at 22:30 gives 9 h 30 min.
                val nextMonitorDate = formatDate(currentDate, nextMonitorPeriod.startTime)
                val difference = dateSubtraction(nextMonitorDate, currentDate)
                if (difference > 0) {
                    // Adds 10 s so the refetch lands after the boundary, e.g. 34,200,000 ms
                    // becomes 34,210,000 ms.
                    val countdown = difference + MONITOR_CTRL_OFFSET
                    mCountDownTimer?.cancel()
                    // Ticks once a minute and only logs the remaining whole minutes.
                    mCountDownTimer = object : CountDownTimer(countdown, 1000 * 60) {
                        override fun onTick(millisUntilFinished: Long) {
                            XLog.i("总计时:${countdown / 1000 / 60}分钟,剩余计时: ${millisUntilFinished / 1000 / 60}分钟")
                        }

                        override fun onFinish() {
                            // 到达下次允许监控时间,重新拉取可监控时间段
                            robotSN?.run {
                                getRobotMonitorPeriodInfo(this)
                            }
                        }
                    }.start()
                } else {
                    // Reached when the start equals now to the millisecond (difference 0) or a
                    // date was null (difference -1).
                    showMessage.postValue("时间段有误!")
                }
            } else {
                showMessage.postValue("获取网络时间失败!请检查网络!")
            }
        }
    }


    // 设置到当前可监控时间段结束的倒计时
    fun addNextNotAllowMonitorCountdown(monitorPeriods: List<MonitorPeriod>) {
        // 获取网络时间
        NetworkTimeUtil.getCurrentTimeMills { currentDateMils, isNetworkTime ->
            XLog.i("网络时间:$currentDateMils , isNetworkTime: $isNetworkTime ")
            // 时间同步成功
            if (isNetworkTime) {
                val currentDate = formatDate(currentDateMils) ?: return@getCurrentTimeMills
                // Null when now lies in no window; then the call is ended instead of timed.
                val curMonitorPeriod = findCurrentMonitorPeriod(currentDate, monitorPeriods)
                if (curMonitorPeriod == null) {
                    // 未找到符合条件的时间段,立即结束调用
                    showMessage.postValue("未找到符合条件的时间段,禁止查看!")
                    // 挂断调用
                    term(MONITOR_CALL_TERM, null)
                    // Cancelling here keeps an older countdown from refetching after the hang-up.
                    mCountDownTimer?.cancel()
                } else {
                    // 获取当前监控时间端结束时间
                    val nextMonitorDate = formatDate(currentDate, curMonitorPeriod.endTime)
                    // Time left in the current window, e.g. window 09:00–12:00 at 10:15 gives 1 h
                    // 45 min; for an overnight window ending 06:00 at 23:00 the end rolls to the
                    // next day, giving 7 h.
                    val difference = dateSubtraction(nextMonitorDate, currentDate)
                    if (difference > 0) {
                        val countdown = difference + MONITOR_CTRL_OFFSET
                        mCountDownTimer?.cancel()
                        mCountDownTimer = object : CountDownTimer(countdown, 1000 * 60) {
                            override fun onTick(millisUntilFinished: Long) {
                                XLog.i("总计时:${countdown / 1000 / 60}分钟,剩余计时: ${millisUntilFinished / 1000 / 60}分钟")
                            }

                            override fun onFinish() {
                                // 当前可监控时间段结束,重新拉取可监控时间段
                                robotSN?.run {
                                    getRobotMonitorPeriodInfo(this)
                                }
                            }
                        }.start()
                    } else {
                        showMessage.postValue("时间段有误!")
                    }
                }
            } else {
                // 获取网络时间失败
                showMessage.postValue("获取网络时间失败!请检查网络!")
            }
        }


    }

    /**
     * Wraps epoch milliseconds in a Date through a Calendar in the default time zone.
     */
    private fun formatDate(date: Long): Date? {
        val datePrefix = Calendar.getInstance()
        datePrefix.timeInMillis = date
        return datePrefix.time
    }

    // 将"此刻" 的时间时分秒,转换为Date类型
    private fun formatDate(currentDate: Date, date: String): Date? {
        // Period times must be "HH:mm" strings such as "08:30"; the parsed value carries no
        // seconds, so results fall on whole minutes.
        val formatter = SimpleDateFormat("HH:mm", Locale.CHINA)
        val prefixDate = Calendar.getInstance()
        val datePrefix = Calendar.getInstance()
        datePrefix.time = currentDate
        val parseTimePeriodDate = formatter.parse(date)
        var formatDateResult: Date? = null
        if (parseTimePeriodDate != null) {
            prefixDate.time = parseTimePeriodDate
            // Copies year, month and day from currentDate so only hour and minute come from the
            // period string.
            prefixDate.set(Calendar.YEAR, datePrefix.get(Calendar.YEAR))
            prefixDate.set(Calendar.MONTH, datePrefix.get(Calendar.MONTH))
            prefixDate.set(Calendar.DAY_OF_MONTH, datePrefix.get(Calendar.DAY_OF_MONTH))
            formatDateResult = prefixDate.time
        }
        return formatDateResult
    }

    /**
     * 获取当前实际最近的可监控时间段
     *
     * @param monitorPeriods
     * @return
     */
    private fun findNextMonitorPeriod(
        currentDate: Date,
        monitorPeriods: List<MonitorPeriod>?
    ): MonitorPeriod? {
        // Holds the smallest distance to a window start seen so far.
        var dayDistance: Long = 0
        var monitorPeriodResult: MonitorPeriod? = null
        if (monitorPeriods != null) {
            for (monitorPeriod in monitorPeriods) {
                val curDate = formatDate(currentDate, monitorPeriod.startTime)
                val diffDay = dateSubtraction(curDate, currentDate)
                // The first period is taken as is so later ones have a distance to beat.
                if (monitorPeriodResult == null) {
                    dayDistance = diffDay
                    monitorPeriodResult = monitorPeriod
                    continue
                }
                // Strict comparison: on equal distances the period earlier in the list wins.
                if (dayDistance > diffDay) {
                    dayDistance = diffDay
                    monitorPeriodResult = monitorPeriod
                }
            }
        }
        return monitorPeriodResult
    }


    /**
     * @param date1 被减数
     * @param date2 减数
     * @return 计算得到的毫秒数  当都为null或任一为null时返回-1
     */
    private fun dateSubtraction(date1: Date?, date2: Date?): Long {
        // -1 for a missing date, which callers treat as a failed difference.
        if (date1 == null || date2 == null) {
            return -1
        }
        //得到日历
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        //把当前时间赋给日历
        calendar1.time = date1
        calendar2.time = date2
        //设置为指定年
        calendar1.set(Calendar.YEAR, calendar2.get(Calendar.YEAR))
        //设置为指定月
        calendar1.set(Calendar.MONTH, calendar2.get(Calendar.MONTH))
        //设置日历中月份的某一天
        calendar1.set(Calendar.DAY_OF_MONTH, calendar2.get(Calendar.DAY_OF_MONTH))
        var c1 = calendar1.time
        val c2 = calendar2.time
        // If the time of day is already past on date2's day, date1 is pushed 24 h ahead, so
        // results lie between 0 and just under 24 h; e.g. 08:00 against 22:30 becomes 08:00 next
        // day.
        if (c2.compareTo(c1) > 0) {
            calendar1.add(Calendar.HOUR, 24)
            c1 = calendar1.time
        }
        XLog.i("开始时间: $c1,当前时间:${c2},距下次可监控时间: ${(c1.time - c2.time) / 1000 / 60} 分钟")
        return c1.time - c2.time
    }


    /**
     * 判断当前时间是否在可监控时间段内
     *
     * @param monitorPeriods
     * @return
     */
    private fun findCurrentMonitorPeriod(
        currentDate: Date,
        monitorPeriods: List<MonitorPeriod>?
    ): MonitorPeriod? {
        var monitorPeriodResult: MonitorPeriod? = null
        if (monitorPeriods != null) {
            for (monitorPeriod in monitorPeriods) {
                XLog.i("开始时间 : ${monitorPeriod.startTime} , 结束时间: ${monitorPeriod.endTime}")
                val startTime = formatDate(currentDate, monitorPeriod.startTime)
                val endTime = formatDate(currentDate, monitorPeriod.endTime)
                // Scanning goes on after a match, so with overlapping windows the last matching
                // one in the list is returned.
                if (belongCalendar(currentDate, startTime, endTime)) {
                    monitorPeriodResult = monitorPeriod
                    continue
                }
            }
        }
        return monitorPeriodResult
    }

    /**
     * 判断时间是否在时间段内
     *
     * @param nowTime
     * @param beginTime
     * @param endTime
     * @return
     */
    private fun belongCalendar(nowTime: Date, beginTime: Date?, endTime: Date?): Boolean {
        // 设置当前时间
        val date = Calendar.getInstance()
        date.setTime(nowTime)
        // 设置开始时间
        val begin = Calendar.getInstance()
        begin.setTime(beginTime)
        // 设置结束时间
        val end = Calendar.getInstance()
        end.setTime(endTime)
        // End before begin means the window crosses midnight, e.g. 22:00–06:00: 23:00 is after
        // begin and 05:00 is before end, so both count.
        if (end.before(begin)) {
            return date.after(begin) || date.before(end)
        }
        // Both checks are strict, so the exact begin or end instant counts as outside.
        return date.after(begin) && date.before(end)
    }


    fun getRobotMonitorPeriodInfo(deviceId: String) {
        // The old countdown is dropped before the fetch, since the fetched windows replace the
        // ones it was based on.
        mCountDownTimer?.run { cancel() }
        GlobalScope.launch {
            // The request runs on the IO dispatcher; results are posted with postValue because
            // this coroutine is not on the main thread.
            val callResult = withContext(Dispatchers.IO) {
                val result = try {
                    mMonitorApi.getRobotMonitorPeriodById(deviceId)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    // JSON parse failures become an error result with code "5000".
                    return@withContext OldResponseResult<MonitorPeriodsInfo>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<MonitorPeriodsInfo>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    // Any other failure becomes code "1000" carrying the exception message.
                    return@withContext OldResponseResult<MonitorPeriodsInfo>("1000", e.message)
                }
                // 登录失效,跳转登录页
                if (result.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    // Cancels the coroutine before the login route opens, so nothing is posted for
                    // this result.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            // Only "0000" counts as success; any other code sends its description to showMessage.
            if (callResult.msgCode == "0000") {
                monitorPeriodInfo.postValue(callResult.msgData)
            } else {
                showMessage.postValue(callResult.msgDec)
            }
        }
    }

    /**
     * 远程视频监控
     */
    fun monitorCall(deviceId: String?, robotName: String?) {
        // Returns silently without a device id or robot name; nothing is posted.
        if (deviceId.isNullOrEmpty()) {
            return
        }
        if (robotName.isNullOrEmpty()) return

        val mCallInfo =
            CallInfo(deviceId, robotName, "", 1)
        //添加Monitor标识
        mCallInfo.param["Monitor"] = "monitor"
        // Camera is started and audio input and output auto-start are turned off before the call,
        // and the "Monitor" param marks the call as a monitoring one.
        CallManger.getInstance().mCall.startCamera()
        CallManger.getInstance().mCall.autoStartAudioInputDevice(false)
        CallManger.getInstance().mCall.autoStartAudioOutputDevice(false)
        CallManger.getInstance().call(mCallInfo)
    }

    /**
     * Cancels the timer so no refetch runs after the model is cleared, then clears the remote view
     * and stops the camera started in monitorCall.
     */
    override fun onCleared() {
        super.onCleared()
        mCountDownTimer?.cancel()
        otherVideoView.postValue(null)
        CallManger.getInstance().mCall.stopCamera()
    }

    /**
     * After base handling, isTerm is always set; only MONITOR_CALL_TERM_FINISH and reason 2 close
     * the screen, so MONITOR_CALL_TERM ends the call but keeps it open.
     */
    override fun term(reason: Int, param: java.util.HashMap<String, String>?) {
        super.term(reason, param)
        isTerm.postValue(true)
        when (reason) {
            MONITOR_CALL_TERM_FINISH, 2 -> {
                finishActivity.postValue(true)
            }
        }
    }

    /**
     * Reasons MONITOR_CALL_TERM_FINISH and 8 close the screen with a forced-end message, 9 closes
     * it silently, and every other reason is reported as busy.
     */
    override fun callTerm(callBean: CallBean, reason: Int, isNext: Boolean) {
        super.callTerm(callBean, reason, isNext)
        XLog.e("被挂断: reason : $reason 内容:${callBean.callOutInfo}")
        when (reason) {
            MONITOR_CALL_TERM_FINISH, 8 -> {
                finishActivity.postValue(true)
                showMessage.postValue("远程关怀画面被强制结束")
            }
            9 -> {
                finishActivity.postValue(true)
            }
            else -> {
                // 其他挂断原因视为对端忙
                isBusy.postValue(true)
            }
        }
    }

    /**
     * Empty body, so a call to a list of callees does nothing here.
     */
    override fun callAll(callInfoList: java.util.ArrayList<CallInfo>) {
    }

    /**
     * Sends a control command with an empty payload over the current call; moveRight works the
     * same way.
     */
    fun moveLeft() {
        CallManger.getInstance().mCall.sendMessage("control.left", "")
    }

    fun moveRight() {
        CallManger.getInstance().mCall.sendMessage("control.right", "")
    }


}
