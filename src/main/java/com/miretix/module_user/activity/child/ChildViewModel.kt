/*
 * Loads, adds and removes child accounts of a crowd through a remote API and publishes the
 * outcomes as LiveData for the UI. Each operation launches a coroutine, runs its request on the IO
 * dispatcher and turns any thrown exception into a locally built OldResponseResult with a failure
 * code. A "401" code opens the login route. Otherwise code "0000" counts as success, and any other
 * code posts a failure value plus msgDec to the inherited showMessage.
 */
package com.miretix.module_user.activity.child

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.module_user.bean.child
import com.miretix.module_user.bean.childlist
import com.miretix.module_user.net.IChildApi
import com.elvishew.xlog.XLog
import com.google.gson.JsonParseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class ChildViewModel : BaseViewModel(){
    /**
     * Service client for IChildApi, created once per view model; every request in this class goes
     * through it.
     */
    val mApiAuth = RetrofitHelper.getService("https://api.example/",IChildApi::class.java,ApkType.LANDLORD)

    /**
     * On success this receives CrowdUserList, which is null when msgData is null. On failure it
     * receives an empty list, so observers never keep a stale list after an error.
     */
    var childList = MutableLiveData<List<child>?>()
    /**
     * Set from background coroutines, hence postValue. Each finished add or delete request leaves
     * true or false here.
     */
    var isAddSuccess = MutableLiveData<Boolean>()
    var isDelSuccess = MutableLiveData<Boolean>()

    fun getChildList(crowdId: Long) {
        GlobalScope.launch {
            mApiCall
            var response = withContext(Dispatchers.IO) {
                // Parse exceptions become code "5000" with an empty description and any other
                // exception becomes "1000" with its message, so the code below always has a
                // response. The specific catches must stay ahead of the Exception catch.
                var response = try {
                    mApiAuth.getchildlist(crowdId)
                } catch (e: JSONException){
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<childlist>("5000", "")
                }catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<childlist>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult<childlist>("1000", e.message)
                }
                // Session expired: stop this request and send the user to the login page
                if ("401" == response.msgCode) {
                    XLog.e("ApiCaller - request auth invalid")
                    // Cancelling the withContext scope makes withContext throw
                    // CancellationException once the block returns, so no LiveData below is
                    // posted. The navigation line still runs, because cancel does not stop the
                    // current statement.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                return@withContext response
            }
            // For example, "0000" posts the crowd's user list, while "5000" from a parse error
            // posts an empty list and an empty message.
            if ("0000" == response.msgCode) {
                childList.postValue(response.msgData?.CrowdUserList)
            } else {
                childList.postValue(arrayListOf())
                showMessage.postValue(response.msgDec)
            }
        }
    }

    /**
     * Only success or failure is reported, through isAddSuccess; the String payload of the
     * response is not read.
     */
    fun addChild(
        crowdId: Long, remark: String, username: String
    ) {
        GlobalScope.launch {
            mApiCall
            var response = withContext(Dispatchers.IO) {
                var response = try {
                    mApiAuth.addChild(crowdId, remark, username)
                } catch (e: JSONException){
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<String>("5000", "")
                }catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<String>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult<String>("1000", e.message)
                }
                // Same expired-session handling as in getChildList.
                if ("401" == response.msgCode) {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                return@withContext response
            }
            if ("0000" == response.msgCode) {
                isAddSuccess.postValue(true)
            } else {
                isAddSuccess.postValue(false)
                showMessage.postValue(response.msgDec)
            }
        }
    }

    /**
     * userId may be null and is passed to the API unchanged.
     */
    fun delChild(
        crowdId: Long, userId: Long?
    ) {
        GlobalScope.launch {
            mApiCall
            var response = withContext(Dispatchers.IO) {
                var response = try {
                    mApiAuth.delChild(crowdId, userId)
                } catch (e: JSONException){
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<String>("5000", "")
                }catch (e: JsonParseException) {
                    XLog.e("ApiCaller - jsonException", e)
                    return@withContext OldResponseResult<String>("5000", "")
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext OldResponseResult<String>("1000", e.message)
                }
                if ("401" == response.msgCode) {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                return@withContext response
            }
            // Mirrors addChild: "0000" posts true, and any other code posts false and shows
            // msgDec.
            if ("0000" == response.msgCode) {
                isDelSuccess.postValue(true)
            } else {
                isDelSuccess.postValue(false)
                showMessage.postValue(response.msgDec)
            }
        }
    }
}
