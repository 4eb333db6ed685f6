/*
 * Reads a robot's unattended-monitoring time periods by device id and posts updated monitoring
 * settings as a caller-built body, each through a Retrofit suspend call.
 */
package com.miretix.robotmanager.net

import com.miretix.libcommon.net.OldResponseResult
import com.miretix.libcommon.net.ResponseResult
import com.miretix.robotmanager.bean.MonitorPeriodsInfo

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The read returns an OldResponseResult and the update returns a ResponseResult, so callers unwrap
 * the two replies differently.
 */
interface IMonitorService {
    /**
     *机器人无人值守监控时间段
     * @return
     */
    @GET("middle-ums/robot/queryRobotMonitorPeriod")
    suspend fun getRobotMonitorPeriodById(
        @Query("deviceId") deviceId:String
    ): OldResponseResult<MonitorPeriodsInfo>


    /***
     * 更新监控设置
     */

    @POST("middle-ums/robotApi/update/monitoring")
    suspend fun updateMonitoring(@Body body: RequestBody): ResponseResult<Any>

}
