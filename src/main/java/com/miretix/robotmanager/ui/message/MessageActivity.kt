/*
 * Shows a paged list of alarm messages, filtered by a type picked in a spinner and a date picked
 * from a calendar popup. Every request goes through getalarm with the current alarmtype, date text
 * and pagenum, and results come back through the view model's alarmList observer. That observer
 * replaces the shared list when pagenum is 0 and appends otherwise, then refreshes the adapter
 * that holds the same list. Filter changes and pull-to-refresh reset pagenum to 0, while load-more
 * increments it.
 */
package com.miretix.robotmanager.ui.message

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.AdapterView

import com.miretix.libcommon.activity.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.miretix.module_user.utils.SystemUtils
import com.miretix.robotmanager.adapter.HomeAlarmAllAdapter
import com.miretix.robotmanager.bean.alarmItem
import com.miretix.robotmanager.databinding.ActivityMessageBinding
import com.miretix.robotmanager.ui.MainViewModel
import com.miretix.robotmanager.utils.DataSaveUtils
import com.miretix.module_user.utils.calendar.CalendarView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

@Route(path = "/App/Message")
class MessageActivity: BaseActivity<ActivityMessageBinding, MainViewModel>(){

    var homeAlarmAdapter: HomeAlarmAllAdapter?=null

    /**
     * Zero-based page index; page 0 tells the observer to clear the list before adding results.
     */
    var pagenum=0

    /**
     * This instance is handed to the adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    var list = ArrayList<alarmItem>()

    /**
     * Set from the spinner label in onItemSelected and sent with every request.
     */
    var alarmtype=""
    override fun initData() {
        // While tvTime still shows the text "时间", an empty time is sent instead of the label.
        getalarm(alarmtype,if(mActivityBinding.tvTime.text.toString()!="时间")mActivityBinding.tvTime.text.toString() else "")
        mViewModel.alarmList.observe(this) {
            mActivityBinding.swipelayout.finishRefresh()
            mActivityBinding.swipelayout.finishLoadMore()
            // For example, loading page 1 after page 0 appends, but a refresh resets pagenum to 0
            // and the next result replaces the whole list.
            if (pagenum == 0)
                list.clear()
            list.addAll(it)
            homeAlarmAdapter?.notifyDataSetChanged()
            mActivityBinding.noalarmLayout.visibility =
                if (list.isEmpty()) View.VISIBLE else View.GONE
        }
        getalarm(alarmtype,if(mActivityBinding.tvTime.text.toString()!="时间") mActivityBinding.tvTime.text.toString() else "")
    }

    override fun initView() {
        mActivityBinding.back.setOnClickListener {
            finish()
        }
        mActivityBinding.timeLayout.setOnClickListener {
            SystemUtils.setBackGray(this,true)
            CalendarView.Calendar(this) {
                mActivityBinding.tvTime.text = it
                // A new date starts over from the first page.
                pagenum=0
                getalarm(alarmtype,if(mActivityBinding.tvTime.text.toString()=="时间") "" else mActivityBinding.tvTime.text.toString())
            }?.showAtLocation(it, Gravity.BOTTOM, 0, 0)
        }
        homeAlarmAdapter = HomeAlarmAllAdapter(list) {

        }
        mActivityBinding.recyclerView.adapter =homeAlarmAdapter
        mActivityBinding.spinner.setSelection(0, false)
        mActivityBinding.spinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // A label not listed here leaves alarmtype at its previous value.
                when (mActivityBinding.spinner.selectedItem.toString()) {
                    "所有消息"-> alarmtype=""
                    "生命体征"-> alarmtype="1"
                    "非法入侵"-> alarmtype="6"
                    "通话记录"-> alarmtype="7"
                    "开门记录"-> alarmtype="8"
                    "居家设备" -> alarmtype="5"
                }
                pagenum=0
                getalarm(alarmtype,if(mActivityBinding.tvTime.text.toString()!="时间") mActivityBinding.tvTime.text.toString() else "")
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        mActivityBinding.swipelayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pagenum=0
                getalarm(alarmtype,if(mActivityBinding.tvTime.text.toString()=="时间") "" else mActivityBinding.tvTime.text.toString())

            }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                Log.e("recycler", "上拉加载更多")
                // If getalarm finds no crowd user, it undoes this increment.
                pagenum++
                getalarm(alarmtype,if(mActivityBinding.tvTime.text.toString()=="时间") "" else mActivityBinding.tvTime.text.toString())
            }
        })
    }
    fun  getalarm(type:String,time: String)
    {
        // Without a crowd user, no request is made, so the indicators are finished here.
        if(DataSaveUtils.getUserInfo()?.crowdUser==null){
            mActivityBinding.swipelayout.finishRefresh()
            mActivityBinding.swipelayout.finishLoadMore()
            // Restoring the page keeps the next load-more asking for the same page, and the guard
            // keeps pagenum from going below 0.
            if (pagenum > 0) pagenum--
            return
        }
        // Completion of the refresh and load-more indicators is left to the alarmList observer.
        mViewModel.getAlarmList(
            DataSaveUtils.getUserInfo()?.crowdUser!!.crowdId,
            type,time, pagenum
        )
    }
    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java!!
    }
}
