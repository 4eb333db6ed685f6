/*
 * Holds the view-model side of a user's address book: it loads one user's addresses, sets one as
 * default, deletes, adds and edits them, and reports each outcome through LiveData that observers
 * watch. Every method sends its request on Dispatchers.IO from a GlobalScope coroutine and treats
 * code 1000 as success. An exception is turned into a response by ApiCall.ApiException and then
 * goes through the same code check. A 401 in either code or msgCode cancels the call and opens the
 * NeedLogin route. Error text goes to the inherited showMessage.
 */
package com.miretix.module_user.activity.address

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_user.bean.Address
import com.miretix.module_user.net.IAddressApi
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Each success flag starts false and is written with postValue, because results arrive on a
 * background coroutine rather than the main thread.
 */
class AddressViewModel : BaseViewModel() {
    var isdefSuccess = MutableLiveData<Boolean>(false)
    var isdelSuccess = MutableLiveData<Boolean>(false)  //删除是否成功
    var isAddSuccess = MutableLiveData<Boolean>(false)//添加是否成功
    var isEditSuccess = MutableLiveData<Boolean>(false)  //编辑是否成功


    /**
     * Every call in this class goes through this one Retrofit service, built once per view model
     * with ApkType.LANDLORD.
     */
    private val  mApiAuth = RetrofitHelper.getService("https://api.example/",IAddressApi::class.java,ApkType.LANDLORD)
    /**
     * Has no initial value, so observers get nothing until the first getAddressList call finishes.
     */
    var addresssList = MutableLiveData<List<Address>>()

    //获取地址列表
    fun getAddressList(userId:Long){
        GlobalScope.launch {

            // Filters the list by owner; addressType is always sent as 1.
            val json = JsonObject()
            json.addProperty("addressType",1)
            json.addProperty("ownerId",userId)


            val body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                Gson().toJson(json)
            )
            // request on IO; a 401 cancels the call and opens the login page
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mApiAuth.getAddress(body)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // Since && binds tighter than ||, this fires when code is 401 or when msgCode is
                // the string "401".
                if (response.code == 401 || response.msgCode != null && response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    // Cancels the scope of this withContext. withContext then throws
                    // CancellationException instead of returning, so the when block below never
                    // runs, and no LiveData or message is posted for a 401.
                    cancel()
                    // FLAG_ACTIVITY_NEW_TASK is added because the navigation is started without an
                    // Activity context.
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }

            when (result.code) {
                1000 -> {
                    addresssList.postValue(result.data)

                }
                else -> {
                    // A failure posts an empty list rather than leaving the old one, so an
                    // observer's display is cleared and the error is shown through showMessage.
                    addresssList.postValue(ArrayList<Address>())

                    showMessage.postValue(result.msg)
                }
            }
        }
    }



    /*
   设置 默认地址
    */
    fun isdef( address : Address){
        // Changes the caller's Address object before it is sent, so the caller's object keeps
        // isDefAddr = 1 even if the request fails.
        address.isDefAddr = 1
        // The body is serialized here, before the coroutine starts, so later changes to address do
        // not affect what is sent.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(address)
        )
        GlobalScope.launch {
            var result = withContext(Dispatchers.IO) {
                val response = try {
                    // Setting the default reuses the edit endpoint with the whole address, so
                    // every other field is sent as the caller holds it.
                    mApiAuth.editAddress(body)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                if (response.code == 401 || response.msgCode != null && response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }

            when (result.code) {
                1000 -> {
                    isdefSuccess.postValue(true)

                }
                else -> {

                    isdefSuccess.postValue(false)
                    showMessage.postValue(result.msg)

                }
            }

        }
    }


    /*
    删除地址
     */
    fun delect(id : Long){
        GlobalScope.launch {
            val json = JsonObject()
            json.addProperty("id",id)
            // Deletion is sent as the id plus valid set to 2, through the del endpoint, rather
            // than as a path or query parameter.
            json.addProperty("valid",2)
            val body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                Gson().toJson(json)
            )
            var result = withContext(Dispatchers.IO) {
                val response = try {
                    mApiAuth.del(body)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                if (response.code == 401 || response.msgCode != null && response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            when (result.code) {
                1000 -> {
                    isdelSuccess.postValue(true)
                    // The text shown on success is fixed in this method, while a failure shows the
                    // server's msg.
                    showMessage.postValue("删除地址成功")
                }
                else -> {
                    isdelSuccess.postValue(false)
                    showMessage.postValue(result.msg)
                }
            }
        }
    }

    /*************************** 添加،编辑 地址*********************/
    fun addAddress(address: Address){
            // As in isdef, the address is serialized at call time, before the coroutine runs.
            val body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                Gson().toJson(address)
            )
            GlobalScope.launch {

                val result = withContext(Dispatchers.IO) {
                    val response = try {
                        mApiAuth.addAddress(body)
                    } catch (e: Exception) {
                        XLog.e("ApiCaller - request error", e)
                        return@withContext ApiCall.ApiException.build(e).toResponse()
                    }
                    if (response.code == 401 || response.msgCode != null && response.msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                    }
                    response
                }

                when (result.code) {
                    1000 -> {
                        isAddSuccess.postValue(true)
                        showMessage.postValue("添加地址成功")

                    }
                    else -> {

                        isAddSuccess.postValue(false)
                        showMessage.postValue(result.msg)
                    }
                }

            }
    }


    fun editAddress(address: Address){
        // Resets the flag before the request so that a true left over from an earlier edit is not
        // taken as this call's result.
        isEditSuccess.postValue(false)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(address)
        )
        GlobalScope.launch {


            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mApiAuth.editAddress(body)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                if (response.code == 401 || response.msgCode != null && response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            // Success posts true plus a fixed message, and any other code posts false with
            // result.msg. After a 401 the flag stays at the false set above.
            when (result.code) {
                1000 -> {
                    isEditSuccess.postValue(true)
                    showMessage.postValue("编辑地址成功")

                }
                else -> {
                    isEditSuccess.postValue(false)
                    showMessage.postValue(result.msg)
                }
            }
        }
    }
}
