/*
 * Loads smart-home data (homes, rooms, scenes, devices, alarms and device details), sends renames,
 * link lists and on/off commands through a Retrofit service, and publishes each outcome into
 * LiveData fields that screens observe. Each public method starts a GlobalScope coroutine, makes
 * one call through mApiCall, and on success posts either the payload or a flag. On failure it
 * posts to showMessage instead. Two response shapes are handled. apiCall results are checked
 * against Global.API_CALL_SUCCESS_CODE and carry their payload in data. oldApiCall results are
 * checked against the string "0000", carry their payload in msgData and carry their error text in
 * msgDec.
 */
package com.miretix.robotmanager.fragment

import androidx.lifecycle.MutableLiveData
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.AppliancesRoom
import com.miretix.robotmanager.bean.HomekitBean
import com.miretix.robotmanager.bean.SceneList
import com.miretix.robotmanager.bean.SmarthomeDevice
import com.miretix.robotmanager.bean.deviceDetail
import com.miretix.robotmanager.bean.talarmInfositem
import com.miretix.robotmanager.net.ISmartHomeApi
import com.miretix.robotmanager.utils.DataSaveUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.RequestBody

open class SmartHomeViewModel : BaseViewModel() {
    /**
     * The service is built once per view model, bound to one base URL and ApkType.LANDLORD, and
     * every request below goes through this instance.
     */
    val mApi = RetrofitHelper.getService(
        "https://api.smarthome.example/",
        ISmartHomeApi::class.java, ApkType.LANDLORD
    )

    //设备列表
    var devicePageList = MutableLiveData<List<SmarthomeDevice>>()

    //场景
    var sceneList = MutableLiveData<List<SceneList>>()

    //房间列表
    var roomList = MutableLiveData<List<AppliancesRoom>>()

    //家居列表
    var homeList = MutableLiveData<List<HomekitBean>>()
    var selectHome = MutableLiveData<HomekitBean>()

    //房间全部列表
    var roomAllList = MutableLiveData<List<AppliancesRoom>>()

    //警报列表
    var alarmList = MutableLiveData<List<talarmInfositem>>()

    //设备详情
    var smartDeviceDetail = MutableLiveData<deviceDetail>()
    //修改设备名称
    var isUpdateNameSuccess = MutableLiveData<Boolean>()

    /**
     * Posted only by putLinklist, and only with true on success, so observers see success events
     * but no failure value here.
     */
    var isPutLinkSuccess = MutableLiveData<Boolean>()

    var isUpdateRoomSuccess = MutableLiveData<Boolean>()

    /**
     * Written by recordLastHomeKit, and only with true when the server accepts the last-selected
     * home.
     */
    var isRecordLastHomeSuccess = MutableLiveData<Boolean>()

    //修改房间名称
    var updateRoomName = MutableLiveData<String>()

    //修改设备名称
    var updateDeviceName = MutableLiveData<String>()

    //控制设备 2: 成功, 3: 失败
    var isControlSuccess = MutableLiveData<Int>()
    fun getHomeList(useId: Long) {
        // The coroutine runs in GlobalScope, so it is not cancelled when the view model is
        // cleared. postValue is used because the request finishes off the main thread.
        GlobalScope.launch {
            // For this response shape, a failure posts msgCode to showMessage, not a description
            // text as the "0000"-style methods below do.
            val result = mApiCall.apiCall { mApi.getHomeKit(useId) }
            when (result.code) {
                Global.API_CALL_SUCCESS_CODE -> {
                    homeList.postValue(result.data)
                }
                else -> showMessage.postValue(result.msgCode)
            }
        }
    }

    fun recordLastHomeKit(useId: Long, crowId: Long) {
        GlobalScope.launch {
            val result = mApiCall.apiCall { mApi.recordLastHomeKit(useId, crowId) }
            when (result.code) {
                Global.API_CALL_SUCCESS_CODE -> {
                    isRecordLastHomeSuccess.postValue(true)
                }
                else -> showMessage.postValue(result.msgCode)
            }
        }
    }


    fun getRoomList(crowId: Long) {
        GlobalScope.launch {
            val result =
                mApiCall.oldApiCall { mApi.getroomlist(crowId) }
            // The old-style API marks success with the code string "0000"; any other code sends
            // msgDec to showMessage and leaves roomList unchanged.
            if (result.msgCode == "0000") {
                roomList.postValue(result.msgData)
            } else {
                showMessage.postValue(result.msgDec)
            }
        }
    }

