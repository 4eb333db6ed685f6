/*
 * Shows one smart-home device's details, fetched by the "id" intent extra, and lets the user
 * rename it, set its room, and open its alarms or link-mode settings. Each onResume calls
 * getDetail; the smartDeviceDetail observer then stores the result in data, fills the header views
 * and copies joinDeviceList into the list the adapter wraps. The rename and room dialogs share
 * this screen's SmartHomeViewModel, whose updateDeviceName, updateRoomName and roomAllList results
 * are observed here. Click actions do nothing until data has arrived.
 */
package com.miretix.robotmanager.ui.smarthome

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.utils.StatusBarUtil
import com.miretix.robotmanager.adapter.DeviceControlLinkAdapter
import com.miretix.robotmanager.bean.deviceDetail
import com.miretix.robotmanager.bean.joinDevice
import com.miretix.robotmanager.databinding.ActivityDevicecontrollinkBinding
import com.miretix.robotmanager.dialog.SetDeviceNameDialog
import com.miretix.robotmanager.dialog.SetPositionDialog
import com.miretix.robotmanager.fragment.SmartHomeViewModel
import com.bumptech.glide.Glide

@Route(path = "/App/DeviceControlLink")
class DeviceControlLinkActivity : BaseActivity<ActivityDevicecontrollinkBinding, SmartHomeViewModel>() {

    override fun initData() {
        StatusBarUtil.setTranslucentForImageView(this@DeviceControlLinkActivity, 0, mActivityBinding.toolbar)
        // A missing extra gives -1, which is still passed to getSmartDeviceDetail on every resume.
        id = intent.getLongExtra("id",-1)
        // The adapter holds this same list object, so rows change only through clear/addAll on
        // list followed by notifyDataSetChanged; reassigning list would leave the adapter on the
        // old one.
        adapter = DeviceControlLinkAdapter(list)
        mActivityBinding.recyclerView.adapter = adapter

    }

    var data: deviceDetail? = null
    var list = ArrayList<joinDevice>()
    var adapter: DeviceControlLinkAdapter? = null
    var id:Long = 0
    var setPositionDialog:SetPositionDialog? = null
    var setNameDialog:SetDeviceNameDialog? = null
    var name = ""
    override fun onResume() {
        super.onResume()
        // Refetching on every resume lets changes made on screens opened from here show up on
        // return.
        getDetail()
    }
    fun refresh(){
        // emptyLayout is nullable in this binding, so the visibility change is skipped when the
        // view is absent.
        if (list.size <=0){
            mActivityBinding.emptyLayout?.visibility = View.VISIBLE
        }else{
            mActivityBinding.emptyLayout?.visibility = View.GONE
        }
    }

    fun setDialog(id:Long,roomid:Long){
        // The dialog is built on first use and reused, so roomAllList results that arrive before
        // the first tap are not kept anywhere.
        if (setPositionDialog == null){
            setPositionDialog = SetPositionDialog(this@DeviceControlLinkActivity,mViewModel)
        }
        setPositionDialog?.id = id
        setPositionDialog?.roomID = roomid
        setPositionDialog?.show()

    }
    fun toNameDialog(id:Long,name:String){
        this.name = name
        if (setNameDialog == null){
            setNameDialog = SetDeviceNameDialog(this@DeviceControlLinkActivity,mViewModel)
        }
        setNameDialog?.deviceid = id
         setNameDialog?.name = name
        setNameDialog?.show()

    }

    override fun initView() {
        setListener()
    }

    fun setListener(){
        mActivityBinding.back.setOnClickListener {
            finish()
        }
        mViewModel.updateDeviceName.observe(this, Observer {
            mActivityBinding.name.text = it
        })
        mViewModel.updateRoomName.observe(this, Observer {
            // A null or empty room name falls back to the same placeholder text used when the
            // device has no room.
            if (it.isNullOrEmpty()){
                mActivityBinding.position.text = "选择"
            }else{
                mActivityBinding.position.text = it.toString()
            }

        })
        mActivityBinding.edit.setOnClickListener {
            if (data != null){
                toNameDialog(data!!.id,data!!.alias)
            }
        }
        mActivityBinding.linkAlarm.setOnClickListener {
            if (data != null) {
                ARouter.getInstance().build("/App/DeviceControlLinkAlarm").withString("id",data?.cmdcode).navigation()
            }
        }
        mActivityBinding.linkmodeSet.setOnClickListener {
            if (data != null) {
                ARouter.getInstance().build("/App/LinkModeSet").withSerializable("data",data).navigation()
            }
        }
        mActivityBinding.position.setOnClickListener {
            if (data != null){
                // The intent id, not data.id, is passed, and 0 stands in for the room when the
                // device has none, so no room is checked unless one has id 0.
                setDialog(id,if (data?.appliancesRoom == null) 0 else data?.appliancesRoom!!.appliancesRoomId)
            }
        }
        mViewModel.roomAllList.observe(this, Observer {
            setPositionDialog?.let { it1 ->
                it1.list?.clear()
                it1.list?.addAll(it)
                // mark the room the dialog currently has selected
                for(i in it1.list!!.indices){
                    // Each entry's flag is recomputed; with roomID 5 and room ids [3, 5, 8], only
                    // the middle entry ends up checked.
                    it1.list!![i].ischeck = it1.roomID == it1.list!![i].appliancesRoomId
                }
                it1.position_recycler?.adapter?.notifyDataSetChanged()
            }
        })
        mViewModel.smartDeviceDetail.observe(this, Observer {
            data = it
            Glide.with(this@DeviceControlLinkActivity).load(data?.icon).into(mActivityBinding.icon)
            mActivityBinding.name.text = data?.alias
            // The online flag drives both the label text and the selected state, which the layout
            // can style.
            mActivityBinding.online.text = if (data!!.online) "在线" else "离线"
            mActivityBinding.online.isSelected = data!!.online
            if (data?.appliancesRoom != null){
                mActivityBinding.position.text = data?.appliancesRoom!!.roomName
            }else{
                mActivityBinding.position.text = "选择"
            }
            list.clear()
            // A null joinDeviceList leaves list empty, so refresh shows the empty layout.
            if (data!!.joinDeviceList != null){
                list.addAll(data!!.joinDeviceList)
            }
            adapter?.notifyDataSetChanged()
            refresh()

        })
    }
    fun getDetail(){
        mViewModel.getSmartDeviceDetail(id)

    }
    override fun getViewModelClass(): Class<SmartHomeViewModel> {
        return SmartHomeViewModel::class.java
    }
}
