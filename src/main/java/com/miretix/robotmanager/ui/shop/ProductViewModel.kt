/*
 * Loads shop categories and product pages from a remote product service and publishes the results
 * through two LiveData fields for the UI to observe. Each request method launches a coroutine and
 * makes its call on the IO dispatcher. A thrown exception is turned into an error response, and a
 * 401 result sends the user to the login route. A result whose code equals the success code is
 * posted, and any other result posts null.
 */
package com.miretix.robotmanager.ui.shop

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.FirstCategoryResponse
import com.miretix.robotmanager.bean.ProductItem
import com.miretix.robotmanager.net.IProductService
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductViewModel : BaseViewModel() {
    /**
     * Built once for each view model instance with a fixed base URL, and shared by both request
     * methods.
     */
    val mApi: IProductService = RetrofitHelper.getService(
        "https://api.shop.example/",
        IProductService::class.java, ApkType.LANDLORD
    )

    /**
     * Receives null when the call fails or returns a non-success code, so observers must treat
     * null as an error.
     */
    val firstCategoryResponse = MutableLiveData<FirstCategoryResponse>()
    /**
     * Follows the same null-on-failure rule, and on success the value also carries the category
     * ids and type of the request.
     */
    val productResponse = MutableLiveData<ProductItem>()
    fun getFirstCategory(companyId: Long) {
        // Launched in GlobalScope, so the request is not bound to this view model's lifetime.
        GlobalScope.launch {
            val apiResult: ResponseResult<FirstCategoryResponse> = withContext(Dispatchers.IO) {
                val result = try {
                    mApi.getFirstCategoryByCompanyId(companyId)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    // The exception becomes a response object, so the success-code check below
                    // handles it as a failed call instead of letting it escape the coroutine.
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // 登录失效时取消请求并跳转登录页
                if (result.code == 401 || result.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    // cancel() does not suspend, so the navigation below still runs. When the
                    // block returns, withContext throws CancellationException, and neither
                    // postValue is reached.
                    cancel()
                    // FLAG_ACTIVITY_NEW_TASK is needed because navigation() is called here without
                    // an activity context.
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            // postValue is used because this code runs on GlobalScope's background dispatcher, not
            // the main thread.
            if (apiResult.code != Global.API_CALL_SUCCESS_CODE) {
                firstCategoryResponse.postValue(null)
            } else {
                firstCategoryResponse.postValue(apiResult.data)
            }
        }
    }

    /**
     * @param companyId 公司id
     * @param page 第几页
     * @param productCategoryId 产品分类id
     * @param productCategoryPid 产品分类父id
     * @param type 产品类型
     */
    fun getProduct(
        companyId: Long,
        page: Int,
        productCategoryId: Long,
        productCategoryPid: Long,
        type: Int
    ) {
        GlobalScope.launch {
            val apiResult: ResponseResult<ProductItem> = withContext(Dispatchers.IO) {
                val result = try {
                    // The page size is fixed at 20, and page is passed through unchanged, so its
                    // numbering base follows the service.
                    mApi.getProductList(
                        page, 20, companyId,
                        productCategoryId, productCategoryPid, type
                    )
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // 登录失效时取消请求并跳转登录页
                if (result.code == 401 || result.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            if (apiResult.code != Global.API_CALL_SUCCESS_CODE) {
                productResponse.postValue(null)
            } else {
                // The request's filter is copied onto the result so an observer can match a page
                // to its request, for example a reply for category 5 under parent 2 arrives tagged
                // 5 and 2. If data is null, these safe calls do nothing and null is posted.
                apiResult.data?.productCategoryId = productCategoryId
                apiResult.data?.productCategoryPid = productCategoryPid
                apiResult.data?.type = type
                productResponse.postValue(apiResult.data)
            }
        }
    }
}
