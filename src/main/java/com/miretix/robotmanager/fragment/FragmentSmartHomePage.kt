/*
 * Shows one room's smart devices in a two-column grid. The room is chosen by the index argument,
 * which points into the parent SmartHomeFragment's titleRoom list. On resume a load is scheduled
 * 500 ms later and is cancelled if the page becomes invisible, and the view model's devicePageList
 * then refills the list that the adapter draws from. Switch toggles go through control, which
 * reverts the device state and the switch unless the result is 2. Room changes use a reused
 * SetPositionDialog fed by roomAllList, and a successful update reloads both the parent's rooms
 * and this page.
 */
package com.miretix.robotmanager.fragment

import android.os.Handler
import android.view.View
import android.widget.Switch
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.core.os.bundleOf
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.fragment.BaseFragment
import com.miretix.robotmanager.adapter.SmartDeviceAdapter
import com.miretix.robotmanager.bean.AppliancesRoom
import com.miretix.robotmanager.bean.SmarthomeDevice
import com.miretix.robotmanager.databinding.FragmentSmarthomePageBinding
import com.miretix.robotmanager.dialog.SetPositionDialog
import com.elvishew.xlog.XLog

class FragmentSmartHomePage(index: Int = 0) : BaseFragment<FragmentSmarthomePageBinding, SmartHomeViewModel>() {
    /**
     * The index is kept in the arguments bundle, so it is restored when the system recreates the
     * fragment through the no-argument path.
     */
    init { arguments = bundleOf("index" to index) }
    val index get() = requireArguments().getInt("index")
    var list: MutableList<SmarthomeDevice> = ArrayList()
    var adapter: SmartDeviceAdapter? = null
    /**
     * This is the room index passed to getsmartdeviceList; initView copies it from index.
     */
    var currt = 0
    var setPositionDialog : SetPositionDialog? = null

    fun get(){
        // The empty placeholder is shown only when no devices are loaded.
        if(list.size <= 0){
            mFragmentBinding.emptyLayout.visibility = View.VISIBLE
        }else{
            mFragmentBinding.emptyLayout.visibility = View.GONE
        }
    }
    var handler = Handler()


    override fun onResume() {
        super.onResume()
        getList_2()
    }


    private val LOAD_DATA = Runnable {
        getsmartdeviceList(currt)
    }
    fun getList_2() {
        // Each resume queues another load, and removeCallbacks cancels every pending copy.
        handler.postDelayed(LOAD_DATA, 500)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isVisibleToUser) {
            handler.removeCallbacks(LOAD_DATA)
        }
    }

    override fun initData() {

        // The list is refilled in place because the adapter holds this same list instance.
        mViewModel.devicePageList.observe(this, Observer {
            list.clear()
            list.addAll((it as MutableList<SmarthomeDevice>))
            adapter?.notifyDataSetChanged()
            get()
        })

        mViewModel.roomAllList.observe(this, Observer {
            if (setPositionDialog != null) {
                setPositionDialog?.list?.clear()
                setPositionDialog?.list?.addAll(it as MutableList<AppliancesRoom>)
                // Only the room matching roomID is checked. For example, with roomID 5 and rooms
                // 3, 5 and 7, only the second is checked.
                for ( i in 0 ..  setPositionDialog?.list!!.size -1 ){
                    setPositionDialog?.list!![i].ischeck = (setPositionDialog?.list!![i].appliancesRoomId ==  setPositionDialog?.roomID)
                }
                setPositionDialog?.position_recycler?.adapter?.notifyDataSetChanged()
            }
        })

        // A false value does nothing; only a successful update refreshes anything.
        mViewModel.isUpdateRoomSuccess.observe(this, Observer {
            if (it){
                XLog.d("修改room成功")
                (parentFragment as SmartHomeFragment).getroomlist()
                getsmartdeviceList(currt)
            }
        })
    }

    fun setDialog(id: Long, roomid: Long) {
        if(setPositionDialog == null){
            // The dialog is created once and reused, and its id and roomID are overwritten on
            // every show.
            setPositionDialog = SetPositionDialog(requireContext(), mViewModel)
        }
        setPositionDialog?.id = id
        setPositionDialog?.roomID = roomid
        setPositionDialog?.show()
    }

    fun init() {
        adapter = SmartDeviceAdapter(list, { id, state, view ->
            control(id, state, view)
        }, { id, roomid ->
            setDialog(id, roomid)
        }, {
            // Devices with switchType "gy" open the DeviceControlLink route, and all others open
            // DeviceControl. Both routes receive the id and the switchType.
            if(it.switchType!="gy") {
                ARouter.getInstance().build("/App/DeviceControl").withLong("id", it.id)
                    .withString("switchtype", it.switchType)
                    .navigation()
            }else
            {
                ARouter.getInstance().build("/App/DeviceControlLink").withLong("id", it.id)
                    .withString("switchtype", it.switchType)
                    .navigation()
            }
        }
        )

        mFragmentBinding.recycler.apply{
            this?.adapter = this@FragmentSmartHomePage.adapter
            val manager = GridLayoutManager(this@FragmentSmartHomePage.context, 2)
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The position just past the last device spans both columns. With 3 devices,
                    // positions 0 to 2 take one column each and position 3 takes two.
                    if (position == list.size) {
                        return 2 //当前空白item占两列
                    }
                    return 1 //普通item均占一列
                }
            }
            this?.layoutManager = manager
        }
    }

    fun getsmartdeviceList(i: Int) {
        // Does nothing without a parent or when it has no selected home; i must be a valid index
        // into getTitleRoom().
        if (parentFragment == null  || (parentFragment as SmartHomeFragment).selectHomekitBean == null) {
                return
        }

        mViewModel.getsmartdeviceList(
            (parentFragment as SmartHomeFragment).selectHomekitBean!!.crowdId,
            (parentFragment as SmartHomeFragment).titleRoom.get(i).appliancesRoomId
        )
    }

    fun control(id: Long, action: Boolean, view: View) {
        // Earlier observers are dropped so that only the latest toggle reacts. Because waiting is
        // still false during observe, the value that LiveData replays to a new observer is
        // ignored.
        mViewModel.isControlSuccess.removeObservers(viewLifecycleOwner)
        var waiting = false
        mViewModel.isControlSuccess.observe(viewLifecycleOwner, Observer {
            if (!waiting) return@Observer
            waiting = false

            // A value of 2 keeps the requested state. Any other value, including null, restores
            // the opposite state in both the list and the switch.
            if (it != null && it == 2) {
                for (i in list.indices) {
                    if (list[i].id == id) {
                        list[i].state = action
                        break
                    }
                }
            } else {
                for (i in list.indices) {
                    if (list[i].id == id) {
                        list[i].state = !action
                        break
                    }
                }
                (view as Switch).isChecked = !action
            }
        })
        waiting = true
        mViewModel.control(id, action)
    }

    override fun initView() {
        currt = index
        // currt must be set before init builds the adapter and grid.
        init()
    }

    override fun getViewModelClass(): Class<SmartHomeViewModel> {
        return SmartHomeViewModel::class.java
    }
}
