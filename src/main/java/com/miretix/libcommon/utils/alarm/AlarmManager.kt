/*
 * Keeps app alarms in two places at once: a row store reached through AlarmInfoDao and the system
 * AlarmManager, linked by each row's clock_id, which is the request code of that row's broadcast
 * PendingIntent. init must run before any other call, because it sets the DAO that the other
 * methods use. setAlarm turns an AlarmInfo into rows and exact RTC_WAKEUP alarms: one row for a
 * once alarm, and one row per weekday for a repeat alarm, all sharing the alarmId. The cancel
 * methods look up rows, cancel the matching PendingIntents and delete rows by alarmId, while
 * cancelSkipAlarm and nextAlarmTime move repeat rows a week on by handing them back to setAlarm.
 * The Intent passed in must match the one used when setting, since cancelling rebuilds the
 * PendingIntent from it.
 */
package com.miretix.libcommon.utils.alarm

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.miretix.libcommon.utils.alarm.db.AlarmDBHelper
import com.miretix.libcommon.utils.alarm.db.AlarmInfoDao
import com.elvishew.xlog.XLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * AlarmManager(闹钟管理器)
 *
 * 作用： 管理App级闹钟设定，关闭
 *
 * Alarm 表结构:
 * * flag             -- -1（非正常）0（一次性），1（循环任务天,7）
 * * repeatFlag       -- -1（无） 0（每天），1（周末），2（工作日），3（自定义天数)
 * * repeatWeek       -- w1,w2,w3,w4,w5,w6,w7
 * * hour             -- 闹钟设定的小时
 * * minute           -- 闹钟设定的分钟
 * * customTime       -- yyyy/MM/dd
 * * clock_id         -- 唯一接口
 *
 *
 * 周间隔时间戳值：7*24*60*60*1000L     604800000L
 * 天间隔时间戳值：24*60*60*1000L       86400000L
 *
 * w1 周一
 * w2 周二
 * w3 周三
 * w4 周四
 * w5 周五
 * w6 周六
 * w7 周日
 */
object AlarmManager {
    /**
     * Values of AlarmInfo.flag that setAlarm and nextAlarmTime branch on; any other flag makes
     * setAlarm report failure and makes nextAlarmTime do nothing.
     */
    const val ALARM_FLAG_ONCE = 0
    const val ALARM_FLAG_REPEAT = 1

    // 循环标记
    const val ALARM_REPEAT_EVERYDAY = 0
    /**
     * Weekend expands to w6,w7 and workday to w1..w5 in getWeekListByRepeatFlag. Before
     * insertAlarmInfo, setAlarm rewrites each weekday row it builds to ALARM_REPEAT_CUSTOM with a
     * single repeatWeek.
     */
    const val ALARM_REPEAT_WEEKEND = 1
    const val ALARM_REPEAT_WORKDAY = 2
    const val ALARM_REPEAT_CUSTOM = 3

    // relationID
    const val ALARM_ID = "alarm_id"

    // message
    const val ALARM_MESSAGE = "alarm_message"
    /**
     * Extra carrying the row's clock_id, which is the row id returned by insertAlarmInfo. ALARM_ID
     * carries the alarmId shared by all rows of one alarm.
     */
    const val ALARM_CLOCK_ID = "alarm_clock_id"

    /**
     * Assigned only in init; as a Kotlin lateinit, any access before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAlarmInfoDao: AlarmInfoDao

    /**
     * Any exception from AlarmDBHelper.init propagates to the caller, and the DAO then stays
     * unset.
     */
    @Throws(Exception::class)
    fun init(context: Context) {
        AlarmDBHelper.init(context)
        mAlarmInfoDao = AlarmDBHelper.getAlarmInfoDao()
    }

