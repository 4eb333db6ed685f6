/*
 * Asks the update service for the details of an apk type and version code on an IO thread. It
 * turns thrown errors into result objects with their own codes, so every path ends in a result. It
 * then publishes the update text through isUpdateSuccess, or an empty string plus a message when
 * the code is not "0000".
 */
package com.miretix.module_download.activity

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_download.bean.apkResponse
import com.miretix.module_download.net.IServiceApiUpdate
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONException

class UpdateViewModel : BaseViewModel() {
    /**
     * Starts empty; receives the update text on success and an empty string on any other code.
     */
    var isUpdateSuccess = MutableLiveData("")
    private val mApiAuth: IServiceApiUpdate =
         RetrofitHelper.getService("https://update-api.example/", IServiceApiUpdate::class.java)

    fun getVersion(apkType: String, vcode: Int){
        GlobalScope.launch {
            mApiCall.apply {

                var apkResponse = withContext(Dispatchers.IO){
                    // Exceptions never escape this block: JSON parse errors become code "5000"
                    // with empty text, and any other exception becomes "1000" carrying its
                    // message.
                    val result = try {
                        mApiAuth.getVersionDetail(apkType, vcode)
                    } catch (e: JSONException) {
                        XLog.e("ApiCaller - jsonException", e)
                        return@withContext OldResponseResult<apkResponse>("5000", "")
                    } catch (e: JsonParseException) {
                        XLog.e("ApiCaller - jsonException", e)
                        return@withContext OldResponseResult<apkResponse>("5000", "")
                    } catch (e: Exception) {
                        XLog.e("ApiCaller - request error", e)
                        return@withContext OldResponseResult<apkResponse>("1000", e.message)
                    }
                    // Session expired: stop this scope and send the user to the login screen
                    if (result.msgCode == "401") {
                        XLog.e("ApiCaller - request auth invalid")
                        cancel()
                        ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(268435456).navigation()
                    }
                    result
                }
                // Only "0000" counts as success; if msgData is null, null is posted instead of
                // text.
                if (apkResponse.msgCode == "0000"){
                    isUpdateSuccess.postValue(apkResponse.msgData?.updateContent)
                }else{
                    isUpdateSuccess.postValue("")
                    // Paired with the empty value so observers both clear their state and show an
                    // error.
                    showMessage.postValue("获取版本信息失败")
                }
            }
                
        }
    }
}
