/*
 * Backs the shop screens: it fetches product, company and address data and creates promotion
 * orders through the shop Retrofit service, then exposes the results as LiveData for the UI to
 * observe. Each public method launches a coroutine in GlobalScope, so the work is not cancelled
 * when the ViewModel is cleared. The request runs on Dispatchers.IO, and any thrown exception is
 * turned into an error response. A 401 result routes to the login page and ends the coroutine.
 * Otherwise a success code posts the payload to its LiveData, and any other code posts a message,
 * a null or a dialog flag. The LiveData fields are the only state shared between calls, and no
 * method depends on another having run first.
 */
package com.miretix.robotmanager.ui.shop

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_user.bean.Address
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.ClassifiesCompany
import com.miretix.robotmanager.bean.CompanyDetail
import com.miretix.robotmanager.bean.DiscountProductVo
import com.miretix.robotmanager.bean.OrderPay
import com.miretix.robotmanager.bean.PromotionOrder
import com.miretix.robotmanager.net.IShopService
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonParseException

import org.json.JSONException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.RequestBody

class ShopViewModel : BaseViewModel() {

    /**
     * Built once per ViewModel instance, and every method below sends its requests through this
     * service.
     */
    val mApi = RetrofitHelper.getService<IShopService>("https://shop-api.example/", IShopService::class.java,ApkType.LANDLORD)

    /**
     * Each LiveData here is written only with postValue, because the writers run on background
     * coroutine threads rather than the main thread.
     */
    val classifiesCompanyInfo: MutableLiveData<ClassifiesCompany> = MutableLiveData<ClassifiesCompany>()
    val companyDetail: MutableLiveData<CompanyDetail> = MutableLiveData<CompanyDetail>()
    val defAddress: MutableLiveData<Address> = MutableLiveData<Address>()
    val orderPay: MutableLiveData<OrderPay> = MutableLiveData<OrderPay>()
    /**
     * Set to true only when an order is rejected with code 9002, and nothing in this class resets
     * it to false.
     */
    val showAddressDialog: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    val productInfo: MutableLiveData<DiscountProductVo> = MutableLiveData()
    val otherProductInfo: MutableLiveData<List<DiscountProductVo>> = MutableLiveData()

    /**
     * Makes two requests one after the other, first the product and then the related products, and
     * posts results only after both have finished. The loading dialog is shown before the launch
     * and hidden at the end.
     */
    fun getProductInfoById(productId:Long){
        getShowLoadDialog().postValue(true)
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mApi.findProductInfoById(productId)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    // A thrown exception becomes an error response instead of propagating, so the
                    // checks below get a result with a code and a message.
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // login expired: cancel and go to the login page
                if (response.code == 401 || response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    // cancel() does not stop this block at once: the login route is still opened
                    // and the response is returned. The cancelled scope then makes withContext
                    // throw, so nothing after it in the launched coroutine runs.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(268435456).navigation()
                }
                response
            }

