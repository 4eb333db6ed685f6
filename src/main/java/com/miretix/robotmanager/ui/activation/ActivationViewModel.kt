/*
 * Activates the device for a family group, loads the community list and fetches the user profile
 * for a phone number, exposing results through LiveData. Each public method launches a coroutine
 * in GlobalScope, runs the Retrofit call on Dispatchers.IO and turns thrown exceptions into an
 * error response. When the server reports 401, it routes to the login screen instead. Results go
 * to showMessage and the matching LiveData. A successful activation or profile lookup stores the
 * robot serial in SharedPreferencesUtils.DEVICE_ID.
 */
package com.miretix.robotmanager.ui.activation

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.utils.SharedPreferencesUtils
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.ActivateResponse
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.bean.UserInfo
import com.miretix.robotmanager.net.IAppService
import com.miretix.robotmanager.net.IBindCommunityApi
import com.miretix.robotmanager.utils.DataSaveUtils
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class ActivationViewModel : BaseViewModel() {

    /**
     * Both services share the same base URL and ApkType.LANDLORD. mAppService serves activation
     * and user info, and mBindCommunityApi serves the community list.
     */
    private val mAppService =
        RetrofitHelper.getService("https://api.robot-service.example/", IAppService::class.java, ApkType.LANDLORD)

    /**
     * Posts true only when the server returns the success code and a non-empty serial. Every other
     * outcome, including the local crowdId check, posts false.
     */
    val activateSuccess = MutableLiveData<Boolean>()

    val communityInfoList = MutableLiveData<ArrayList<CommunityBean>>()
    private val mBindCommunityApi = RetrofitHelper.getService("https://api.robot-service.example/", IBindCommunityApi::class.java, ApkType.LANDLORD)
    private val mGson = Gson()

    fun activate(crowdId: Long?) {
        // Rejects null and non-positive ids before any network call. For example, crowdId 0 posts
        // the relogin message and false without launching a coroutine.
        if (crowdId == null || crowdId <= 0) {
            showMessage.postValue("家庭组获取失败,请重新登录后重试！")
            activateSuccess.postValue(false)
            return
        }

        GlobalScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    val res: ResponseResult<ActivateResponse> = try {
                        mAppService.activate(crowdId)
                    } catch (e: Exception) {
                        XLog.e("ApiCaller - request error", e)
                        // The converted exception comes back as an ordinary response, so the code
                        // check below reports it through result.msg rather than the outer catch.
                        return@withContext ApiCall.ApiException.build(e).toResponse()
                    }
                    // Invalid session: stop this request and send the user to login
                    if (res.code == 401 || (res.msgCode != null && res.msgCode == "401")) {
                        XLog.e("ApiCaller - request auth invalid")
                        // cancel() cancels the withContext block's own job, so the code after
                        // withContext does not receive this response. The navigation below still
                        // runs, because cancel does not stop the current block.
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                    res
                }
                // Any code other than the success constant is shown to the user as the server's
                // msg.
                if (result.code != Global.API_CALL_SUCCESS_CODE) {
                    showMessage.postValue(result.msg)
                    activateSuccess.postValue(false)
                } else if (result.data?.sn.isNullOrEmpty()) {
                    showMessage.postValue("激活失败")
                    activateSuccess.postValue(false)
                } else {
                    SharedPreferencesUtils.DEVICE_ID = result.data?.sn.toString()
                    showMessage.postValue("激活成功")
                    activateSuccess.postValue(true)
                }
            } catch (e: Exception) {
                showMessage.postValue("网络错误: ${e.message}")
                activateSuccess.postValue(false)
            }
        }
    }


    /**
     * 获取小区列表
     */
    fun getCommunityInfoList_2() {
        // Unlike activate, this method has no outer try. On failure it hides the loading dialog
        // but never posts to communityInfoList.
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val res: ResponseResult<ArrayList<CommunityBean>> = try {
                    mBindCommunityApi.findAllCommunity()
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // Invalid session: stop this request and send the user to login
                if (res.code == 401 || (res.msgCode != null && res.msgCode == "401")) {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                res
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE) {
                showMessage.postValue(result.msg)
                showLoadDialog.postValue(false)
            } else {
                // Posts result.data as is, which may be null if the server sends a success code
                // without a body.
                communityInfoList.postValue(result.data)
            }
        }
    }

    /**
     * Never touches showLoadDialog or activateSuccess. Its only outputs are the cached profile,
     * DEVICE_ID and error messages.
     */
    fun getUserInfo(phone: String) {
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                // This endpoint uses the older response shape, with the status in the string
                // msgCode and the payload in msgData.
                val res: OldResponseResult<UserInfo?> = try {
                    mAppService.getUserInfo(phone)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    // JSON parse failures from either org.json or Gson map to code "5000" with an
                    // empty description. Any other exception maps to "1000" carrying its message.
                    return@withContext OldResponseResult<UserInfo>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<UserInfo>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult<UserInfo>("1000", e.message)
                }
                // Invalid session: stop this request and send the user to login
                if (res.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                res
            }
            // "0000" marks success. The profile is serialized back to JSON with Gson and cached in
            // DataSaveUtils.
            if (result.msgCode == "0000") {
                val userInfoJson = mGson.toJson(result.msgData)
                DataSaveUtils.USER_INFO_JSON = userInfoJson
                // A missing profile or serial stores an empty string, overwriting any serial that
                // activate saved earlier.
                SharedPreferencesUtils.DEVICE_ID = result.msgData?.phoneRobotSn ?: ""
            } else {
                showMessage.postValue(result.msgDec)
            }
        }
    }
}
