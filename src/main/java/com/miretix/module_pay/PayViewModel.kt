/*
 * Makes one order-status request per call and turns the reply into a value on payResult: msgData
 * when msgCode is "0000", null in all other cases. JSON parse errors become code "5000", and other
 * exceptions become "1000" with the exception message. A "401" reply opens the login route.
 */
package com.miretix.module_pay

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_pay.bean.PayResult
import com.miretix.module_pay.net.IServiceApiPay
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

open class PayViewModel : BaseViewModel() {

    companion object

    /**
     * One service object per PayViewModel instance, built when it is created.
     */
    private val mApiAuth_pay: IServiceApiPay =
        RetrofitHelper.getService("https://pay-api.example/", IServiceApiPay::class.java)
    var payResult: MutableLiveData<PayResult> = MutableLiveData()

    //获取支付结果
    fun getPayResult(orderNo: String) {
        // The coroutine is not bound to the ViewModel, so each poll starts a new one that outlives
        // it.
        GlobalScope.launch {
            val result: OldResponseResult<PayResult> = withContext(Dispatchers.IO) {
                try {
                    val response = mApiAuth_pay.getOrderResult(orderNo)
                    // 登录失效时跳转登录页
                    if (response.msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        // This cancels the withContext scope. withContext then throws on return,
                        // so a 401 posts nothing. The login route still opens because that call
                        // does not suspend.
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                    response
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult<PayResult>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    OldResponseResult<PayResult>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    OldResponseResult<PayResult>("1000", e.message)
                }
            }
            // Only "0000" counts as success; "5000", "1000" and any other server code post null.
            if (result.msgCode == "0000") {
                payResult.postValue(result.msgData)
            } else {
                XLog.i("调用模拟成功")
                payResult.postValue(null)
            }
            XLog.i("请求结果 " + result.msgCode)
        }
    }
}
