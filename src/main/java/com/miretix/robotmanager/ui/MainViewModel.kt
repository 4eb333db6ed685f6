/*
 * A view model that loads communities, robot devices and alarms from two Retrofit services and
 * publishes the results through LiveData fields that screens observe. Each network method starts a
 * GlobalScope coroutine and runs the request through the base class's mApiCall wrapper. It then
 * uses postValue, because the update comes from a background thread. getUserInfo stores the
 * profile and chains into getCommunityListInfo once a user id is known, while packCommunity and
 * openDoor report outcomes through packSuccess, isShowWaitDialog and the inherited showMessage. It
 * also opens a barcode scan behind a camera permission check and logs into the video call manager,
 * mirroring login state into isLogin.
 */
package com.miretix.robotmanager.ui

import android.Manifest
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_call.call.ICallLoginCallBack
import com.miretix.module_call.call.manger.CallManger
import com.miretix.module_push.data.PushInfo
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.bean.CommunityDoor
import com.miretix.robotmanager.bean.alarmItem
import com.miretix.robotmanager.bean.crowdRobot
import com.miretix.robotmanager.net.IAppService
import com.miretix.robotmanager.net.IHomeService
import com.miretix.robotmanager.utils.DataSaveUtils
import com.miretix.robotmanager.utils.Utils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import kotlin.random.Random
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.RequestBody

open class MainViewModel : BaseViewModel() {
    /**
     * mApi serves the user, community and door-control requests, and mRobotApi serves the push,
     * alarm and robot-device requests; both use the same base URL and ApkType.LANDLORD.
     */
    private val mApi = RetrofitHelper.getService("https://api.example/", IAppService::class.java, ApkType.LANDLORD)
    val mRobotApi = RetrofitHelper.getService("https://api.example/", IHomeService::class.java, ApkType.LANDLORD)
    /**
     * The call manager is a shared singleton, so the callback registered in loginViewCall lives on
     * an object outside this view model.
     */
    private val mCallManger = CallManger.getInstance()
    var communityList: MutableLiveData<List<CommunityBean>> = MutableLiveData()
    var robotList: MutableLiveData<List<crowdRobot>> = MutableLiveData()
    var alarmList: MutableLiveData<List<alarmItem>> = MutableLiveData()
    var isRefreshUI: MutableLiveData<Boolean> = MutableLiveData()
    var packSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var isShowWaitDialog: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Only the call login callback writes this field: true on a successful login and false on
     * every logout.
     */
    var isLogin = MutableLiveData<Boolean>()