    /**
     * 取消当前的闹钟
     */
    suspend fun cancelAlarm(
        context: Context,
        id: Long,
        intent: Intent
    ) {
        // For each row of the alarm, this rebuilds the PendingIntent from the stored clock_id as
        // request code and cancels it; Android matches by request code plus the Intent's action,
        // data and component, not extras. Rows with clock_id 0 or less have no system alarm to
        // cancel. If no row matches, only the delete below runs.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager
        // Each row of the alarm (one per weekday) has its own system alarm; getById reads one row.
        mAlarmInfoDao.getAll().filter { it.alarmId == id }.forEach {
            val clockId = it.clock_id
            if (clockId > 0) {
                val pendingIntent =
                    PendingIntent.getBroadcast(
                        context,
                        clockId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                alarmManager.cancel(pendingIntent)
            }
        }

        // 数据库删除该闹钟所有数据
        mAlarmInfoDao.deleteById(id)
    }

    /**
     * 取消当前闹钟
     */
    suspend fun cancelAlarmByClockId(context: Context, clockId: Int, intent: Intent) {
        // The system alarm for clockId is cancelled even when no row holds it. A found row then
        // has its stored data deleted under its alarmId; system alarms of other rows of that alarm
        // are not cancelled here.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager
        val alarmInfo = mAlarmInfoDao.getByClockId(clockId)
        val pendingIntent =
            PendingIntent.getBroadcast(context, clockId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        alarmManager.cancel(pendingIntent)
        alarmInfo?.let {
            // 数据库删除该闹钟数据
            mAlarmInfoDao.deleteById(it.alarmId)
        }
    }

    /**
     * 取消跳过该闹钟
     * @param dayStr yyyy/MM/dd
     * @param hour 小时
     * @param minute 分钟
     */
    suspend fun cancelSkipAlarm(context: Context, dayStr: String?, hour: Int? = -1, minute: Int? = -1, intent: Intent) {
        // 获取当前日期的时间戳
        val dayTimeInMillis = dateStrToTimeInMillis(dayStr)
        // A date that fails to parse ends the call with nothing changed. A null or empty dayStr is
        // taken as the current time, not midnight.
        if (dayTimeInMillis == -1L) {
            return
        }

        // The base is midnight of dayStr, or now when dayStr is empty; only hour and minute that
        // are given override it. Example: dayStr set, hour 8, minute -1 gives 08:00:00.000 on that
        // day, because the minute stays 0 from midnight.
        val timeCalendar = Calendar.getInstance()
        timeCalendar.timeInMillis = dayTimeInMillis
        if (hour != null && hour != -1) {
            timeCalendar.set(Calendar.HOUR_OF_DAY, hour)
        }
        if (minute != null && minute != -1) {
            timeCalendar.set(Calendar.MINUTE, minute)
        }

        timeCalendar.set(Calendar.SECOND, 0)
        timeCalendar.set(Calendar.MILLISECOND, 0)
        // 闹钟跟当前时间的时间戳
        val time = timeCalendar.timeInMillis

        // 小时、分钟都没指定,根据标记日查询闹钟
        val alarmList = if (hour == null || hour != -1 || minute == null || minute != -1) {
            // 取决定特定时间的闹钟
            mAlarmInfoDao.getByNextTime(time)
        } else {
            // Reached only when hour and minute are both exactly -1; a null or a set value for
            // either takes getByNextTime. Each alarm found then goes through nextAlarmTime, which
            // removes once alarms and moves repeat alarms a week on.
            mAlarmInfoDao.getDayByNextTime(time)
        }
        // 此处可能不止一个闹钟
        alarmList.forEach {
            // 设置下次运行的时间
            nextAlarmTime(context, it, intent)
        }
    }

    /**
     * 修改某一个闹钟规则,如果是循环闹钟将会取消循环直到循环结束
     * @param alarmInfo AlarmInfo
     * @param intent Intent
     */
    suspend fun cancelAlarm(context: Context, alarmInfo: AlarmInfo, intent: Intent) {
        // A flag that is null, or neither ONCE nor REPEAT, makes this do nothing.
        val flag = alarmInfo.flag
        // 闹钟标记,只需要根据自定义时间跳过该闹钟
        if (flag != null && flag == ALARM_FLAG_ONCE) {
            // A once alarm can be matched only by date, so a missing customTime throws to the
            // caller instead of cancelling anything.
            val customTime = alarmInfo.customTime
            if (customTime == null || customTime.isEmpty()) {
                throw IllegalArgumentException("请说具体一点，比如取消明天八点的闹钟！")
            }
            // 获取时间
            val hour = alarmInfo.hour
            val minute = alarmInfo.minute
            // A null hour or minute reaches cancelSkipAlarm as is, and there it selects
            // getByNextTime.
            cancelSkipAlarm(context, customTime, hour, minute, intent)
        } else if (flag != null && flag == ALARM_FLAG_REPEAT) {
            // 闹钟标记,根据自定义时间跳过该闹钟,并且根据标记日跳过之后的循环闹钟
            // 按照时间标记删除数据库,未了让删除更准确,闹钟取消执行,下次执行时候就检测不到数据库信息,到时候就不接着往下执行了
            val alarmInfos = mutableListOf<AlarmInfo>()
            // Rows are collected per weekday of the rule, at its hour and minute when it names
            // them (-1 is no time said, the whole day as in cancelSkipAlarm). An alarmId seen
            // more than once is cancelled again; by then its rows are already deleted, so the
            // repeat call finds nothing.
            getWeekListByRepeatFlag(alarmInfo).forEach {
                mAlarmInfoDao.getByRepeatWeek(it).filter { row ->
                    (alarmInfo.hour == -1 || row.hour == alarmInfo.hour) && (alarmInfo.minute == -1 || row.minute == alarmInfo.minute)
                }.run {
                    alarmInfos.addAll(this)
                }
            }
            // 需要删除的闹钟数据
            alarmInfos.forEach {
                // 跳过改自定义天
                val alarmId = it.alarmId
                // This removes the whole alarm, meaning every weekday row of that alarmId, not
                // only the matched weekday. Example: an alarm on w1,w3 at 08:00 and a rule for w1
                // at 08:00 removes both the Monday and the Wednesday rows.
                cancelAlarm(context, alarmId, intent)
            }
        }
    }

    /**
     * Iterates rows rather than alarms, so an alarm with several weekday rows is cancelled once
     * per row; the later calls find no rows and only repeat the delete.
     */
    suspend fun cancelAlarmAll(context: Context, intent: Intent) {
        mAlarmInfoDao.getAll().forEach {
            val alarmId = it.alarmId
            cancelAlarm(context, alarmId, intent)
        }
    }

    /**
     * 更新删除该闹钟(因为注册闹钟时使用的intent相同，所以此处可以根据id删除旧的闹钟并添加新的闹钟)
     * @param alarmInfo AlarmInfo
     * @param intent Intent
     */
    suspend fun updateAlarm(
        context: Context,
        alarmInfo: AlarmInfo,
        intent: Intent,
        setAlarmListener: SetAlarmListener? = null
    ) {
        // 取消闹钟
        val alarmId = alarmInfo.alarmId
        // Cancel runs before set, so if setAlarm then fails, the old alarm is already gone and
        // failure is reported only through setAlarmListener.
        cancelAlarm(context,alarmId, intent)
        // 设置闹钟
        setAlarm(context, alarmInfo, intent, setAlarmListener)
    }

    /**
     * 查询全部闹钟
     */
    suspend fun findAllAlarm(): List<AlarmInfo> {
        // Store errors are printed and turned into an empty list, so an empty result does not
        // prove there are no alarms.
        return try {
            mAlarmInfoDao.getAllDistinct()
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    /**
     * 查询ID查询闹钟信息
     */
    suspend fun findAlarmById(id: Long): AlarmInfo? {
        // A repeat alarm has one row per weekday; only the first row that getById returns comes
        // back here.
        try {
            mAlarmInfoDao.getById(id).run {
                if (this.isNotEmpty()) {
                    return this[0]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }


    /**
     *  查询ClockID查询闹钟信息
     */
    suspend fun findAlarmByClockId(clockId: Int): AlarmInfo? {
        // Null means either no row with that clock_id or a store error; the two are not told
        // apart.
        return try {
            mAlarmInfoDao.getByClockId(clockId)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 添加单次(一天)闹钟
     * @param id Long
     * @param hour Int  小时
     * @param minute Int 分钟
     * @param tip String
     * @param intent Intent
     * @param setAlarmListener SetAlarmListener?
     */
    suspend fun setOnceAlarm(
        context: Context,
        id: Long,
        hour: Int,
        minute: Int,
        tip: String,
        intent: Intent,
        setAlarmListener: SetAlarmListener? = null,
    ) {
        // flag, customTime and the other fields keep AlarmInfo's defaults, and these decide which
        // branch setAlarm takes.
        val alarmInfo = AlarmInfo(
            alarmId = id,
            hour = hour,
            minute = minute,
            tips = tip,
        )
        this.setAlarm(context, alarmInfo, intent, setAlarmListener)
    }

    /**
     * 增加一个闹钟 具体看 AlarmInfo 注释
     * @param alarmInfo AlarmInfo
     * @param intent Intent
     * @param setAlarmListener SetAlarmListener?
     */
    suspend fun setAlarm(
        context: Context,
        alarmInfo: AlarmInfo,
        intent: Intent,
        setAlarmListener: SetAlarmListener? = null
    ) {
        try {
            // Validation errors are thrown and caught at the bottom, where their message goes to
            // onSetAlarmFail.
            checkAlarmInfo(alarmInfo)

            // 获取当前日期的时间戳
            val dayTimeInMillis = dateStrToTimeInMillis(alarmInfo.customTime)
            // The repeat branch uses this value only for this check; its times are built from now
            // or nextTime.
            if (dayTimeInMillis == -1L) {
                setAlarmListener?.onSetAlarmFail("日期字符串转换失败 ${alarmInfo.customTime}")
                return
            }

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as android.app.AlarmManager
            // The caller's Intent is changed in place. Its extras stay set after the call, and
            // ALARM_CLOCK_ID is rewritten for each row.
            intent.putExtra(ALARM_ID, alarmInfo.alarmId)

            // 具体的提示信息
            intent.putExtra(ALARM_MESSAGE, alarmInfo.tips)

            when (alarmInfo.flag) {
                /*
                 * 一次性（一天）闹钟
                 */
                ALARM_FLAG_ONCE -> {
                    // 获取时间
                    val timeCalendar = Calendar.getInstance()
                    timeCalendar.timeInMillis = dayTimeInMillis
                    // A null hour or minute keeps that field from the base. Example: with no
                    // customTime at 10:00 and hour 8, minute 30, the time is today at 08:30, which
                    // is then rejected below as past.
                    alarmInfo.hour?.let { timeCalendar.set(Calendar.HOUR_OF_DAY, it) }
                    alarmInfo.minute?.let { timeCalendar.set(Calendar.MINUTE, it) }
                    timeCalendar.set(Calendar.SECOND, 0)
                    timeCalendar.set(Calendar.MILLISECOND, 0)
                    alarmInfo.nextTime = timeCalendar.timeInMillis

                    // The row is stored and clock_id assigned before the past-time check below; a
                    // rejected time removes the row again.
                    val clockId = mAlarmInfoDao.insertAlarmInfo(alarmInfo).toInt()
                    // The row id is narrowed to Int to serve as the PendingIntent request code,
                    // which is how cancelAlarm finds this system alarm again.
                    intent.putExtra(ALARM_CLOCK_ID, clockId)

                    alarmInfo.clock_id = clockId
                    //判断系统时间和当前执行的闹钟时间，当系统时间大于当前执行的闹钟时间时，回调设置失败
                    if (timeCalendar.timeInMillis < System.currentTimeMillis()) {
                        // Deletes only this row, which was inserted just above.
                        mAlarmInfoDao.deleteByBean(alarmInfo)
                        setAlarmListener?.onSetAlarmFail("设定的单次闹钟不能早于当前时间")
                        return
                    }

                    // With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request
                    // code and matching Intent keeps its identity but takes the new extras.
                    val sender =
                        PendingIntent.getBroadcast(
                            context,
                            clockId,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    // 设置闹钟响应
                    alarmManager.setExact(
                        android.app.AlarmManager.RTC_WAKEUP,
                        timeCalendar.timeInMillis,
                        sender
                    )

                    setAlarmListener?.onSetAlarmSuccess(alarmInfo)
                }
                /*
                 * 循环闹钟
                 */
                ALARM_FLAG_REPEAT -> {
                    // 校验循环标记，非法时抛出异常
                    getIntervalMillisByRepeatFlag(alarmInfo)
                    // 设置多个闹钟
                    val weekList = getWeekListByRepeatFlag(alarmInfo)
                    // A next time already set (nextAlarmTime moving a stored alarm on) is the
                    // earliest the alarm may ring; otherwise now is.
                    val earliest = maxOf(System.currentTimeMillis(), alarmInfo.nextTime)
                    // Each weekday gets its own row, clock_id and system alarm. The same alarmInfo
                    // object is mutated on every pass, so when the loop ends the caller's object
                    // holds the last weekday's repeatWeek and nextTime.
                    weekList.forEach {
                        // 星期值
                        val week = weekStrToInt(it)
                        val timeCalendar = Calendar.getInstance()
                        timeCalendar.timeInMillis = earliest
                        // The weekday is set within the week of the earliest time, then moved a
                        // week ahead if that time is before it. Example: on a Wednesday at 10:00,
                        // w1 at 08:00 lands on this week's Monday, which is past, so the alarm
                        // goes to next Monday.
                        timeCalendar[Calendar.DAY_OF_WEEK] = week
                        alarmInfo.hour?.run {
                            timeCalendar.set(Calendar.HOUR_OF_DAY, this)
                        }
                        alarmInfo.minute?.run {
                            timeCalendar.set(Calendar.MINUTE, this)
                        }
                        timeCalendar.set(Calendar.SECOND, 0)
                        timeCalendar.set(Calendar.MILLISECOND, 0)
                        // 避免首次执行时间早于当前时间
                        if (timeCalendar.timeInMillis < earliest) {
                            // 执行时间推后一周 因为是loop
                            timeCalendar.add(Calendar.WEEK_OF_YEAR, 1)
                        }

                        // 使用该星期值最为repeat值
                        alarmInfo.repeatFlag = ALARM_REPEAT_CUSTOM
                        // 使用该预期的获取时间的一周安排为闹钟查询值
                        alarmInfo.repeatWeek = it
                        // The stored nextTime is the base that nextAlarmTime later adds one week
                        // to.
                        alarmInfo.nextTime = timeCalendar.timeInMillis
                        val id = mAlarmInfoDao.insertAlarmInfo(alarmInfo)
                        "${timeCalendar[Calendar.YEAR]}年${timeCalendar[Calendar.MONTH] + 1}月${
                            timeCalendar[Calendar.DATE]
                        }日${timeCalendar[Calendar.HOUR_OF_DAY]}时${
                            timeCalendar[Calendar.MINUTE]
                        }分${timeCalendar[Calendar.SECOND]}s".run {
                            XLog.e("入库唯一ID:${id},周字符串:${it},周值:${week},时间戳:${this}")
                        }
                        // The Long row id is narrowed to Int, the same as in the once branch, and
                        // used as the request code.
                        val clockId = id.toInt()
                        // 设置闹钟clockID
                        intent.putExtra(ALARM_CLOCK_ID, clockId)
                        val sender =
                            PendingIntent.getBroadcast(
                                context,
                                clockId,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        // 设置闹钟响应
                        alarmManager.setExact(
                            android.app.AlarmManager.RTC_WAKEUP,
                            timeCalendar.timeInMillis,
                            sender
                        )
                        // One success callback per weekday, with the row read back from the store;
                        // no callback is made if that read returns null.
                        mAlarmInfoDao.getByClockId(clockId)?.run {
                            // 增加新的信息回调
                            setAlarmListener?.onSetAlarmSuccess(this)
                        }
                    }
                }
                else -> setAlarmListener?.onSetAlarmFail("未知的闹钟标记值 flag = ${alarmInfo.flag}")
            }
        } catch (e: Exception) {
            // An exception partway through the weekday loop leaves the rows already inserted and
            // scheduled in place. A failure with a null message reaches no callback.
            e.printStackTrace()
            e.message?.run { setAlarmListener?.onSetAlarmFail(this) }
        }
    }

    /**
     * 增加闹钟回调设定
     */
    interface SetAlarmListener {
        /**
         * For repeat alarms this is called once per weekday row, not once per alarm.
         */
        fun onSetAlarmSuccess(alarmInfo: AlarmInfo)
        fun onSetAlarmFail(message: String)
    }

    /**
     * 获取标准设置时间
     * 设置SECOND,MILLISECOND 为 0 的当前时间
     */
    fun getCalendar(): Calendar {
        // Seconds and milliseconds are zeroed so the time lines up with alarm times built the same
        // way elsewhere.
        val time = Calendar.getInstance()
        time.timeInMillis = System.currentTimeMillis()
        time.set(Calendar.SECOND, 0)
        time.set(Calendar.MILLISECOND, 0)
        return time
    }

    /**
     * 美国星期字符转数值
     */
    fun weekStrToInt(weekStr: String): Int {
        // Matching is case-insensitive but exact otherwise: "W3" gives Calendar.WEDNESDAY, while "
        // w3" with a leading space throws.
        return when (weekStr.lowercase()) {
            "w1" -> Calendar.MONDAY
            "w2" -> Calendar.TUESDAY
            "w3" -> Calendar.WEDNESDAY
            "w4" -> Calendar.THURSDAY
            "w5" -> Calendar.FRIDAY
            "w6" -> Calendar.SATURDAY
            "w7" -> Calendar.SUNDAY
            else -> {
                throw IllegalArgumentException("未知的星期值 $weekStr")
            }
        }
    }

    /**
     * 校验AlarmInfo描述是否正确
     */
    private fun checkAlarmInfo(alarmInfo: AlarmInfo) {
        with(alarmInfo) {

            // -1 marks a field as unset. A null hour or minute passes these checks, and setAlarm
            // then keeps that field from the base time.
            if (alarmId == -1L) {
                throw IllegalArgumentException("未设置闹钟id(id = -1)")
            }
            if (hour == -1 || minute == -1) {
                throw IllegalArgumentException("未设置闹钟小时(hour = -1) or 未设置闹钟分钟(minute = -1)")
            }

            if (flag == ALARM_FLAG_REPEAT) {
                if (repeatFlag == -1) {
                    throw IllegalArgumentException("当闹钟标记(flag = 1)时,循环标记(repeatFlag = -1),请正确设置循环标记")
                }
                if (repeatFlag == ALARM_REPEAT_CUSTOM && (repeatWeek == null || repeatWeek!!.isEmpty())) {
                    throw IllegalArgumentException("当闹钟标记(flag = 1)且循环标记(repeatFlag = ${ALARM_REPEAT_CUSTOM})时,重复周(repeatWeek = null),请正确设置repeatWeek")
                }
            }
        }
    }

    /**
     * 获取重复的毫秒至
     * @param alarmInfo AlarmInfo
     */
    private fun getIntervalMillisByRepeatFlag(alarmInfo: AlarmInfo): Long {
        // setAlarm calls this to reject an unknown repeatFlag before any row is written. The
        // values are one day, 86400000, for every day and one week, 604800000, for the other
        // flags.
        return when (alarmInfo.repeatFlag) {
            ALARM_REPEAT_EVERYDAY -> 24 * 60 * 60 * 1000L
            ALARM_REPEAT_WEEKEND, ALARM_REPEAT_WORKDAY, ALARM_REPEAT_CUSTOM -> 7 * 24 * 60 * 60 * 1000L
            else -> throw IllegalArgumentException("未知的闹钟循环标记值 repeatFlag = ${alarmInfo.repeatFlag}")
        }
    }

    /**
     * 根据重复标记获取周信息
     * @param alarmInfo AlarmInfo
     */
    private fun getWeekListByRepeatFlag(alarmInfo: AlarmInfo): ArrayList<String> {
        // Kotlin split never returns an empty list, so an empty repeatWeek yields [""], which
        // weekStrToInt later rejects. Example: "w1,w3" gives [w1, w3]; eight entries throw;
        // duplicates such as "w1,w1" are kept and produce two Monday rows.
        return when (alarmInfo.repeatFlag) {
            ALARM_REPEAT_EVERYDAY -> arrayListOf("w1", "w2", "w3", "w4", "w5", "w6", "w7")
            ALARM_REPEAT_WEEKEND -> arrayListOf("w6", "w7")
            ALARM_REPEAT_WORKDAY -> arrayListOf("w1", "w2", "w3", "w4", "w5")
            ALARM_REPEAT_CUSTOM -> {
                val weekList = alarmInfo.repeatWeek?.split(",")
                if (weekList == null || weekList.isEmpty() || weekList.size > 7) {
                    throw IllegalArgumentException("自定义时间解析失败,${alarmInfo.repeatWeek}")
                }
                ArrayList(weekList)
            }
            else -> throw IllegalArgumentException("未知的闹钟循环标记值 repeatFlag = ${alarmInfo.repeatFlag}")
        }
    }

    /**
     * 将字符串转为日时间戳
     * @param dateStr yyyy/MM/dd 字符串
     */
    private fun dateStrToTimeInMillis(dateStr: String?): Long {
        // An empty date means now, not today's midnight, so callers get the current time of day as
        // their base.
        try {
            if (dateStr == null || dateStr.isEmpty()) {
                // 获取当前日期时间戳
                return System.currentTimeMillis()
            }
            // 获取当前日期的时间戳
            val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
            // The parsed time is local midnight of that day. A string that does not match throws
            // ParseException, which is caught below and ends in -1.
            return sdf.parse(dateStr)?.time ?: -1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return -1
    }


    /**
     * 设定下一次闹钟的时间
     * @param context Context
     * @param alarmInfo AlarmInfo
     * @param intent Intent
     */
    suspend fun nextAlarmTime(context: Context, alarmInfo: AlarmInfo, intent: Intent) {
        try {
            // A flag that is null or unknown leaves the alarm untouched, and exceptions are only
            // printed, since no listener is passed on.
            when (alarmInfo.flag) {
                AlarmManager.ALARM_FLAG_ONCE -> {
                    // 如果是单次闹钟，直接删除就完事了
                    cancelAlarm(context, alarmInfo.alarmId, intent)
                }
                AlarmManager.ALARM_FLAG_REPEAT -> {
                    var weekInt: Int? = null
                    // repeatWeek must name one day, as the rows written by setAlarm do; a value
                    // such as "w1,w3" throws, and the alarm is then not rescheduled.
                    alarmInfo.repeatWeek?.let {
                        // 获取当前的星期
                        weekInt = AlarmManager.weekStrToInt(it)
                    }
                    // 设置闹钟星期
                    val expectedCalendar = Calendar.getInstance()
                    // The next time is a week after the stored one, the time that rang or is
                    // skipped. setAlarm keeps it, or takes the first time after now if it is past.
                    expectedCalendar.timeInMillis = alarmInfo.nextTime
                    // Example: a stored Monday at 08:00 becomes the next Monday at 08:00. setAlarm
                    // then takes that as its earliest time, finds the same weekday and time not
                    // before it, and schedules exactly that.
                    expectedCalendar.add(Calendar.WEEK_OF_YEAR, 1)
                    weekInt?.run {
                        expectedCalendar[Calendar.DAY_OF_WEEK] = this
                    }
                    // 重置时分秒毫秒
                    alarmInfo.hour?.run {
                        expectedCalendar.set(Calendar.HOUR_OF_DAY, this)
                    }
                    alarmInfo.minute?.run {
                        expectedCalendar.set(Calendar.MINUTE, this)
                    }
                    expectedCalendar.set(Calendar.SECOND, 0)
                    expectedCalendar.set(Calendar.MILLISECOND, 0)
                    // 下次闹钟时间
                    val nextTime = expectedCalendar.timeInMillis
                    alarmInfo.nextTime = nextTime
                    // setAlarm inserts a row for the new time and schedules it under the clock_id
                    // it gets back.
                    setAlarm(context, alarmInfo, intent)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
