/*
 * Sends scene add, edit, delete and control requests through the inherited mApi and reports the
 * outcomes to an observing screen through LiveData. Each public method starts a GlobalScope
 * coroutine, makes the call on Dispatchers.IO, turns thrown exceptions into a locally built
 * OldResponseResult with code "5000" or "1000", and sends a "401" code to the login page. Back in
 * the launched coroutine, a "0000" code posts to that method's own success LiveData, and any other
 * code posts msgDec to the inherited showMessage. The methods share only these LiveData, so they
 * can be called in any order, and calls may overlap.
 */
package com.miretix.robotmanager.ui.smarthome

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.robotmanager.bean.SceneList
import com.miretix.robotmanager.fragment.SmartHomeViewModel
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONException

class SceneViewModel:SmartHomeViewModel() {

    /**
     * Success flags for putScene, editScene and deleteScene. Each one is only ever set to true, on
     * a "0000" code. Failures reach the view through showMessage instead.
     */
    var isAddSceneSuccess = MutableLiveData<Boolean>()
    var isEditSceneSuccess = MutableLiveData<Boolean>()
    var isDeleteSceneSuccess = MutableLiveData<Boolean>()
    /**
     * controlScene sets this to 2 on a "0000" code and to 3 on any other code, so observers see
     * both outcomes.
     */
    var isControlSceneSuccess = MutableLiveData<Int>()

    fun putScene(body : RequestBody){
        // GlobalScope is not tied to this ViewModel, so the request keeps running after the screen
        // is cleared. The coroutine runs on Dispatchers.Default, which is why results are sent
        // with postValue.
        GlobalScope.launch {
            val request = withContext(Dispatchers.IO) {
                val result: OldResponseResult<SceneList>
                try {
                    result = mApi.putdevicelist(body)
                } catch (e: JSONException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<SceneList>("5000", "")
                } catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<SceneList>("5000", "")
                } catch (e: Exception) {
                    // Any other failure, such as a network error, becomes code "1000" carrying the
                    // exception message, and that result then reaches showMessage.
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult<SceneList>("1000", e.message)
                }
                // Login expired: stop this request and send the user to the login page
                if (result.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    // cancel() only marks this withContext scope as cancelled, so the navigation
                    // below still runs. Because the block then ends cancelled, withContext throws
                    // CancellationException, and the posting code after it is skipped.
                    cancel()
                    // FLAG_ACTIVITY_NEW_TASK lets the login page start without an Activity
                    // context.
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            // Only "0000" counts as success. For example, a caught parse error gives "5000", which
            // falls through to showMessage.
            if(request.msgCode == "0000"){
                isAddSceneSuccess.postValue(true)
            } else showMessage.postValue(request.msgDec)
        }
    }

    /**
     * Follows the same flow as putScene, but the result type is String and a success posts to
     * isEditSceneSuccess.
     */
    fun editScene(body : RequestBody){
        GlobalScope.launch {
            val request = withContext(Dispatchers.IO) {
                val result: OldResponseResult<String>
                try {
                    result = mApi.editdevicelist(body)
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
                // Login expired: stop this request and send the user to the login page
                if (result.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            if(request.msgCode == "0000"){
                isEditSceneSuccess.postValue(true)
            } else showMessage.postValue(request.msgDec)
        }
    }

    /**
     * Follows the same flow as putScene, passing only the scene id. A success posts to
     * isDeleteSceneSuccess.
     */
    fun deleteScene(id:Long){
        GlobalScope.launch {
            val request = withContext(Dispatchers.IO) {
                val result: OldResponseResult<String>
                try {
                    result = mApi.deletescene(id)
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
                // Login expired: stop this request and send the user to the login page
                if (result.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            if(request.msgCode == "0000"){
                isDeleteSceneSuccess.postValue(true)
            } else showMessage.postValue(request.msgDec)
        }
    }

    /**
     * instruct is passed unchanged to mApi.controlScene. Unlike the other methods, this one also
     * posts on failure.
     */
    fun controlScene(id:Long,instruct:Boolean){
        GlobalScope.launch {
            val request = withContext(Dispatchers.IO) {
                val result: OldResponseResult<String>
                try {
                    result = mApi.controlScene(id,instruct)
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
                // Login expired: stop this request and send the user to the login page
                if (result.msgCode == "401") {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                result
            }
            if(request.msgCode == "0000"){
                isControlSceneSuccess.postValue(2)
            } else{
                // Posting 3 before the message means observers of isControlSceneSuccess learn of
                // the failure even if they do not watch showMessage.
                isControlSceneSuccess.postValue(3)
                showMessage.postValue(request.msgDec)
            }
        }
    }
}
