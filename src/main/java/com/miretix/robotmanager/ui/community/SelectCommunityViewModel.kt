/*
 * Loads lists of communities from a remote service and publishes them through communityInfoList
 * for the screen to observe. Each loader runs its API call on the IO dispatcher, turns a thrown
 * exception into an error response, and on a 401 code or "401" msgCode cancels its coroutine and
 * opens the login route. A result carrying Global.API_CALL_SUCCESS_CODE replaces the list, and any
 * other result posts its msg to showMessage and hides the loading dialog. The city search and the
 * fuzzy search share the search job.
 */
package com.miretix.robotmanager.ui.community

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.net.IBindCommunityApi
import com.elvishew.xlog.XLog
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectCommunityViewModel : BaseViewModel() {
    /**
     * Holds the latest successful page, replaced whole on each success and never appended to;
     * postValue lets it be set from any thread.
     */
    val communityInfoList = MutableLiveData<ArrayList<CommunityBean>>()
    /**
     * Built once per ViewModel for the ApkType.LANDLORD variant, and every loader below calls
     * through it.
     */
    private val mBindCommunityApi = RetrofitHelper.getService("https://api.community.example/", IBindCommunityApi::class.java,
        ApkType.LANDLORD)
    // The search under way: a new one cancels it, so only the newest answer reaches the list.
    private var search: Job? = null

    /**
     * Runs in GlobalScope, so neither clearing the ViewModel nor starting a search cancels it.
     */
    fun getCommunityInfoList_2() {
        GlobalScope.launch {
            val result = withContext(Dispatchers.IO) {
                // Only the network call is guarded, and a caught exception returns straight out of
                // withContext, skipping the 401 check.
                val response = try {
                    mBindCommunityApi.findAllCommunity()
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // Session expired: stop this request and send the user to the login page
                if (response.code == 401 || (response.msgCode != null && response.msgCode == "401")) {
                    XLog.e("ApiCaller - request auth invalid")
                    // cancel() only marks the withContext coroutine as cancelled, so the
                    // navigation on the next line still runs; when the block returns, withContext
                    // throws CancellationException and the result check below never sees this
                    // response.
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            // A failed call comes back here with its converted error code too. Success does not
            // hide the loading dialog.
            if (result.code != Global.API_CALL_SUCCESS_CODE) {
                showMessage.postValue(result.msg)
                showLoadDialog.postValue(false)
            } else {
                communityInfoList.postValue(result.data)
            }
        }
    }

    /**
     * Requests one page of communities in cityName, and that page becomes the whole list.
     */
    fun getCommunityInfoListByCity(cityName: String,page: Int) {
        search?.cancel()
        // viewModelScope also cancels this job when the ViewModel is cleared.
        search = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mBindCommunityApi.findCommunityByCity(cityName,page)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // Session expired: stop this request and send the user to the login page
                if (response.code == 401 || (response.msgCode != null && response.msgCode == "401")) {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE) {
                showMessage.postValue(result.msg)
                showLoadDialog.postValue(false)
            } else {
                communityInfoList.postValue(result.data)
            }
        }
    }

    /**
     * Uses the same flow as the city search but matches communityName. Because both write to
     * search, switching from one kind of search to the other also cancels the one still running.
     */
    fun fuzzySearchCommunity(communityName: String,page: Int) {
        search?.cancel()
        search = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                val response = try {
                    mBindCommunityApi.fuzzySearchCommunity(communityName,page)
                } catch (e: Exception) {
                    XLog.e("ApiCaller - request error", e)
                    return@withContext ApiCall.ApiException.build(e).toResponse()
                }
                // Session expired: stop this request and send the user to the login page
                if (response.code == 401 || (response.msgCode != null && response.msgCode == "401")) {
                    XLog.e("ApiCaller - request auth invalid")
                    cancel()
                    ARouter.getInstance().build("/LibCommon/NeedLogin").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
                }
                response
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE) {
                showMessage.postValue(result.msg)
                showLoadDialog.postValue(false)
            } else {
                communityInfoList.postValue(result.data)
            }
        }
    }
}