    fun addPush(pushInfo: PushInfo) {
        // The PushInfo is serialized with Gson and sent as a UTF-8 JSON body; the result is not
        // published to any LiveData.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(pushInfo)
        )
        GlobalScope.launch {
            val result = mApiCall.apiCall { mRobotApi.addPushMessageInfo(body) }
            if (result.code == Global.API_CALL_SUCCESS_CODE) {
            }
        }
    }

    /**
     * 查询告警
     */
    fun getAlarmList(crowdId: Long?, alarmTypeCollect: String, alarmTime: String, page: Int) {
        GlobalScope.launch {
            val result =
                mApiCall.apiCall { mRobotApi.getAlarm(crowdId, alarmTypeCollect, alarmTime, page, 20) }
            if (result.code == Global.API_CALL_SUCCESS_CODE) {
                alarmList.postValue(result.data)
            } else {
                // On failure an empty list is posted, so observers clear what they show instead of
                // keeping stale alarms.
                alarmList.postValue(ArrayList())
            }
        }
    }


    fun getUserInfo(phone: String) {
        GlobalScope.launch {
            val res = mApiCall.oldApiCall { mApi.getUserInfo(phone) }
            // This older endpoint signals success with msgCode "0000" rather than the numeric
            // success code. On any other code nothing is posted.
            if (res.msgCode == "0000") {
                DataSaveUtils.USER_INFO_JSON = Gson().toJson(res.msgData)
                // DEVICE_ID becomes an empty string when msgData or phoneRobotSn is null.
                SharedPreferencesUtils.DEVICE_ID = res.msgData?.phoneRobotSn ?: ""

                // The community request runs only when the nested user id is present. isRefreshUI
                // is posted either way, usually before that list arrives, since the request runs
                // in its own coroutine.
                res.msgData?.user?.id?.let { userId -> getCommunityListInfo(userId) }
                isRefreshUI.postValue(true)
            }
        }
    }

    /**
     * 获取机器人列表数据
     */
    fun getRobotList(crowid: Long) {
        GlobalScope.launch {
            val result = mApiCall.apiCall { mRobotApi.getRobotDeviceList(crowid) }
            if (result.code == Global.API_CALL_SUCCESS_CODE) {
                robotList.postValue(result.data)
            } else {
                // A failed robot request both clears the list and surfaces the server message.
                robotList.postValue(ArrayList())
                showMessage.postValue(result.msg)
            }
        }
    }


    fun getCommunityListInfo(userId: Long) {
        GlobalScope.launch {
            val result =
                mApiCall.apiCall { mApi.findCommunityListById(userId) }
            if (result.code == Global.API_CALL_SUCCESS_CODE) {
                communityList.postValue(result.data)
            } else {
                // Unlike the robot list, a failed request leaves communityList unchanged and only
                // shows the message.
                showMessage.postValue(result.msg)
            }
        }
    }

    /**
     * Builds 4 communities with 4 random doors each and posts them to the same communityList that
     * server data uses, replacing whatever was shown. The ranges are exclusive at the top: ids
     * fall in 0..999, communityType is 1 or 2, and dpsAuditStatus is 1 to 4.
     */
    fun createTestData() {
        val greetings = listOf("North", "South", "East", "West")
        val entity = listOf("Beijing", "Shanghai", "Guangzhou", "Shenzhen")
        val addressList = listOf("Green Park", "Blue Sky", "Red Square", "Yellow River")
        val name = listOf("Beijing", "Shanghai", "Guangdong", "Hebei")
        val onOrOff = listOf("on", "off")
        val robotName = listOf("R2D2", "BB8", "Wall-E", "Eve")
        val robotCode = listOf("1234567890", "0987654321", "2468101214", "1357911131")
        val communityList = mutableListOf<CommunityBean>().apply {
            for (index in 1..4) {
                val door = mutableListOf<CommunityDoor>().apply {
                    for (index1 in 1..4) {
                        add(
                            CommunityDoor(
                                onOrOff.random(),
                                Random.nextBoolean(),
                                robotName.random(),
                                robotCode.random(),
                                Random.nextBoolean()
                            )
                        )
                    }
                }
                add(
                    CommunityBean(
                        communityName = greetings.random(),
                        city = entity.random(),
                        communityDoorList = ArrayList(door),
                        communityId = Random.nextLong(1000),
                        area = addressList.random(),
                        communityType = Random.nextInt(1, 3),
                        dpsAuditStatus = Random.nextInt(1, 5),
                        pick = Random.nextBoolean(),
                        province = name.random()
                    )
                )
            }
        }
        // The explicit this. is needed because the local communityList shadows the property.
        this.communityList.postValue(communityList)
    }

    fun packCommunity(communityId: Long, userId: Long) {
        GlobalScope.launch {
            val result =
                mApiCall.apiCall {
                    mApi.lastCommunity(
                        communityId, userId
                    )
                }
            // packSuccess receives true or false on every call, so an observer always learns the
            // outcome.
            if (result.code == Global.API_CALL_SUCCESS_CODE) {
                packSuccess.postValue(true)
            } else {
                showMessage.postValue(result.msg)
                packSuccess.postValue(false)
            }
        }
    }

    fun openDoor(sn: String, userId: Long, visitorGreenCode: Long) {
        GlobalScope.launch {
            val result =
                mApiCall.apiCall {
                    mApi.control(
                        sn, userId.toString(), visitorGreenCode
                    )
                }
            if (result.code == Global.API_CALL_SUCCESS_CODE) {
                XLog.i("返回参数 $result")
                // A visitorGreenCode of 1 means the door waits on a health-code check, so the wait
                // dialog is shown. Any other value reports the lock as opened.
                if (visitorGreenCode == 1L) {
                    showMessage.postValue("开门确认成功，等待验证健康码")
                    isShowWaitDialog.postValue(true)
                } else {
                    showMessage.postValue("已为您打开门锁")
                }
            } else {
                XLog.i("返回参数 $result")
                showMessage.postValue(result.msg)
            }
        }
    }

    fun scan(activity: Activity) {
        // The scanner starts only when CAMERA is granted; otherwise the user is told to enable it
        // manually.
        if (Utils().checkPermissions(activity, arrayOf(Manifest.permission.CAMERA))) {
            IntentIntegrator(activity).apply {
                // ZXing's IntentIntegrator launches the given ScanActivity, and the scan result
                // comes back to the activity's onActivityResult, not to this view model.
                captureActivity = ScanActivity::class.java
                setPrompt("请扫描二维码")
                setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                setCameraId(0)
                setBeepEnabled(false)
                setBarcodeImageEnabled(true)
                initiateScan()
            }
        } else {
            showMessage.postValue("无摄像头权限,请手动开启后重试!")
        }
    }

    //视频对讲回调监听
    private val mLoginCallBack = object : ICallLoginCallBack {
        override fun onLogin(result: Boolean, reason: Int) {
            XLog.i("登录回调：${result} ,${reason}")
            // A failed login is only logged; isLogin is not set to false here.
            if (result) isLogin.postValue(true)
        }

        override fun onStateChange(state: Int, oldState: Int) {
            XLog.i("状态回调：${state} -> ${oldState}")
        }

        override fun onLogout(reason: Int) {
            XLog.i("登出回调：${reason}")
            isLogin.postValue(false)
        }
    }


    /**
     * The user logs in with the given id and name, with null as the third argument. The outcome
     * arrives asynchronously through mLoginCallBack, which updates isLogin.
     */
    fun loginViewCall(id: String, name: String) {
        mCallManger.login(id, name, null)
        mCallManger.addLoginCallback(mLoginCallBack)
    }

}
