/*
 * Requests a QR code for an id from a remote service and publishes the outcome to observers
 * through LiveData. creatQRCode and getQRCode follow the same path: launch on GlobalScope, call
 * getMApiCall, run the request on the IO dispatcher, then branch on the result code. A success
 * posts the data to qrResult; any other code posts the message to showMessage. Both methods write
 * the shared isGetCode flag.
 */
package com.miretix.module_unlock.activity.qrcode

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_unlock.bean.qrCodeResponse
import com.miretix.module_unlock.net.IQrCodeServiceApi
import com.elvishew.xlog.XLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LockQrCodeViewModel : BaseViewModel() {

    /**
     * One service instance, built for the LANDLORD apk type, is created per view model and used by
     * both requests.
     */
    val mApiAuth = RetrofitHelper.getService<IQrCodeServiceApi>("https://qrcode-api.example/" , IQrCodeServiceApi::class.java, ApkType.LANDLORD )

    var qrResult: MutableLiveData<qrCodeResponse.qrResult> = MutableLiveData()
    var isClick: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set false on any failure. creatQRCode sets it true only when the data carries a non-null
     * cardQrCodeUrl. getQRCode sets it true on every success.
     */
    var isGetCode: Boolean = false


    fun creatQRCode(id: String){
        // isClick is false from here until a result of any kind arrives, then becomes true.
        isClick.postValue(false)
        GlobalScope.launch {
            getMApiCall()
            val result: ResponseResult<qrCodeResponse.qrResult> = withContext(Dispatchers.IO) {
                val response = try {
                    mApiAuth.creatQRCode(id)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // An expired login cancels the request scope and sends the user back to login
                if (response.code == 401 || response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            XLog.i(result)
            isClick.postValue(true)
            // Only code 1000 counts as success. For example, a code of 500 posts result.msg and
            // leaves qrResult unchanged.
            if (result.code != 1000) {
                isGetCode = false
                showMessage.postValue(result.msg)
            } else {

                // A successful reply with a null data or a null cardQrCodeUrl still posts to
                // qrResult but leaves this false.
                isGetCode = result.data?.cardQrCodeUrl != null
                qrResult.postValue(result.data)
            }

        }
    }
    fun getQRCode(id: String){
        GlobalScope.launch {
            getMApiCall()
            val result: ResponseResult<qrCodeResponse.qrResult> = withContext(Dispatchers.IO) {
                val response = try {
                    mApiAuth.getQRCode(id)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // An expired login cancels the request scope and sends the user back to login
                if (response.code == 401 || response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            XLog.i(result)
            // Unlike creatQRCode, this path never updates isClick.
            if (result.code != 1000) {
                isGetCode = false
                showMessage.postValue(result.msg)
            } else {
                isGetCode = true
                qrResult.postValue(result.data)
            }

        }
    }
}
