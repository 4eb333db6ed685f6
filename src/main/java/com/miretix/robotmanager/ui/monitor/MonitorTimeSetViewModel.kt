/*
 * Holds one device's monitoring periods in LiveData and lets the screen edit them. A load through
 * the monitor service posts the info into monitorPeriodInfo. The screen can then validate, add and
 * delete periods and change the period type on that same object, and it is sent back whole as
 * JSON. Period times are "HH:mm" strings that formatDate places on today's date so they compare as
 * Dates. Results reach the screen through showMessage, showLoadDialog and finishActivity from
 * BaseViewModel, and the edit methods do nothing while monitorPeriodInfo holds no value.
 */
package com.miretix.robotmanager.ui.monitor

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.MonitorPeriod
import com.miretix.robotmanager.bean.MonitorPeriodsInfo
import com.miretix.robotmanager.net.IMonitorService
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException

/**
 *    @program: RobotManager
 *    @description: 监控时间段设置专用 ViewModel
 */


class MonitorTimeSetViewModel : BaseViewModel() {


    /**
     * Both the load and the update requests go through this single service instance, created once
     * per ViewModel.
     */
    private val mMonitorApi: IMonitorService = RetrofitHelper.getService("https://api.monitor-service.example/",
        IMonitorService::class.java, ApkType.LANDLORD)


    //监控时段信息
    var monitorPeriodInfo = MutableLiveData<MonitorPeriodsInfo>()


