package com.miretix.robotmanager.fragment

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.net.ApiCall
import com.miretix.libcommon.net.ResponseResult
import com.miretix.robotmanager.bean.SmarthomeDevice
import com.miretix.robotmanager.utils.DataSaveUtils
import com.elvishew.xlog.XLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Loads the smart home devices of a room for the logged-in user.
 * On an auth failure (code or msgCode 401) the scope is cancelled and the login page is opened.
 */
suspend fun CoroutineScope.getsmartdeviceListApiCall(viewModel: SmartHomeViewModel,
                                                    crowId:Long,
                                                    appliancesRoomId:Long
): ResponseResult<List<SmarthomeDevice>> {
    return try {
        // Null if no user info is saved; the request still goes out with it.
        val userid=DataSaveUtils.getUserInfo()?.user?.id
        viewModel.mApi.getsmartdevicelist_common(crowId,appliancesRoomId,userid)
            .apply {
            // This call checks both the numeric code and the string msgCode for 401.
            if (code == 401 || msgCode == "401") {
                XLog.e(
                    "ApiCaller - request auth invalid"
                )
                // The response is still returned after cancel and navigation.
                cancel()
                ARouter.getInstance().build("/LibCommon/NeedLogin")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()

            }
        }
    } catch (ex: Exception) {
        XLog.e("ApiCaller - request error", ex)
        // Every failure, parse errors included, becomes a ResponseResult rather than being
        // rethrown.
        ApiCall.ApiException.build(ex).toResponse()
    }
}
