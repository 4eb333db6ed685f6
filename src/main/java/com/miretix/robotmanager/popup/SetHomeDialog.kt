/*
 * Shows a list of home kits in a popup and handles the user's choice. Tapping one records it as
 * the user's last home through the view model, posts it to selectHome and closes the popup.
 * getlist asks the same view model to load the home list for the saved user.
 */
package com.miretix.robotmanager.popup

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.adapter.HomeKitAdapter
import com.miretix.robotmanager.bean.HomekitBean
import com.miretix.robotmanager.fragment.SmartHomeViewModel
import com.miretix.robotmanager.utils.DataSaveUtils

import razerdp.basepopup.BasePopupWindow

class SetHomeDialog(context: Context, val smartHomeViewModel: SmartHomeViewModel) : BasePopupWindow(context){
    var list:ArrayList<HomekitBean> = arrayListOf()
    var recycler: RecyclerView? =null
    var adapter:HomeKitAdapter?=null

    init {
        setContentView(createPopupById(R.layout.dialog_selecthome))
        recycler = findViewById(R.id.recycler)

        adapter = HomeKitAdapter(smartHomeViewModel) {
            // Needs saved user info that holds a user, because the !! throws otherwise.
            val userId = DataSaveUtils.getUserInfo()?.user?.id!!
            smartHomeViewModel.recordLastHomeKit(userId,it.crowdId)
            smartHomeViewModel.selectHome.postValue(it)
            dismiss()
        }
        recycler?.adapter = adapter

        adapter?.setData(list)

        // Touching outside the popup also closes it.
        setOutSideDismiss(true)
    }
    fun getlist() {
        val userId = DataSaveUtils.getUserInfo()!!
        smartHomeViewModel.getHomeList(userId.user.id)
    }
}
