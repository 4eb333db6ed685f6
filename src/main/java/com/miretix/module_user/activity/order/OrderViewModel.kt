/*
 * Fetches a paged order list and a single order's detail, and sets an order's status to "3000",
 * through a Retrofit order API, publishing each outcome to LiveData. Every request passes through
 * oldApiCall, which runs it on the IO dispatcher and turns thrown exceptions into result objects,
 * so callers only branch on msgCode, with "0000" as success. On failure the LiveData gets an empty
 * list, false or null, and some paths also post text to showMessage.
 */
package com.miretix.module_user.activity.order

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_user.bean.order_new
import com.miretix.module_user.net.IOrderApi
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class OrderViewModel : BaseViewModel() {
    /**
     * One client per ViewModel instance, built with the ApkType.LANDLORD setting and shared by all
     * three requests.
     */
    private val mApiAuth: IOrderApi = RetrofitHelper.getService(
        "https://orders.example/",
        IOrderApi::class.java,
        ApkType.LANDLORD
    )

    /**
     * Each load replaces the whole value, so observers get only the latest page, not the pages
     * merged.
     */
    var orderList = MutableLiveData<List<order_new>>()

    // Runs the request on IO, maps parse/network failures to error results and sends the user to login on "401".
    private suspend inline fun <T> oldApiCall(crossinline call: suspend () -> OldResponseResult<T>): OldResponseResult<T> =
        withContext(Dispatchers.IO) {
            // JSON parse errors are caught before the generic Exception, so they map to "5000"
            // with an empty description; any other failure maps to "1000" carrying the exception
            // message.
            val result = try {
                call()
            } catch (e: JSONException) {
                XLog.e("ApiCaller - jsonException", e)
                return@withContext OldResponseResult<T>("5000", "")
            } catch (e: JsonParseException) {
                XLog.e("ApiCaller - jsonException", e)
                return@withContext OldResponseResult<T>("5000", "")
            } catch (e: Exception) {
                XLog.e("ApiCaller - request error", e)
                return@withContext OldResponseResult<T>("1000", e.message)
            }
            if (result.msgCode == "401") {
                XLog.e("ApiCaller - request auth invalid")
                cancel()
                // FLAG_ACTIVITY_NEW_TASK is set because navigation() is called here without an
                // Activity context.
                ARouter.getInstance().build("/LibCommon/NeedLogin")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
            }
            result
        }

    fun getOrderList(crowdId:Long, curPage:Int, needPading:Boolean, orderStatus:String) {
        viewModelScope.launch {
            val result = oldApiCall {
                // The page size is fixed at 20.
                mApiAuth.getOrderList(crowdId,curPage,needPading,orderStatus,20)
            }
            if (result.msgCode == "0000") {
                // A success with null msgData posts null rather than an empty list.
                orderList.postValue(result.msgData?.orderList)
            } else {
                // An empty list on failure still gives observers a value, so they can update.
                orderList.postValue(ArrayList())
                showMessage.postValue(result.msgDec)
            }
        }
    }

    /**
     * Starts false, so observers read false until an update finishes.
     */
    var isUpdateSuccess = MutableLiveData<Boolean>(false)
    fun updateSend(orderno:String) {
        GlobalScope.launch {
            val result = oldApiCall {
                mApiAuth.updateOrderStatus(orderno,"3000")
            }
            if (result.msgCode == "0000") {
                isUpdateSuccess.postValue(true)
            } else {
                isUpdateSuccess.postValue(false)
                showMessage.postValue("更新失败")
            }
        }
    }

    var mOrderInfo = MutableLiveData<order_new>()

    fun getOrderDetail(orderNo:Long) {
        GlobalScope.launch {
            val result = oldApiCall {
                mApiAuth.getOrderDetail(orderNo)
            }
            if (result.msgCode == "0000") {
                mOrderInfo.postValue(result.msgData)
            } else {
                // Null is how observers are told the detail request failed.
                mOrderInfo.postValue(null)
            }
        }
    }
}
