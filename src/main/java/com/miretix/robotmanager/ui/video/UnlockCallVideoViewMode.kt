/*
 * ViewModel for a video call that unlocks a door: it listens for peer call messages and makes REST
 * requests for products, robot data and door control, publishing every result through LiveData. An
 * init block registers mCallMessageCallback with CallManger, and onCleared unregisters it. Each
 * request runs in GlobalScope through requestASync, which moves the call to the IO dispatcher.
 * Results are posted with postValue, and failures go out as showMessage text. Microphone state and
 * call termination are also exposed as LiveData for the screen to observe.
 */
package com.miretix.robotmanager.ui.video

import android.content.Intent
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.module_call.activity.video.BaseCallVideoViewModel
import com.miretix.module_call.bean.CallBean
import com.miretix.module_call.bean.CallInfo
import com.miretix.module_call.call.manger.CallManger
import com.miretix.module_call.call.manger.ICallMessageCallback
import com.miretix.module_pay.bean.pay1
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.bean.DoorRobotInfo
import com.miretix.robotmanager.bean.ProductChildren
import com.miretix.robotmanager.net.IAppService
import com.miretix.robotmanager.net.IShopService
import com.elvishew.xlog.XLog
import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnlockCallVideoViewMode() : BaseCallVideoViewModel() {
    val mOwnerApi: IAppService =
        RetrofitHelper.getService("https://api.robot.example/", IAppService::class.java, ApkType.LANDLORD)

    val mApi: IShopService =
        RetrofitHelper.getService("https://api.robot.example/", IShopService::class.java, ApkType.LANDLORD)

    private val mRobot = MutableLiveData<DoorRobotInfo>();
    var isShowWaitDialog: MutableLiveData<Boolean> = MutableLiveData();
    var isTerm: MutableLiveData<Boolean> = MutableLiveData();
    private val mGson = Gson()
    private val productChildren = MutableLiveData<ProductChildren>();
    private val payData = MutableLiveData<pay1>();
    private val companyDetail = MutableLiveData<kotlin.collections.ArrayList<DiscountProductVo>>();

    /**
     * Only the types "order" and "product" are handled; any other type is logged and ignored.
     */
    private val mCallMessageCallback: ICallMessageCallback = object : ICallMessageCallback {
        override fun onMessage(callBean: CallBean, type: String, content: String) {
            XLog.e("收到消息类型 " + type + " 内容 " + content)
            if (type == "order") {
                // 订单支付
                // 内容格式：订单JSON;产品名称
                var orderJson = content.toString().split(";")[0]
                // An "order" message must contain a ';', because index 1 is read without a check.
                // For example, "{json};Tea" gives orderJson "{json}" and productName "Tea".
                var productName = content.toString().split(";")[1]
                if(!orderJson .isNullOrBlank()){
                    var item = mGson.fromJson(
                        orderJson, pay1::class.java
                    )
                    // The name parsed from the JSON is replaced by the product name that follows
                    // the ';'.
                    item.name = productName
                    payData.postValue(item)
                }
            } else if(type == "product") {
                var item = mGson.fromJson(
                    content, ProductChildren::class.java
                )
                productChildren.postValue(item)
            }
        }
    }

    fun getMRobot(): MutableLiveData<DoorRobotInfo> {
        return mRobot;
    }

    fun getProductChildren(): MutableLiveData<ProductChildren> {
        return productChildren;
    }


    fun getPayData(): MutableLiveData<pay1> {
        return payData;
    }

    fun getCompanyDetail(): MutableLiveData<kotlin.collections.ArrayList<DiscountProductVo>> {
        return companyDetail;
    }

    init {
        // Peer messages of type "order" and "product" feed payData and productChildren through
        // this callback, until onCleared removes it.
        CallManger.getInstance().addCallMessageCallback(mCallMessageCallback)
    }

    override fun onCleared() {
        super.onCleared()
        CallManger.getInstance().removeCallMessageCallback(mCallMessageCallback)
    }

    /**
     * 在IO线程执行请求；请求异常时返回错误响应，登录失效(401)时取消并跳转登录
     */
    private suspend inline fun <T> requestASync(
        crossinline request: suspend () -> ResponseResult<T>
    ): ResponseResult<T> {
        // Any exception from the request is turned into an error ResponseResult, so callers always
        // get a response object instead of a throw.
        return withContext(Dispatchers.IO) {
            val result = try {
                request()
            } catch (e: Exception) {
                XLog.e("ApiCaller - request error", e)
                return@withContext ApiCall.ApiException.build(e).toResponse()
            }
            // Expired login is detected either by the numeric code 401 or by msgCode "401".
            if (result.code == 401 || (result.msgCode != null && result.msgCode == "401")) {
                XLog.e("ApiCaller - request auth invalid")
                // cancel() does not suspend, so the login navigation below still runs after it.
                cancel()
                ARouter.getInstance().build("/LibCommon/NeedLogin")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
            }
            result
        }
    }

    /**
     * 获取商家详情
     */
    fun getCompanyDetail(mCallInInfo: CallInfo?) {
        // A missing call info, a missing param map or a missing "companyId" all give null here.
        val companyId: Long? = mCallInInfo?.param?.get("companyId")?.toLong()
        // A null or 0 id skips the request and posts an empty list, so observers still receive a
        // value.
        if (companyId != null && companyId != 0L) {
            GlobalScope.launch {
                val resp = requestASync {
                    mApi.getProducts(companyId)
                }
                if (resp?.code != null && resp.code == Global.API_CALL_SUCCESS_CODE) {
                    companyDetail.postValue(resp.data)
                    return@launch
                }
                // Any response other than API_CALL_SUCCESS_CODE is treated as failure: observers
                // get an empty list plus an error message.
                companyDetail.postValue(arrayListOf())
                showMessage.postValue("获取信息失败！")
            }
        } else {
            companyDetail.postValue(arrayListOf())
        }
    }

    override fun callTerm(callBean: CallBean, reason: Int, isNext: Boolean) {
        super.callTerm(callBean, reason, isNext)
        // isTerm is raised only when isNext is false.
        if (!isNext) {
            isTerm.postValue(true);
        }
    }


    fun getRobotInfoByID(id: String) {
        GlobalScope.launch {
            val resp = requestASync {
                mOwnerApi.getRobot(id)
            }

            // A failed lookup posts nothing to mRobot and shows no message.
            if (resp?.code != null && resp.code == Global.API_CALL_SUCCESS_CODE) {
                // The !! assumes that a successful response always carries data.
                mRobot.postValue(resp.data!!)
            }
        }
    }

    /**
     * 发送开门消息
     * @param sn 机器人SN码
     * @param userId 信息接收的账户
     */
    fun openDoor(sn: String, userId: Long, visitorGreenCode: Long) {
        GlobalScope.launch {
            val resp = requestASync {
                mOwnerApi.control(sn, userId.toString(), visitorGreenCode)
            }
            // On failure the server's msg is shown, which may itself be null.
            if (resp?.code == null || resp.code != Global.API_CALL_SUCCESS_CODE) {
                XLog.i("返回参数 $resp")
                showMessage.postValue(resp?.msg)
            } else {
                XLog.i("返回参数 $resp")
                // A visitorGreenCode of 1 gives a waiting message and raises isShowWaitDialog; any
                // other value reports the lock as opened.
                if (visitorGreenCode == 1L) {
                    showMessage.postValue("开门确认成功，等待验证健康码")
                    isShowWaitDialog.postValue(true)
                } else {
                    showMessage.postValue("已为您打开门锁")
                }
            }
        }
    }

    fun muteMicrophone() {
        // A null value counts as muted, so the first toggle unmutes. For example, true becomes
        // false, which is posted and passed to mCall. Because postValue is asynchronous, value may
        // still hold the old state right after this call.
        val mute = !(isMuteMicrophone.value ?: true)
        isMuteMicrophone.postValue(mute)
        CallManger.getInstance().mCall.muteMicrophone(mute)
    }

    var isMuteMicrophone: MutableLiveData<Boolean>

    /**
     * Init blocks and property initializers run in textual order, so this starts at true after the
     * callback has been registered.
     */
    init {
        isMuteMicrophone = MutableLiveData(true)
    }

    fun sendMessage(type: String, message: String) {
        CallManger.getInstance().mCall.sendMessage(type, message)
    }

    override fun checkCallState() {
        super.checkCallState()
    }
}
