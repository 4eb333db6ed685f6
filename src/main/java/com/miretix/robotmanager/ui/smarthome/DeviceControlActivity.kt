/*
 * Shows and controls one smart-home device opened by id through the "/App/DeviceControl" route.
 * initData reads the id and switchtype extras, attaches the command list adapter, chooses which
 * controls to show and requests the device detail. setListener, run from initView, registers the
 * click handlers and the SmartHomeViewModel observers. Most clicks act only after the detail
 * observer has stored data. The position and rename dialogs are created once, share the view model
 * and are reused on later clicks.
 */
package com.miretix.robotmanager.ui.smarthome

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.lifecycle.Observer
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.libcommon.utils.StatusBarUtil
import com.miretix.robotmanager.adapter.DeviceControlAllAdapter
import com.miretix.robotmanager.bean.commandDetails
import com.miretix.robotmanager.bean.deviceDetail
import com.miretix.robotmanager.databinding.ActivityDevicecontrolBinding
import com.miretix.robotmanager.dialog.SetDeviceNameDialog
import com.miretix.robotmanager.dialog.SetPositionDialog
import com.miretix.robotmanager.fragment.SmartHomeViewModel
import com.bumptech.glide.Glide

@Route(path = "/App/DeviceControl")
class DeviceControlActivity :
    BaseActivity<ActivityDevicecontrolBinding, SmartHomeViewModel>() {
    var id = 0L
    var adapter: DeviceControlAllAdapter? = null
    /**
     * The adapter holds this same instance, so the detail observer refills it in place rather than
     * replacing it.
     */
    var list = arrayListOf<commandDetails>()
    var switchtype = ""
    var alias = ""
    var data:deviceDetail?=null
    override fun getViewModelClass(): Class<SmartHomeViewModel> {
        return SmartHomeViewModel::class.java
    }

    override fun initView() {
        setListener()
    }

    override fun initData() {
        StatusBarUtil.setTranslucentForImageView(this, 0, mActivityBinding.toolbar)
        // A missing extra gives -1, and that value is still passed to getSmartDeviceDetail.
        id = intent.getLongExtra("id", -1)
        // A null extra turns into the string "null" here, so it matches neither type and both
        // controls end up invisible.
        switchtype = intent.getStringExtra("switchtype").toString()
        // alias is still empty at this point; the detail observer sets adapter.name later.
        adapter = DeviceControlAllAdapter(list,alias)
        mActivityBinding.recyclerView.adapter = adapter
        // "kg" shows the toggle switch and "infrared" shows the power button. Any other value
        // hides both while keeping their space.
        if (switchtype=="kg"){
            mActivityBinding.switch1.visibility = View.VISIBLE
        }else{
            mActivityBinding.switch1.visibility = View.INVISIBLE
        }
        if (switchtype=="infrared"){
            mActivityBinding.power.visibility = View.VISIBLE
        }else{
            mActivityBinding.power.visibility = View.INVISIBLE
        }
        getDetail()
    }
   /**
    * The dialog is built on first use. Each call then updates its device id and current room
    * before showing it, and the roomAllList observer compares rooms against that roomID.
    */
   fun setDialog(id: Long,roomid:Long) {
        if (setPositionDialog == null) {
            setPositionDialog =  SetPositionDialog(this,mViewModel)
        }
       setPositionDialog?.id = id
       setPositionDialog?.roomID = roomid
       setPositionDialog?.show()
    }
var setPositionDialog:SetPositionDialog?=null
    /**
     * Uses the same create-once-then-reuse pattern for renaming.
     */
    fun toNameDialog(id:Long,name:String){
        if (setNameDialog == null) {
            setNameDialog =  SetDeviceNameDialog(this,mViewModel)
        }
        setNameDialog?.deviceid = id
        setNameDialog?.name = name
        setNameDialog?.show()
    }
    var setNameDialog:SetDeviceNameDialog?=null
    fun setListener() {
        mActivityBinding.back.setOnClickListener { finish() }
        mActivityBinding.edit.setOnClickListener {
            data?.let{
                toNameDialog(it.id,it.alias)
            }
        }
        mActivityBinding.switch1.setOnClickListener {
            data?.let {
                // The click has already toggled the switch, so isChecked is the requested new
                // state.
                control(it.id,mActivityBinding.switch1.isChecked)
            }
        }
        mActivityBinding.position.setOnClickListener {
            // Passes the id from the intent rather than data.id, and room id 0 when the detail is
            // missing or has no room.
            setDialog(id,if (data?.appliancesRoom ==null) 0 else data!!.appliancesRoom.appliancesRoomId)
        }
        mActivityBinding.power.setOnClickListener {
            data?.let {
                // The power button always sends true.
                control(it.id,true)
            }
        }
        mViewModel.smartDeviceDetail.observe(this, Observer {
            data= it
            Glide.with(this).load(it.icon).into(mActivityBinding.icon)
            mActivityBinding.name.text = it.alias
            adapter?.name = it.alias.toString()
            mActivityBinding.online.text = if (it.online) "在线" else "离线"
            mActivityBinding.online.isSelected = it.online
            if (it.appliancesRoom !=null){
                mActivityBinding.position.text = it.appliancesRoom!!.roomName
            }else{
                mActivityBinding.position.text = "选择"
            }
            mActivityBinding.switch1.isChecked = it.state
            it.commandDetails?.let {
                list.clear()
                list.addAll(it)
                adapter?.notifyDataSetChanged()
            }
        })
        mViewModel.isControlSuccess.observe(this, Observer {
            // A result of 3 flips the switch back, reverting the state the click set.
            if (it!=null && it == 3 ){
                mActivityBinding.switch1.isChecked = !mActivityBinding.switch1.isChecked

            }
        })
        mViewModel.roomAllList.observe(this, Observer {
            // Room lists that arrive before the dialog exists are dropped.
            if (setPositionDialog!=null) {
                setPositionDialog?.list?.clear()
                setPositionDialog?.list?.addAll(it)
                // mark the room the device currently belongs to
                for (i in 0..(setPositionDialog?.list!!.size - 1)) {
                    setPositionDialog?.list!![i].ischeck = (
                        if (setPositionDialog?.list!![i].appliancesRoomId == setPositionDialog?.roomID) {
                            true
                        } else {
                            false
                        }
                    )
                }
                setPositionDialog?.position_recycler?.adapter?.notifyDataSetChanged()
            }
        })
        mViewModel.updateDeviceName.observe(this,Observer{
            mActivityBinding.name.setText(it)
        })
        mViewModel.updateRoomName.observe(this,Observer{
            // A null or empty name falls back to the same placeholder label used when the device
            // has no room.
            if (it.isNullOrEmpty()){
                mActivityBinding.position.setText("选择")
            }else{
                mActivityBinding.position.setText(it)
            }
        })
    }
    fun getDetail(){
        mViewModel.getSmartDeviceDetail(id)
    }
    fun control(id:Long,action:Boolean){
        mViewModel.control(id,action)
    }
}
