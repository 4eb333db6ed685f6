/*
 * Loads and saves a user's visitor records and loads that user's communities through two Retrofit
 * services, publishing each outcome through LiveData. Each public call checks its input, launches
 * a coroutine on GlobalScope and passes the request through apiCall. On success the call posts the
 * data, and on failure it posts the server message to showMessage. apiCall runs the request on the
 * IO dispatcher, turns thrown exceptions into error responses and, on a 401, opens the login page.
 * createTestData fills communityList with random values without any network call.
 */
package com.miretix.robotmanager.ui.visitor

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ApkType
import com.miretix.libcommon.net.ResponseResult
import com.miretix.libcommon.net.RetrofitHelper
import com.miretix.libcommon.viewmodel.BaseViewModel
import com.miretix.robotmanager.Global
import com.miretix.robotmanager.bean.CommunityBean
import com.miretix.robotmanager.bean.CommunityDoor
import com.miretix.robotmanager.bean.Visitant
import com.miretix.robotmanager.bean.VisitantPageList
import com.miretix.robotmanager.bean.VisitantResult
import com.miretix.robotmanager.net.IAppService
import com.miretix.robotmanager.net.IVisitorService
import com.elvishew.xlog.XLog
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VisitorViewModel : BaseViewModel() {
    /**
     * Both services share the same base URL and ApkType.LANDLORD; mApi serves the community lookup
     * and mVisitorApi serves the visitor calls.
     */
    private val mApi: IAppService = RetrofitHelper.getService(
        "https://service.example/",
        IAppService::class.java,
        ApkType.LANDLORD
    )
    private val mVisitorApi: IVisitorService = RetrofitHelper.getService(
        "https://service.example/",
        IVisitorService::class.java,
        ApkType.LANDLORD
    )
    /**
     * These LiveData fields are written only with postValue, because updates come from background
     * coroutines rather than the main thread.
     */
    var visitorList = MutableLiveData<ArrayList<Visitant>>()
    var visitorInfo = MutableLiveData<Visitant>()
    var addVisitorResult = MutableLiveData<VisitantResult>()
    var communityList = MutableLiveData<List<CommunityBean>>()

    /**
     * Runs the request on the IO dispatcher; request errors become an error response,
     * and an auth-invalid response (401) opens the login page.
     */
    private suspend fun <T> apiCall(request: suspend () -> ResponseResult<T>): ResponseResult<T> =
        withContext(Dispatchers.IO) {
            // A thrown exception returns early from withContext as a built error response, so
            // callers see a non-success code instead of a crash.
            val result = try {
                request()
            } catch (e: Exception) {
                XLog.e("ApiCaller - request error", e)
                return@withContext ApiCall.ApiException.build(e).toResponse()
            }
            // Either marker counts as auth failure, so a response with code 200 but msgCode "401"
            // still takes this branch.
            if (result.code == 401 || result.msgCode != null && result.msgCode == "401") {
                XLog.e("ApiCaller - request auth invalid")
                // Cancelling the job makes withContext end with a cancellation instead of
                // returning, so the caller's success and failure branches don't run. The
                // navigation below still executes because it does not suspend.
                cancel()
                // FLAG_ACTIVITY_NEW_TASK is needed because the route is started without an
                // activity context.
                ARouter.getInstance().build("/LibCommon/NeedLogin")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()
            }
            result
        }

    /**
     * 获取访客列表
     */
    fun getVisitorListByUserId(userId: Long?, page: Int) {
        // Null, zero and negative ids are rejected before any request is made.
        if (userId == null || userId <= 0) {
            showMessage.postValue("未查询到登录用户信息,请重新登录后重试!")
            return
        }

        GlobalScope.launch {
            val result = apiCall {
                // The page size is fixed at 20 items.
                mVisitorApi.findVisitorList(userId, page, 20)
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE) {
                // A failure posts an empty list so observers don't keep showing the previous page.
                visitorList.postValue(ArrayList())
                showMessage.postValue(result.msg)
            } else {
                // If the response has no data, null is posted.
                visitorList.postValue(result.data?.visitantLists)
            }
        }
    }

    /**
     * 保存访客信息
     */
    fun saveVisitor(userId: Long?, visitant: Visitant) {
        // Only null and 0 are rejected here; negative ids pass, unlike in the list call.
        if (userId == null || userId == 0L) {
            showMessage.postValue("未知的用户信息")
            return
        }

        if (visitant.communityId == 0L) {
            showMessage.postValue("请选择社区")
            return
        }

        // Length is counted in chars from 2 to 20 inclusive, so "Li" passes and a one-character
        // name fails.
        if (visitant.realName.length > 20 || visitant.realName.length < 2) {
            showMessage.postValue("姓名仅支持 2~20 个中英文字符")
            return
        }
        // Only the length and the first char are checked, so "13800000000" passes and
        // "1380000000a" does too.
        if (visitant.mobile.isEmpty() || visitant.mobile.length != 11 || visitant.mobile[0] != '1'.toChar()) {
            showMessage.postValue("请输入正确的手机号")
            return
        }

        GlobalScope.launch {
            val result = apiCall {
                // The visit time gains ":00", so a minute-level value such as "09:30" is sent as
                // "09:30:00".
                mVisitorApi.saveVisitor(
                    userId,
                    visitant.communityId,
                    visitant.mobile,
                    visitant.realName,
                    visitant.visitTime + ":00",
                    visitant.visitNote
                )
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE) {
                showMessage.postValue(result.msg)
            } else {
                addVisitorResult.postValue(result.data)
            }
        }
    }

    /**
     * No id check is done here; the result goes to visitorInfo or its message to showMessage.
     */
    fun findVisitorInfo(visitantId: Long) {
        GlobalScope.launch {
            val result = apiCall {
                mVisitorApi.findVisitorInfo(visitantId)
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE) {
                showMessage.postValue(result.msg)
            } else {
                visitorInfo.postValue(result.data)
            }
        }
    }

    fun getCommunityListInfo(userId: Long) {
        GlobalScope.launch {
            val result = apiCall {
                mApi.findAudiStatusCommunities(userId)
            }
            if (result.code != Global.API_CALL_SUCCESS_CODE) {
                showMessage.postValue(result.msg)
            } else {
                communityList.postValue(result.data)
            }
        }
    }

    // Create test data
    fun createTestData() {
        // Builds 4 communities with 4 doors each, every field picked at random from these lists.
        val addresses = listOf("North", "South", "East", "West")
        val cities =
            listOf("Beijing", "Shanghai", "Guangzhou", "Shenzhen")
        val communityNames = listOf(
            "Green Park",
            "Blue Sky",
            "Red Square",
            "Yellow River"
        )
        val communityAddresses =
            listOf("Beijing", "Shanghai", "Guangdong", "Hebei")
        val doorControlStatuses = listOf("on", "off")
        val doorNames = listOf("R2D2", "BB8", "Wall-E", "Eve")
        val doorUids = listOf("1234567890", "0987654321", "2468101214", "1357911131")
        val communityList = mutableListOf<CommunityBean>()
        for (i in 1..4) {
            val communityDoors = arrayListOf<CommunityDoor>()
            for (j in 1..4) {
                communityDoors.add(
                    CommunityDoor(
                        doorControlStatuses.random(),
                        Random.nextBoolean(),
                        doorNames.random(),
                        doorUids.random(),
                        Random.nextBoolean()
                    )
                )
            }
            communityList.add(
                CommunityBean(
                    addresses.random(),
                    cities.random(),
                    communityDoors,
                    Random.nextLong(1000),
                    communityNames.random(),
                    Random.nextInt(1, 3),
                    Random.nextInt(1, 5),
                    Random.nextBoolean(),
                    communityAddresses.random()
                )
            )
        }
        // "this." selects the LiveData field over the local list of the same name, so test data
        // replaces any server result.
        this.communityList.postValue(communityList)
    }

    /**
     * Builds 21 placeholder visitors named 测试0 to 测试20, one more than the request page size.
     */
    private fun createTempVisitorList(): ArrayList<Visitant> {
        val visitantList = arrayListOf<Visitant>()
        for (i in 0 until 21) {
            visitantList.add(Visitant(1, 0, "", "测试$i"))
        }
        return visitantList
    }

}
