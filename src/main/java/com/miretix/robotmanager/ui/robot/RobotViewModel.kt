/*
 * Exposes robot management server calls to the UI as LiveData results. Each public method starts a
 * coroutine in GlobalScope, sends the request through mApiCall and publishes the outcome with
 * postValue, which is safe from a background thread. recordLastRobot goes through apiCall and
 * compares code with Global.API_CALL_SUCCESS_CODE. The other calls made here go through oldApiCall
 * and treat msgCode "0000" as success. Failures post false or an empty list, and some also pass
 * the server text to showMessage.
 */
package com.miretix.robotmanager.ui.robot

import androidx.lifecycle.MutableLiveData
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.module_user.bean.Address
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.CompanyService
import com.miretix.robotmanager.bean.RobotInfo
import com.miretix.robotmanager.fragment.HomeViewModel
import com.miretix.robotmanager.net.IHomeService
import okhttp3.RequestBody
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class RobotViewModel : HomeViewModel() {
    /**
     * A single service instance is built when the ViewModel is created, and every request in this
     * class goes through it.
     */
    val mApi = RetrofitHelper.getService(
        "https://api.robot-service.example/",
        IHomeService::class.java,
        ApkType.LANDLORD
    )

    /**
     * 绑定设备是否成功
     */
    val isBindSuccess = MutableLiveData<Boolean>()
    /**
     * 修改昵称是否成功
     */
    val isUpdateNameSuccess = MutableLiveData<Boolean>()
    /**
     * 解绑是否成功
     */
    val isUnBindSuccess = MutableLiveData<Boolean>()
    /**
     * 还原出厂设置验证码
     */
    val isreturnFactoryRobotVerifySuccess= MutableLiveData<Boolean>()
    /**
     * 还原出厂设置
     */
    val isreturnFactorySuccess= MutableLiveData<Boolean>()

    /**
     * 获取机器人详细信息
     */
    val robotInfo = MutableLiveData<RobotInfo?>()

    /**
     * 获取地址列表
     */
    var addresssList = MutableLiveData<MutableList<Address>>()

    /**
     * 根据deviceId获取地址列表
     */
    fun getAddressList(sn: String) {
        // Nothing is posted here, so how addresssList gets filled depends entirely on
        // loadAddressList.
        GlobalScope.launch {
            loadAddressList(sn)
        }
    }

    /**
     * 记录最新机器人
     */
    var isRecordLastRobotSuccess = MutableLiveData<Boolean>()

    fun recordLastRobot(crowid: Long, deviceId: String) {
        GlobalScope.launch {
            // The response is read with safe calls, so a null response goes to the else branch: it
            // posts false, and showMessage receives null.
            val resp = mApiCall.apiCall { mApi.recordLastRobot(crowid, deviceId) }
            if (resp?.code == Global.API_CALL_SUCCESS_CODE) {
                isRecordLastRobotSuccess.postValue(true)
            } else {
                isRecordLastRobotSuccess.postValue(false)
                showMessage.postValue(resp?.msg)
            }
        }
    }

    /**
     * 绑定机器人
     */
    fun bindRobot(userId: Long, deviceId: String) {
        GlobalScope.launch {
            // The flag is set to false before the request, so observers see false first and then
            // true if the bind succeeds. On failure only the message is posted, because the flag
            // is already false.
            isBindSuccess.postValue(false)
            val resp = mApiCall.oldApiCall { mApi.bindRobot(userId, deviceId) }
            if (resp.msgCode == "0000") {
                isBindSuccess.postValue(true)
            } else {
                showMessage.postValue(resp.msgDec)
            }
        }
    }

    /**
     * 修改昵称
     */
    fun updateRobotName(body: RequestBody) {
        GlobalScope.launch {
            // As in bindRobot, the flag drops to false first. It is posted false again on failure,
            // so observers get a second false together with the server message.
            isUpdateNameSuccess.postValue(false)
            val resp = mApiCall.oldApiCall { mApi.updateRobotName(body) }
            if (resp.msgCode == "0000") {
                isUpdateNameSuccess.postValue(true)
            } else {
                isUpdateNameSuccess.postValue(false)
                showMessage.postValue(resp.msgDec)
            }
        }
    }

    /**
     * 获取banner图列表
     */
    var bannerList = MutableLiveData<List<String>>()
    fun getBannerList_2() {
        GlobalScope.launch {
            val resp = mApiCall.oldApiCall { mApi.getBananerList() }
            val data = resp?.msgData
            // On a null response or a code other than "0000", an empty list is posted, so a failed
            // call clears the banners instead of keeping old ones.
            if (resp?.msgCode == "0000") {
                bannerList.postValue(data)
            } else {
                bannerList.postValue(ArrayList())
            }
        }
    }

    /**
     * 获取所有服务信息
     */
    var companyServiceList = MutableLiveData<List<CompanyService>>()
    fun getShopService() {
        GlobalScope.launch {
            val resp = mApiCall.oldApiCall { mApi.findHomeCompanyClassifies() }
            val data = resp?.msgData
            if (resp?.msgCode == "0000") {
                // On success the server's msgData is passed through unchanged, so an empty server
                // list and a failed call look the same to observers.
                companyServiceList.postValue(data)
            } else {
                companyServiceList.postValue(ArrayList())
            }
        }
    }

    /**
     * 获取机器人详细信息
     */
    fun getRobotInfo(deviceId: String) {
        GlobalScope.launch {
            val resp = mApiCall.oldApiCall { mApi.getRobotByDeviceCode(deviceId) }
            // When the call fails, nothing is posted, and robotInfo keeps whatever value it held
            // before.
            if (resp?.msgCode == "0000") {
                robotInfo.postValue(resp.msgData)
            }
        }
    }

    /**
     * 解绑机器人
     */
    fun unbindRobot(crowdid: Long, deviceId: String) {
        GlobalScope.launch {
            // A failed unbind posts only false and gives no message to showMessage.
            isUnBindSuccess.postValue(false)
            val resp = mApiCall.oldApiCall { mApi.delRobot(crowdid, deviceId) }
            if (resp.msgCode == "0000") {
                isUnBindSuccess.postValue(true)
            } else {
                isUnBindSuccess.postValue(false)
            }
        }
    }
    /**
     * 还原出厂设置获取验证码
     */
    fun sendCode(phoneNumber: String) {
        GlobalScope.launch {
            val resp = mApiCall.oldApiCall { mApi.postPhoneCode(phoneNumber, 0) }
            // Fixed text is shown in both cases, and the server's msgDec is ignored.
            if (resp.msgCode == "0000") {
                showMessage.postValue("验证码发送成功")
            } else {
                showMessage.postValue("验证码发送失败")
            }
        }
    }
    /**
     * 还原出厂设置验证码
     */
    fun returnFactoryRobot_verify(code: String,username: String) {
        GlobalScope.launch {
            val resp = mApiCall.oldApiCall { mApi.returnFactoryRobot_verify2(code,username) }
            // Only a true or false flag reaches the UI; no server message is posted for this step.
            if (resp.msgCode == "0000") {
                isreturnFactoryRobotVerifySuccess.postValue(true)
            } else {
                isreturnFactoryRobotVerifySuccess.postValue(false)
            }
        }
    }

    /**
     * 还原出厂设置
     */
    fun returnFactoryRobot(crowdid: Long, deviceid: String) {
        GlobalScope.launch {
            val resp = mApiCall.oldApiCall { mApi.returnFactoryRobot(crowdid,deviceid) }
            // Unlike the verify step, a failure here also sends the server's msgDec to
            // showMessage.
            if (resp.msgCode == "0000") {
                isreturnFactorySuccess.postValue(true)
            } else {
                isreturnFactorySuccess.postValue(false)
                showMessage.postValue(resp.msgDec)
            }
        }
    }
}
