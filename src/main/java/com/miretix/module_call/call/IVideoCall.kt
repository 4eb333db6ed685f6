package com.miretix.module_call.call

import android.view.SurfaceView
import com.miretix.module_call.bean.CallBean

/**
 * 视频数据接口
 */
interface IVideoCall {
    /**
     * 呼入视频
     */
    fun callVideo(callBean: CallBean)

    /**
     * 呼入监控
     */
    fun callMonitor(callBean: CallBean)

    /**
     * 获取本地视频
     */
    fun getLocalVideo(): SurfaceView?

    /**
     * 获取远端视频
     */
    fun getRemoteVideo(): SurfaceView?

    /**
     * 发送消息
     * @param message 发送的内容
     */
    fun sendMessage(message: String)

    /**
     * 发送自定义消息
     * @param type 自定义消息类型
     * @param message 内容
     */
    fun sendMessage(type: String, message: String)


}