    fun getAllRoomList() {
        GlobalScope.launch {
            val result =
                mApiCall.oldApiCall { mApi.getroomlist_all() }
            if (result.msgCode == "0000") {
                roomAllList.postValue(result.msgData)
            } else {
                showMessage.postValue(result.msgDec)
            }
        }
    }

    /**
     * The name argument is only echoed to updateDeviceName after success. The server receives
     * whatever body holds, so the two must describe the same rename.
     */
    fun setSmartDeviceName(body: RequestBody, name: String) {
        GlobalScope.launch {
            val result =
                mApiCall.oldApiCall { mApi.updateDeviceName(body) }
            if (result.msgCode == "0000") {
                isUpdateNameSuccess.postValue(true)
                // The posted name is the caller's value, not one read back from the response.
                updateDeviceName.postValue(name)
            } else {
                showMessage.postValue(result.msgDec)
            }
        }
    }

    fun getSmartDeviceDetail(id: Long) {
        GlobalScope.launch {
            val result =
                mApiCall.oldApiCall { mApi.getdeviceDetail(id) }
            if (result.msgCode == "0000") {
                smartDeviceDetail.postValue(result.msgData)
            } else {
                showMessage.postValue(result.msgDec)
            }
        }
    }

    /**
     * crowdId may be null and is passed to the API as is.
     */
    fun getdevideAlarm(crowdId: Long?, deviceId: String) {
        GlobalScope.launch {
            val result =
                mApiCall.oldApiCall { mApi.getdevideAlarm(crowdId, deviceId) }
            if (result.msgCode == "0000") {
                alarmList.postValue(result.msgData)
            } else {
                showMessage.postValue(result.msgDec)
            }
        }
    }

    /**
     * As with setSmartDeviceName, name is posted only on success and must match what body asks the
     * server to set.
     */
    fun updateRoom(body: RequestBody, name: String) {
        GlobalScope.launch {
            val result =
                mApiCall.oldApiCall { mApi.updateroom(body) }
            if (result.msgCode == "0000") {
                updateRoomName.postValue(name)
                isUpdateRoomSuccess.postValue(true)
            } else {
                showMessage.postValue(result.msgDec)
            }
        }
    }

    fun getSceneList(crowId: Long) {
        GlobalScope.launch {
            val result =
                mApiCall.oldApiCall { mApi.getscenelist(crowId) }
            if (result.msgCode == "0000") {
                sceneList.postValue(result.msgData)
            } else {
                showMessage.postValue(result.msgDec)
            }
        }
    }

    fun getsmartdeviceList(crowId: Long, appliancesRoomId: Long) {
        GlobalScope.launch {
            // The user id comes from saved user info and is null when none is stored. In that case
            // null is sent as the third argument.
            val result = mApiCall.apiCall { mApi.getsmartdevicelist_common(crowId, appliancesRoomId, DataSaveUtils.getUserInfo()?.user?.id) }
            when (result.code) {
                Global.API_CALL_SUCCESS_CODE -> {
                    devicePageList.postValue(result.data)
                }
                else -> showMessage.postValue(result.msgCode)
            }
        }
    }

    /**
     * body is passed through unchanged, together with the path values.
     */
    fun putLinklist(body: RequestBody, crowdId: Long, apId: Long, cmdcode: String) {
        GlobalScope.launch {
            val result =
                mApiCall.oldApiCall { mApi.putLinklist(body, crowdId, apId, cmdcode) }
            if (result.msgCode == "0000") {
                isPutLinkSuccess.postValue(true)
            } else {
                showMessage.postValue(result.msgDec)
            }
        }
    }

    /**
     * action is forwarded directly as the on/off command for device id.
     */
    fun control(id: Long, action: Boolean) {
        GlobalScope.launch {
            val result =
                mApiCall.oldApiCall { mApi.controldevice(id, action) }
            if (result.msgCode == "0000") {
                // Success posts only the status code; failure posts both the status and msgDec, so
                // observers of isControlSuccess get a value in either case.
                isControlSuccess.postValue(2)
            } else {
                isControlSuccess.postValue(3)
                showMessage.postValue(result.msgDec)
            }
        }
    }
}
