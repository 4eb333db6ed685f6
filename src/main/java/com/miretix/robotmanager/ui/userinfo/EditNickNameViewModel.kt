/*
 * Sends a nickname change for a user id to the user service as a JSON body and reports the outcome
 * through LiveData. editchild shows the loading state, runs the call on the IO dispatcher and
 * turns thrown exceptions into result codes. It then posts the new name to updateUserName on code
 * "0000" or a message otherwise, and clears the loading state after either outcome.
 */
package com.miretix.robotmanager.ui.userinfo

import android.content.Intent

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.net.IUserService
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONException

class EditNickNameViewModel : BaseViewModel() {
    /**
     * Built once per view model against the fixed base URL and ApkType.LANDLORD.
     */
    private val mUserApi =
        RetrofitHelper.getService(

            "https://api.example/",
            IUserService::class.java,
            ApkType.LANDLORD
        )
    var updateUserName= MutableLiveData<String>()


    fun editchild(id: Long, name: String) {
        showLoadDialog.postValue(true)
        val obj = JsonObject()
        obj.addProperty("nickName", name)
        // The id goes out as a JSON string, not a number; for example 42 is sent as "id":"42".
        obj.addProperty("id", id.toString())

        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            Gson().toJson(obj)
        )
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Parse failures become code "5000" with an empty message, and any other exception
                // becomes "1000" with the exception's message, so the result check below handles
                // failures instead of an exception leaving the coroutine.
                val response: OldResponseResult<String> = try {
                    mUserApi.editchild(
                        body
                    )
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<String>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<String>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult<String>("1000", e.message)
                }
                // Expired session: stop this request and send the user to the login screen
                if (response.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    showLoadDialog.postValue(false)
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            // Only "0000" counts as success; any other code, including the ones made above, posts
            // msgDec, or the fallback text when msgDec is null.
            if (result.msgCode == "0000") {
                updateUserName.postValue(name)
                showLoadDialog.postValue(false)
            } else {
                showMessage.postValue(result.msgDec ?: "修改失败")
            }
            // Runs after either branch, so the activity's save button is enabled again after a
            // failure as well.
            showLoadDialog.postValue(false)
        }

    }

}
