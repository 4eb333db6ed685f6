/*
 * Lists the alarms of one device, identified by the cmdcode passed as the "id" extra, within the
 * current user's crowd. initData builds the adapter over list and requests the alarms once; the
 * alarmList observer set in initView refills list and toggles the empty layout.
 */
package com.miretix.robotmanager.ui.smarthome

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.lifecycle.Observer
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.utils.StatusBarUtil
import com.miretix.robotmanager.adapter.HomeAlarmAdapter
import com.miretix.robotmanager.bean.talarmInfositem
import com.miretix.robotmanager.databinding.ActivityDevicecontrollinkAlarmBinding
import com.miretix.robotmanager.fragment.SmartHomeViewModel
import com.miretix.robotmanager.utils.DataSaveUtils

@Route(path = "/App/DeviceControlLinkAlarm")
class DeviceControlLinkAlarmActivity : BaseActivity<ActivityDevicecontrollinkAlarmBinding, SmartHomeViewModel>(){
    var list = ArrayList<talarmInfositem>()
    var cmdcode = ""
    override fun initData() {
        StatusBarUtil.setTranslucentForImageView(this@DeviceControlLinkAlarmActivity, 0, mActivityBinding.toolbar)
        // toString turns a missing extra into the text "null", which is then sent as the cmdcode.
        cmdcode = intent.getStringExtra("id").toString()
        // The click callback is empty, so tapping an alarm row does nothing here.
        adapter = HomeAlarmAdapter(list){

        }
        mActivityBinding.recyclerView.adapter = adapter

        get()
    }

    var adapter:HomeAlarmAdapter? = null
    fun refresh(){
        if (list.size <=0){
            mActivityBinding.emptyLayout.visibility = View.VISIBLE
        }else{
            mActivityBinding.emptyLayout.visibility = View.GONE
        }
    }

    override fun initView() {
        mViewModel.alarmList.observe(this, Observer {
            // Contents are replaced in place because the adapter holds this list object.
            list.clear()
            list.addAll(it)
            adapter?.notifyDataSetChanged()
            refresh()
        })
        mActivityBinding.back.setOnClickListener {
            finish()
        }
    }
    fun get(){
        // Without a crowd user no request is made, so the list stays empty.
        if (DataSaveUtils.getUserInfo()?.crowdUser == null)return
        mViewModel.getdevideAlarm(DataSaveUtils.getUserInfo()?.crowdUser!!.crowdId,cmdcode)
    }

    override fun getViewModelClass(): Class<SmartHomeViewModel> {
        return SmartHomeViewModel::class.java
    }
}