            // Runs only after the first request has finished, and a failure of the first request
            // does not skip this one.
            val loss = withContext(Dispatchers.IO) {
                val response = try {
                    mApi.findOtherProductInfoById(productId)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // login expired: cancel and go to the login page
                if (response.code == 401 || response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(268435456).navigation()
                }
                response
            }

            // The related products are handled before the main product. If both requests fail, two
            // messages are posted, and if observers have not yet received the first, only the
            // second is delivered.
            if(loss.code != Global.API_CALL_SUCCESS_CODE){
                getShowMessage().postValue(loss.msg)
            }else{
                otherProductInfo.postValue(loss.data)
            }

            if(result.code != Global.API_CALL_SUCCESS_CODE){
                getShowMessage().postValue(result.msg)
            }else{
                productInfo.postValue(result.data)
            }
            // Reached only when neither request took the 401 path, since that path ends the
            // coroutine earlier.
            getShowLoadDialog().postValue(false)
        }
    }

    /**
     * The defaults supply a fixed city string, zero coordinates and the first page. The service
     * call passes communityId and userId before companyClassifiesId, so its argument order differs
     * from this signature.
     */
    fun findCompanyByCompanyClassifiesId(companyClassifiesId:Long,communityId :Long?=null,userId :Long?=null,
    city:String="北京市",lat:Double=0.0,lon:Double=0.0,page:Int=1){
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mApi.findCompanyByCompanyClassifiesId(communityId,userId,companyClassifiesId,city,lat,lon,page)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // login expired: cancel and go to the login page
                if (response.code == 401 || response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(268435456).navigation()
                }
                response
            }


            // On failure the server message is shown and classifiesCompanyInfo keeps its previous
            // value.
            if(result.code != Global.API_CALL_SUCCESS_CODE){
                getShowMessage().postValue(result.msg)
            }else{

                classifiesCompanyInfo.postValue(result.data)
            }
        }
    }

    @Deprecated("因需求变动，此接口不再使用")
    fun getAddressById(crowdAddressId:Long?){

        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mApi.getAddressById(crowdAddressId)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // login expired: cancel and go to the login page
                if (response.code == 401 || response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(268435456).navigation()
                }
                response
            }


            // Failure posts null instead of a message, so observers of defAddress must handle a
            // missing address.
            if(result.code != Global.API_CALL_SUCCESS_CODE){
                defAddress.postValue(null)
            }else{

                defAddress.postValue(result.data)
            }
        }
    }

    @Deprecated("因需求变动，此接口不再使用")
    fun getCompanyDetail(companyId:Long){
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mApi.getCompanyProducts(companyId)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // login expired: cancel and go to the login page
                if (response.code == 401 || response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(268435456).navigation()
                }
                response
            }
            if(result.code != Global.API_CALL_SUCCESS_CODE){
                // A fixed message is shown here instead of the server's msg.
                getShowMessage().postValue("获取信息失败！")
            }else{

                companyDetail.postValue(result.data)
            }

        }
    }

    @Deprecated("因需求变动，此方法不再使用")
    fun getAddress(crowdId:Long){

        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                // This endpoint returns OldResponseResult with string msgCode values, so it has
                // its own catch chain. JSON parse errors become code "5000" with an empty message,
                // and any other exception becomes "1000" with the exception text.
                val response = try {
                    mApi.getAddress(crowdId)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult("1000", e.message)
                }
                // login expired: cancel and go to the login page
                if (response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(268435456).navigation()
                }
                response
            }
            // Success is msgCode "0000". A missing msgData or an address whose id is 0 posts null.
            // For example, crowdAddress.id 0 posts null, while id 12 posts that address.
            if(result.msgCode == "0000"){
                val msgData = result.msgData
                if(msgData != null && msgData.crowdAddress.id != 0L)
                    defAddress.postValue(msgData.crowdAddress)
                else{
                    defAddress.postValue(null)
                }
            }else{
                // Any non-"0000" code, including the "5000" and "1000" built above, shows this
                // fixed message and leaves defAddress unchanged.
                getShowMessage().postValue("获取地址信息失败！")
            }

        }
    }

    fun addPromotionOrder(promotionOrder: PromotionOrder){
        // The body is serialized with Gson on the calling thread before the launch, so later
        // changes to promotionOrder do not affect the request.
        val body: RequestBody = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),Gson().toJson(promotionOrder))
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mApi.addPromotionOrder(body)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // login expired: cancel and go to the login page
                if (response.code == 401 || response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(268435456).navigation()
                }
                response
            }
            if(result.code != Global.API_CALL_SUCCESS_CODE){
                // 9002: the order needs a delivery address
                if(result.code == 9002){
                    showAddressDialog.postValue(true)
                }else{
                    // A null server message falls back to a fixed order-failure text.
                    getShowMessage().postValue(result.msg?:"订单创建失败，请重试！")
                }

            }else{
                // On success the payment data is posted to orderPay, and showAddressDialog is left
                // untouched.
                orderPay.postValue(result.data)
            }
        }
    }
}
