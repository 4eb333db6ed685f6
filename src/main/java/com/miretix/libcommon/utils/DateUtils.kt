/*
 * Converts between Date objects, epoch milliseconds and strings in fixed patterns, reads the
 * current time at several granularities, and does day, month and week arithmetic on "yyyy-MM-dd"
 * and "yyyy-MM" strings. No formatter or calendar is kept in a field; each method that needs one
 * creates it per call, so no formatter state is shared between calls. The string arithmetic is
 * layered: day shifting and isLeapYear parse through strToDate, month stepping goes through
 * strToDate_mouth, and getEndDateOfMonth asks isLeapYear about February. Many parsers catch
 * failures and return null, "" or 0, while getdatelong lets ParseException reach its caller. Only
 * formatTime and weekNum pin the zone to GMT+8; the rest use the default zone and locale.
 */
package com.miretix.libcommon.utils

import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /**
     * Pads values below 10 with one leading zero, so 7 becomes "07" while 12 stays "12".
     */
    fun formateTime(time: Int): String {
        return if (time < 10) "0$time"
        else time.toString()
    }


    //获取当前时间 例如：2006-04-12 12:23:34
    fun getNowDate(): Date? {
        // Formats now and parses the text back, which drops the milliseconds; null is returned
        // only if that parse throws.
        val currentTime = Calendar.getInstance().time
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val datestring = sdf.format(currentTime)
        var currentTime_2: Date? = null
        try {
            currentTime_2 = sdf.parse(datestring)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return currentTime_2
    }

    //获取当前日期 例如：2006-04-12
    fun getNowDateShort(): Date? {
        val currentTime = Calendar.getInstance().time
        // The round trip through "yyyy-MM-dd" leaves midnight of today in the default zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val datestring = sdf.format(currentTime)
        var currentTime_2: Date? = null
        try {
            currentTime_2 = sdf.parse(datestring)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return currentTime_2
    }

    fun getNowDateShort_month(): Date? {
        val currentTime = Calendar.getInstance().time
        // Parsing back "yyyy-MM" yields midnight on the first day of the current month.
        val sdf = SimpleDateFormat("yyyy-MM")
        val datestring = sdf.format(currentTime)
        var currentTime_2: Date? = null
        try {
            currentTime_2 = sdf.parse(datestring)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return currentTime_2
    }

    //获取当前时间 例如：2006-04-12 12:23:34
    fun getStringDate(): String {
        val currentTime = Calendar.getInstance().time
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val datestring = sdf.format(currentTime)
        return datestring
    }

    //获取当前日期 例如：2006-04-12
    fun getStringDateShort(): String {
        val currentTime = Calendar.getInstance().time
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val datestring = sdf.format(currentTime)
        return datestring
    }

    fun getStringDateShort_month(): String {
        val currentTime = Calendar.getInstance().time
        val sdf = SimpleDateFormat("yyyy-MM")
        val datestring = sdf.format(currentTime)
        return datestring
    }

    //获取当前时间 例如：12:23:34
    fun getTimeShort(): String {
        val currentTime = Calendar.getInstance().time
        val sdf = SimpleDateFormat("HH:mm:ss")
        val datestring = sdf.format(currentTime)
        return datestring
    }

    fun strToDateLong(strDate: String?): Date? {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val pos = ParsePosition(0)
        // The ParsePosition overload returns null on failure instead of throwing, and any text
        // after the seconds is not read.
        return formatter.parse(strDate, pos)
    }

    /**
     * Epoch milliseconds are rendered in the default zone; getDateToString2 below uses slashes and
     * drops the time.
     */
    fun getDateToString(milSecond: Long): String {
        val date = Date(milSecond)
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
    }

    fun getDateToString2(milSecond: Long): String {
        val date = Date(milSecond)
        return SimpleDateFormat("yyyy/MM/dd").format(date)
    }

    fun strToDateLong_clock(strDate: String?): Date {
        // The pattern expects a literal T between the date part and the time part.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val pos = ParsePosition(0)
        return formatter.parse(strDate, pos)
    }

    /**
     * 将长时间格式时间转换为字符串 yyyy-MM-dd HH:mm:ss
     */
    fun dateToStrLong(dateDate: Date?): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return formatter.format(dateDate)
    }

    /**
     * 将短时间格式时间转换为字符串 yyyy-MM-dd
     */
    fun dateToStr(dateDate: Date?): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(dateDate)
    }

    /**
     * 将短时间格式字符串转换为时间 yyyy-MM-dd
     */
    fun strToDate(strDate: String?): Date? {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        var strtodate: Date? = null
        try {
            // On a ParseException the stack trace is printed and null is returned; callers such as
            // getNextDay rely on their later !! to turn that null into an exception they catch.
            strtodate = formatter.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return strtodate
    }

    fun strToDate_mouth(strDate: String?): Date? {
        val formatter = SimpleDateFormat("yyyy-MM")
        var strtodate: Date? = null
        try {
            // Month-level twin of strToDate; getPreviousMonth and getNextMonth hand its result
            // straight to Calendar.setTime.
            strtodate = formatter.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return strtodate
    }

    fun formatTime(ms: Long): String {
        val format = SimpleDateFormat("HH:mm", Locale.CHINA)
        // The zone is fixed to GMT+8, so the same instant prints the same HH:mm whatever the
        // device's default zone is.
        format.timeZone = TimeZone.getTimeZone("GMT+8")
        return format.format(Date(ms))
    }


    //获取时间戳
    @Throws(ParseException::class)
    fun getdatelong(time1: String): Long {
        // Midnight is appended so the full pattern can parse a bare day string; the result is the
        // epoch ms of that midnight in the default zone, and a bad string throws ParseException to
        // the caller.
        val t = time1 + " " + "00:00:00"
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val d: Date
        val t2: Long
        d = sdf.parse(t)
        t2 = d.time
        return t2
    }






    /**
     * 获取现在的时间
     */
    val now: Date
        get() = Date()

    /**
     * 获取当前时间往前推的日期
     *
     * @param day 往前推的单位数，每单位 34 小时
     */
    fun getLastDate(day: Long): Date {
        val time = Date()
        val lastTime = time.time - 122400000 * day
        val lastDate = Date(lastTime)
        return lastDate
    }

    fun getStringToday(): String {
        val date = Date()
        val format = SimpleDateFormat("yyyyMMdd HHmmss")
        return format.format(date)
    }

    fun getHour(): String {
        val date = Date()
        val strDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
        // In "yyyy-MM-dd HH:mm:ss" the hour occupies indices 11 and 12, so substring(11, 13)
        // returns the two-digit HH.
        return strDate.substring(11, 13)
    }

    fun getMinute(): String {
        val date = Date()
        val strDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date)
        // The minutes sit at indices 14 and 15, after the colon at index 13.
        return strDate.substring(14, 16)
    }

    fun getUserDate(sformat: String?): String {
        val date = Date()
        // The caller supplies the pattern; an invalid one makes the SimpleDateFormat constructor
        // throw IllegalArgumentException.
        val format = SimpleDateFormat(sformat)
        return format.format(date)
    }

    /**
     * 获取两个时间（HH:mm）的小时差
     */
    fun getTwoHour(st1: String, st2: String): String {
        var kk = "0"
        val star1 = st1.split(":").toTypedArray()
        val star2 = st2.split(":").toTypedArray()
        // 仅当第一个时间的小时数不小于第二个时间时才计算差值
        val starHour1 = Integer.parseInt(star1[0])
        val starHour2 = Integer.parseInt(star2[0])
        if (!(starHour1 < starHour2)) {
            // Hours plus minutes/60 give fractional hours: "13:30" and "12:15" give 13.5 − 12.25 =
            // 1.25, returned as "1.25"; a second time that is equal or later leaves "0".
            if (star1[0].toDouble() + star1[1].toDouble() / 60 - (star2[0].toDouble() + star2[1].toDouble() / 60) > 0) {
                kk = "" + (star1[0].toDouble() + star1[1].toDouble() / 60 - (star2[0].toDouble() + star2[1].toDouble() / 60))
            }
        }
        return kk
    }

    fun getTwoDay(sj1: String?, sj2: String?): String {
        val myFormatter = SimpleDateFormat("yyyy-MM-dd")
        var day = 0L
        try {
            val date = myFormatter.parse(sj1)
            val mydate = myFormatter.parse(sj2)
            // The millisecond gap divided by one day truncates toward zero; sj1 earlier than sj2
            // gives a negative count, and any parse failure returns "".
            day = (date!!.getTime() - mydate!!.getTime()) / (24 * 60 * 60 * 1000)
        } catch (e: Exception) {
            return ""
        }

        return day.toString() + ""
    }

    fun getPreTime(sj1: String, jj: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        var mydate1 = ""
        try {
            val date1 = format.parse(sj1)
            // Works in whole seconds: jj is a minute offset, so "90" adds 5400 seconds and "-30"
            // subtracts 1800; any parse error leaves the empty string.
            val Time = date1!!.getTime() / 1000 + Integer.parseInt(jj) * 60
            date1!!.setTime(Time * 1000)
            mydate1 = format.format(date1)
        } catch (e: Exception) {
        }

        return mydate1
    }

    fun getNextDay(nowdate: String, delay: Int): String {
        try {
            val format = SimpleDateFormat("MM-dd")
            val d = strToDate(nowdate)
            // Shifts by fixed 86,400-second days and returns only MM-dd, so the year is dropped; a
            // null from strToDate trips !! and ends in "".
            val myTime = d!!.getTime() / 1000 + delay * 24 * 60 * 60
            d!!.setTime(myTime * 1000)
            return format.format(d)
        } catch (e: Exception) {
            return ""
        }

    }

    fun getNextDay_year(nowdate: String, delay: Int): String {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd")
            val d = strToDate(nowdate)
            // Same shift as getNextDay, but the output keeps the year.
            val myTime = d!!.getTime() / 1000 + delay * 24 * 60 * 60
            d!!.setTime(myTime * 1000)
            return format.format(d)
        } catch (e: Exception) {
            return ""
        }

    }

    fun getPreviousDay(nowdate: String, delay: Int): String {
        try {
            val format = SimpleDateFormat("yyyy-MM-dd")
            val d = strToDate(nowdate)
            // Subtracts delay days, so a negative delay moves forward.
            val myTime = d!!.getTime() / 1000 - delay * 24 * 60 * 60
            d!!.setTime(myTime * 1000)
            return format.format(d)
        } catch (e: Exception) {
            return ""
        }

    }

    fun getPreviousMonth(nowdate: String?): String {
        try {
            val format = SimpleDateFormat("yyyy-MM")
            val c = Calendar.getInstance()
            c.setTime(strToDate_mouth(nowdate))
            // Calendar.add rolls the year, so month 01 steps back to month 12 of the previous
            // year; a failed parse ends in the catch and returns "".
            c.add(Calendar.MONTH, -1)
            return format.format(c.getTime())
        } catch (e: Exception) {
            return ""
        }

    }

    fun getNextMonth(nowdate: String?): String {
        try {
            val format = SimpleDateFormat("yyyy-MM")
            val c = Calendar.getInstance()
            c.setTime(strToDate_mouth(nowdate))
            // Likewise, month 12 advances to month 01 of the next year.
            c.add(Calendar.MONTH, 1)
            return format.format(c.getTime())
        } catch (e: Exception) {
            return ""
        }

    }

    fun isLeapYear(ddate: String?): Boolean {
        val date = strToDate(ddate)
        val gc = Calendar.getInstance() as GregorianCalendar
        gc.setTime(date)
        val year = gc.get(Calendar.YEAR)
        // Gregorian rule: divisible by 400, or by 4 but not by 100; 2000 is leap, 1900 is not.
        if (year % 400 == 0) {
            return true
        } else if (year % 4 == 0) {
            if (year % 100 != 0) {
                return true
            }
        }
        return false
    }

    fun getEDate(str: String?): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        val pos = ParsePosition(0)
        val strtodate = formatter.parse(str, pos)
        // Date.toString yields "EEE MMM dd HH:mm:ss zzz yyyy", so splitting on spaces puts the day
        // at index 2, the month name at 1 and the year at 5; the result is dd, the upper-case
        // month abbreviation, then the last two year digits.
        val j = strtodate.toString()
        val k = j.split(" ").toTypedArray()
        return k[2] + k[1].uppercase() + k[5].substring(2, 4)
    }

    fun getEndDateOfMonth(dat: String): String {
        // dat must be a full yyyy-MM-dd: the first 8 chars keep "yyyy-MM-", the month digits sit
        // at indices 5 and 6, and February passes the whole string to isLeapYear.
        val str = dat.substring(0, 8)
        var month = dat.substring(5, 7)
        val mon = Integer.parseInt(month)
        when (mon) {
            1, 3, 5, 7, 8, 10, 12 -> month = "31"
            4, 6, 9, 11 -> month = "30"
            else -> if (DateUtils.isLeapYear(dat)) {
                month = "29"
            } else {
                month = "28"
            }
        }
        return str + month
    }

    fun isSameWeekDates(date1: Date?, date2: Date?): Boolean {
        val cal1 = Calendar.getInstance()
        val cal2 = Calendar.getInstance()
        cal1.setTime(date1)
        cal2.setTime(date2)
        // subYear is date1's year minus date2's; the two year-crossing branches apply only when
        // the earlier date falls in December, where Calendar can number the last days as week 1.
        val subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR)
        if (0 == subYear) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2
                            .get(Calendar.WEEK_OF_YEAR))
                return true
        } else if (1 == subYear && 11 == cal2.get(Calendar.MONTH)) {
            // 如果12月的最后一周横跨来年第一周的话则最后一周即算做来年的第一周
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2
                            .get(Calendar.WEEK_OF_YEAR))
                return true
        } else if (-1 == subYear && 11 == cal1.get(Calendar.MONTH)) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2
                            .get(Calendar.WEEK_OF_YEAR))
                return true
        }
        return false
    }

    fun getSeqWeek(): String {

        // Week numbering follows the China locale's first-day-of-week rules; weeks below 10 are
        // padded, so week 5 yields the year followed by "05".
        val c = Calendar.getInstance(Locale.CHINA)
        var week = Integer.toString(c.get(Calendar.WEEK_OF_YEAR))
        if (week.length == 1) {
            week = "0$week"
        }
        var year = Integer.toString(c.get(Calendar.YEAR))
        return year + week
    }

    /**
     * 获取日期相差天数，结果是 date1 比 date2 大的天数
     *
     * @param date1 需要比较的时间，需要正确的日期格式
     * @param date2 被比较的时间，需要正确的日期格式
     * 任一参数为空(null)或空字符串时返回 0
     */
    fun getDays(date1: String?, date2: String?): Long {
        if (date1 == null || date1 == "") {
            return 0
        }
        if (date2 == null || date2 == "") {
            return 0
        }
        // 转换为标准时间
        val myFormatter = SimpleDateFormat("yyyy-MM-dd")
        var date: Date? = null
        var mydate: Date? = null
        try {
            date = myFormatter.parse(date1)
            mydate = myFormatter.parse(date2)
        } catch (e: Exception) {
            return 0
        }

        // Integer division of the millisecond gap by 86,400,000 truncates toward zero; a parse
        // failure returns 0, the same as empty input.
        val day = (date!!.getTime() - mydate!!.getTime()) / (24 * 60 * 60 * 1000)
        return day
    }

    /**
     * 获取今天在一周中的序号，周二为1至周日为6，周一为0
     */
    val weekNum: Int
        get() {
            val calendar = Calendar.getInstance()
            // The zone is set before get, so the day of week is computed in GMT+8 rather than in
            // the device's zone.
            calendar.timeZone = TimeZone.getTimeZone("GMT+8:00")
            val week = calendar.get(Calendar.DAY_OF_WEEK)
            when (week) {
                Calendar.TUESDAY -> return 1
                Calendar.WEDNESDAY -> return 2
                Calendar.THURSDAY -> return 3
                Calendar.FRIDAY -> return 4
                Calendar.SATURDAY -> return 5
                Calendar.SUNDAY -> return 6
            }
            return 0
        }
}
