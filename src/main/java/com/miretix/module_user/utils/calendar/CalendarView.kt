/*
 * Builds two popup date pickers around the haibin CalendarView widget and returns them ready to
 * show. Each builder inflates its layout and binds the found views to this object's shared fields.
 * It then calls setcalendarview, whose listeners copy each selected date into year, mouth and day
 * and refresh the header texts. The confirm button pads those fields with format, passes one date
 * string to the caller's callback and dismisses the popup. Because the fields are shared, each new
 * popup rebinds them, and the listeners update whichever views were bound last.
 */
package com.miretix.module_user.utils.calendar

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.miretix.module_user.R
import com.miretix.module_user.utils.SystemUtils
import com.haibin.calendarview.Calendar

object CalendarView {

    var enter: TextView? = null
    var mRelativeTool: RelativeLayout? = null
    var fl_current: FrameLayout? = null
    var mCalendarView: com.haibin.calendarview.CalendarView? = null
    var mTextMonthDay:TextView?=null
    var mTextYear:TextView?=null
    var mTextLunar:TextView?=null
    var mTextCurrentDay:TextView?=null
    var select_all:TextView?=null
    /**
     * Holds the current selection as unpadded strings, e.g. "5" for the fifth month. format pads
     * them only when the date is sent.
     */
    var year:String=""
    var mouth:String=""
    var day:String=""

    /**
     * Year the year-select grid opens at. 0 means not yet set.
     */
    private var mYear = 0

    /**
     * Builds the popup that joins dates with slashes and adds a select-all button that sends a
     * fixed label instead of a date.
     */
    fun Calendar(context: Activity, onItemClickListener:(String)-> Unit):PopupWindow {
        val popupWindow = PopupWindow(context)//获取popupview对象,参数为上下文

        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        var view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_calender, null, false)

        mCalendarView = view.findViewById(R.id.calendarView)

        mTextMonthDay = view.findViewById(R.id.tv_month_day)
        enter = view.findViewById(R.id.enter)
        mTextYear = view.findViewById(R.id.tv_year)
        mTextLunar = view.findViewById(R.id.tv_lunar)
        fl_current = view.findViewById(R.id.fl_current)
        mRelativeTool=view.findViewById(R.id.rl_tool)
        mCalendarView=view.findViewById(R.id.calendarView)
        mTextCurrentDay=view.findViewById(R.id.tv_current_day)
        select_all=view.findViewById(R.id.select_all)

        // Must run after the views above are bound, because its listeners dereference mTextLunar,
        // mTextYear and mTextMonthDay with !!.
        setcalendarview(mCalendarView!!)
        // Seeds the selection with today, so confirming without tapping a day sends today's date.
        year= mCalendarView!!.curYear.toString()
        mouth= mCalendarView?.curMonth.toString()
        day= mCalendarView?.curDay.toString()

        // Tapping the month-day header swaps the month grid for the year grid. The header then
        // shows only the year until a day is picked.
        mTextMonthDay?.setOnClickListener{
            if (mYear==0){
                mYear= mCalendarView!!.curYear
            }
            //点击后   直接展示当前年份
            mCalendarView!!.showYearSelectLayout(mYear);
            mTextMonthDay?.text= mYear.toString()
        }

        fl_current?.setOnClickListener {
            mCalendarView?.scrollToCurrent()
        }
        mTextYear?.text =mCalendarView!!.curYear.toString()
        // Set before any tap can happen, so the first header tap opens the grid at today's year.
        mYear =mCalendarView!!.curYear
        mTextMonthDay?.text = "${mCalendarView!!.curMonth}月${mCalendarView!!.curDay}日"
        mTextLunar?.text = "${mCalendarView!!.curMonth}月"
        mTextCurrentDay?.text =mCalendarView!!.curDay.toString()


        enter?.setOnClickListener {
            // Worked example: year "2024", mouth "5", day "9" become "2024/05/09".
            onItemClickListener(year+"/"+format(mouth)+"/"+format(day))
            popupWindow.dismiss()
        }
       // Sends the label in place of a date, so callers must accept both kinds of string.
       select_all?.setOnClickListener {
           onItemClickListener("全部")
           popupWindow.dismiss()
       }

