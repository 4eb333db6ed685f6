/*
 * Shared keys, the bearer-token prefix, the API success code, call-target types, robot control
 * message types and monitoring status values used across the app.
 */
package com.miretix.robotmanager

object Global {
    //机器人身份
    const val ROBOT = "robot"
    /**
     * The trailing space lets a token be appended directly to form an Authorization header value.
     */
    const val Bearer = "Bearer "

    //接口服务器返回正常的code
    const val API_CALL_SUCCESS_CODE = 1000

    //apk类型
    const val APK_TYPE = "ApkType"

    //身份相关的key
    const val CROW_ID = "crowID"
    const val USER_ID = "userId"
    const val ROBOT_ID = "robotId"
    const val COMMUNITY_ID = "communityId"

    //呼叫中心：总公司，company  用户 user
    const val TYPE_CALL_COMPANY = "company"
    const val TYPE_CALL_USER  = "user"

    const val ROBOT_TYPE_PHONE = 18

    //消息类型
    const val ROBOT_CONTROL_MESSAGE_TYPE_LEFT = "control.left"
    const val ROBOT_CONTROL_MESSAGE_TYPE_RIGHT = "control.right"

    //监控状态几种状态 (禁止监控 = 0        监控全部 = 1        监控部分 = 2)
    const val MONITOR_STATUS_FORBID = 0
    const val MONITOR_STATUS_ALL = 1
    const val MONITOR_STATUS_PART = 2
}