    /**
     * 获取机器人 监控信息
     */
    fun getRobotMonitorPeriodInfo(deviceId: String?) {
        // Runs in viewModelScope, so the job ends when the ViewModel is cleared.
        viewModelScope.launch {
            // With no device id, no request is made and the screen is told to show a message and
            // close.
            if (deviceId == null) {
                showMessage.postValue("机器人id获取失败")
                finishActivity.postValue(true)
                return@launch
            }
            showLoadDialog.postValue(true)
            mApiCall
            // The call runs on the IO dispatcher. Every exception becomes an OldResponseResult, so
            // the block always yields a response: JSON parse errors give "5000" with empty text,
            // and others give "1000" with the exception message.
            val response: OldResponseResult<MonitorPeriodsInfo> = withContext(Dispatchers.IO) {
                return@withContext try {
                    mMonitorApi.getRobotMonitorPeriodById(deviceId)
                } catch (jsonException: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", jsonException)
                    OldResponseResult("5000", "")
                } catch (jsonException: JSONException) {
                    XLog.e("ApiCaller - jsonException", jsonException)
                    OldResponseResult("5000", "")
                } catch (exception: Exception) {
                    XLog.e("ApiCaller - request error", exception)
                    OldResponseResult("1000", exception.message)
                }.also {
                    // A "401" reply hides the loading dialog and routes to the NeedLogin page with
                    // FLAG_ACTIVITY_NEW_TASK.
                    if (it.msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        showLoadDialog.postValue(false)
                        this@withContext.cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                }
            }
            // Only msgCode "0000" publishes data, and any other code shows msgDec instead; the
            // dialog is hidden after either branch.
            if (response.msgCode == "0000") {
                monitorPeriodInfo.postValue(response.msgData)
            } else {
                showMessage.postValue(response.msgDec)
            }
            showLoadDialog.postValue(false)
        }
    }


    /**
     * 修改监控时段
     * @param monitorPeriodsInfo 监控类型和时段列表
     * @return true标识 修改成功 false 标识失败
     */
    suspend fun updateRobotMonitorPeriodInfo(monitorPeriodsInfo: MonitorPeriodsInfo?): Boolean {
        // The whole info object is serialized, including periodType and every period, so the
        // server receives the full list rather than a change set.
        val monitorPeriodStr = Gson().toJson(monitorPeriodsInfo)
        val requestBody =
            RequestBody.create(MediaType.parse("application/json; charset=utf-8"), monitorPeriodStr)
        mApiCall
        // An exception is turned into a response by ApiCall.ApiException and returned at once, so
        // the 401 check below runs only on replies that actually arrived.
        val response: ResponseResult<Any> = withContext(context = Dispatchers.IO) {
            val result = try {
                mMonitorApi.updateMonitoring(requestBody)
            } catch (exception: Exception) {
                XLog.e("ApiCaller - request error", exception)
                return@withContext ApiCall.ApiException.build(exception).toResponse()
            }
            // Authorization failure is detected from either the numeric code or the msgCode
            // string.
            if (result.code == 401 || result.msgCode == "401") {
                XLog.e("ApiCaller - request auth invalid")
                this@withContext.cancel()
                ARouter.getInstance().build("/LibCommon/NeedLogin")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
            }
            result
        }
        // Success is judged only by Global.API_CALL_SUCCESS_CODE; on failure a null msg falls back
        // to the generic "修改失败" text.
        return if (response.code == Global.API_CALL_SUCCESS_CODE) {
            showMessage.postValue("修改成功")
            true
        } else {
            showMessage.postValue(response.msg ?: "修改失败")
            false
        }
    }






    /**
     *添加时间段
     * */
    fun addMonitorTime(startTime: String, endTime: String){
        // Appends without validation; the format and overlap checks live in checkTime.
        monitorPeriodInfo.value?.run {
            monitorPeriods.add(MonitorPeriod(startTime,endTime) )
            monitorPeriodInfo.postValue(this)
        }
    }





    /**
     * 校验输入时间是否正确
     * */
    fun checkTime(startTime: String, endTime: String): Boolean {
        // One shared currentDate gives every parsed time the same day, so comparisons depend only
        // on hour and minute.
        val currentDate = Date()
        var newTime: Date?
        // 检查新添加的时间段是否合法
        newTime = formatDate(currentDate,startTime) ?: return false.also {
            showMessage.postValue("时间格式错误")
        }
        val newEnd = formatDate(currentDate, endTime) ?: return false.also {
            showMessage.postValue("时间格式错误")
        }

        // 检查时间的起始和结束是否正常
        if (newTime!!.after(newEnd) || newTime.compareTo(newEnd) == 0) {
            showMessage.postValue("开始时间不能大于结束时间")
            return false
        }

        // Against an existing 08:00-12:00, a new 10:00-13:00 fails the start test, 07:00-13:00
        // fails the covering test, and 07:00-10:00 fails the end test. The adjacent 12:00-13:00
        // passes both tests.
        monitorPeriodInfo.value?.monitorPeriods?.forEach {
            val intervalStart = formatDate(currentDate, it.startTime)
            val intervalEnd = formatDate(currentDate, it.endTime)
            if (intervalStart == null || intervalEnd == null) {
                showMessage.postValue("时间格式错误")
                return false
            }
            // 检查新时间段的开始时间是否在现有时间段内，或新时间段包含现有时间段
            if ((newTime.after(intervalStart) && newTime.before(intervalEnd)) || newTime.compareTo(
                    intervalStart
                ) == 0 || (newTime.before(intervalStart) && newEnd.after(intervalEnd))
            ) {
                showMessage.postValue("时间段重叠")
                return false
            }
            // 检查新时间段的结束时间是否在现有时间段内
            if ((newEnd.after(intervalStart) && newEnd.before(intervalEnd)) || newEnd.compareTo(
                    intervalEnd
                ) == 0
            ) {
                showMessage.postValue("时间段重叠")
                return  false
            }
        }
        return true
    }



    /**
     *设置监听类型
     * */
    fun setPeriodType(periodType: Int) {
        // The new type is written into the loaded object and re-posted, and it reaches the server
        // only through updateRobotMonitorPeriodInfo.
        monitorPeriodInfo.value?.run {
            this.periodType = periodType
            monitorPeriodInfo.postValue(this)
        }
    }

    /**
     *删除监听时间段
     * */
    fun delMonitorPeriod(position: Int, monitorPeriod: MonitorPeriod) {
        // Removes by list index, so position must match the current order of monitorPeriods.
        monitorPeriodInfo.value?.run {
            monitorPeriods.removeAt(position)
            monitorPeriodInfo.postValue(this)
        }
    }



    /**
     *将时间段格式化为当天的Date
     * */
    private fun formatDate(currentDate: Date, dateStr: String): Date? {
        // Parses an "HH:mm" string, then copies year, month and day from currentDate onto the
        // parsed time.
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
        val calendar = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar2.time = currentDate
        // An unparseable string yields null, which checkTime reports as a time format error.
        var date: Date? =  (try { simpleDateFormat.parse(dateStr) } catch (e: ParseException) { null })?:return null
        calendar.time = date
        calendar.set(Calendar.YEAR,calendar2.get(Calendar.YEAR))
        calendar.set(Calendar.MONTH,calendar2.get(Calendar.MONTH))
        calendar.set(Calendar.DAY_OF_MONTH,calendar2.get(Calendar.DAY_OF_MONTH))
        // Clearing seconds and milliseconds makes two identical "HH:mm" strings produce equal
        // Dates, which the equality checks in checkTime rely on.
        calendar.set(Calendar.MILLISECOND,0)
        calendar.set(Calendar.SECOND,0)
        date = calendar.time
        return date
    }



}