        popupWindow.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent))) //设置背景
        popupWindow.isOutsideTouchable = false //是否允许点击PopupWindow以外的地方消失
        popupWindow.isFocusable=true//设置焦点
        // Calls SystemUtils.setBackGray with false whenever the popup closes, including after
        // confirm or select-all.
        popupWindow.setOnDismissListener {
            SystemUtils.setBackGray(context,false)
        }
        popupWindow.contentView = view //设置视图
        return popupWindow
    }
    /**
     * Same picker built from another layout. It joins dates with dashes, has no select-all button,
     * and closes on outside touches without taking focus.
     */
    fun Calendar_health(context: Activity, onItemClickListener:(String)-> Unit):PopupWindow {
        val popupWindow = PopupWindow(context)//获取popupview对象,参数为上下文

        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
        var view: View =
            LayoutInflater.from(context).inflate(R.layout.dialog_calender_health, null, false)

        mCalendarView = view.findViewById(R.id.calendarView)

        mTextMonthDay = view.findViewById(R.id.tv_month_day)
        enter = view.findViewById(R.id.enter)
        mTextYear = view.findViewById(R.id.tv_year)
        mTextLunar = view.findViewById(R.id.tv_lunar)
        fl_current = view.findViewById(R.id.fl_current)
        mRelativeTool=view.findViewById(R.id.rl_tool)
        mCalendarView=view.findViewById(R.id.calendarView)
        mTextCurrentDay=view.findViewById(R.id.tv_current_day)

        // Runs before the selection fields are seeded below, so the scroll inside it cannot
        // overwrite them with a later listener call.
        setcalendarview(mCalendarView!!)

        mTextMonthDay?.setOnClickListener{
            if (mYear==0){
                mYear= mCalendarView!!.curYear
            }
            //点击后   直接展示当前年份
            mCalendarView!!.showYearSelectLayout(mYear);
            mTextMonthDay?.text= mYear.toString()
        }

        fl_current?.setOnClickListener {
            mCalendarView?.scrollToCurrent()
        }
        mTextYear?.text =mCalendarView!!.curYear.toString()
        mYear =mCalendarView!!.curYear
        year= mCalendarView!!.curYear.toString()
        mouth= mCalendarView?.curMonth.toString()
        day= mCalendarView?.curDay.toString()

        mTextMonthDay?.text = "${mCalendarView!!.curMonth}月${mCalendarView!!.curDay}日"
        mTextLunar?.text = "${mCalendarView!!.curMonth}月"
        mTextCurrentDay?.text =mCalendarView!!.curDay.toString()

        enter?.setOnClickListener {
            // Worked example: "2024", "5", "9" become "2024-05-09".
            onItemClickListener(year+"-"+format(mouth)+"-"+format(day))
            popupWindow.dismiss()
        }
        // With a background set, a touch outside the popup dismisses it. Being non-focusable, it
        // leaves key input with the underlying window.
        popupWindow.isOutsideTouchable = true //是否允许点击PopupWindow以外的地方消失
        popupWindow.isFocusable=false//设置焦点
        popupWindow.isTouchable = true // 设置PopupWindow可触摸


        popupWindow.setBackgroundDrawable(ColorDrawable(context.resources.getColor(R.color.transparent))) //设置背景
        popupWindow.setOnDismissListener {
            SystemUtils.setBackGray(context,false)
        }


        popupWindow.contentView = view //设置视图
        return popupWindow

    }

        /**
         * Scrolls to today and registers all widget listeners. It reads and writes the object's
         * shared fields, not the parameter's popup.
         */
        fun setcalendarview(mCalendarView: com.haibin.calendarview.CalendarView) {
        mCalendarView.scrollToCurrent()
        //日期选中监听
        mCalendarView.setOnCalendarSelectListener(object : com.haibin.calendarview.CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                mTextLunar!!.visibility = View.VISIBLE
                mTextYear!!.visibility = View.VISIBLE
                // Assumes the widget never passes a null calendar here.
                mTextMonthDay!!.text = "${calendar!!.month}月${calendar.day}日"
                mTextYear!!.text = calendar.year.toString()
                mTextLunar!!.text = "${calendar.month}月"
                mYear = calendar.year
                // Fields are updated before the availability check, so an unavailable date is
                // still what confirm sends.
                year=calendar.year.toString()
                mouth=calendar.month.toString()
                day=calendar.day.toString()

                    // Only the labels change for unavailable dates. The header shows the
                    // invalid-date text and the lunar and year labels are blanked.
                    if (!calendar.isAvailable) {
                        mTextLunar!!.text = ""
                        mTextYear!!.text = ""
                        mTextMonthDay!!.text = "无效日期"
                    }
            }
        })
        mCalendarView.setOnYearChangeListener(object : com.haibin.calendarview.CalendarView.OnYearChangeListener {
            // While browsing years the header shows just the year number, replacing the month-day
            // text.
            override fun onYearChange(year: Int) {
                mTextMonthDay!!.setText(year.toString())
            }
        })

        //月份切换监听
        mCalendarView.setOnMonthChangeListener(object : com.haibin.calendarview.CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {
            }
        })
        //点击拦截
        mCalendarView.setOnCalendarInterceptListener(object : com.haibin.calendarview.CalendarView.OnCalendarInterceptListener {
            override fun onCalendarIntercept(calendar: Calendar?): Boolean {
                // Returning false intercepts nothing, so every date stays selectable.
                return false
            }
            override fun onCalendarInterceptClick(calendar: Calendar?, isClick: Boolean) {
            }
        })
    }
    /**
     * Left-pads one-digit values: "7" becomes "07", and "12" is returned unchanged. Non-numeric
     * input makes parseInt throw NumberFormatException.
     */
    fun format(data:String):String{
        return if (Integer.parseInt(data)<10){
            "0${data}"
        }else{
            data.toString()
        }

    }

}
