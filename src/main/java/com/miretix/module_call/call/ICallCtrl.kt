package com.miretix.module_call.call

import android.content.Context

/**
 * 呼叫控制接口
 */
interface ICallCtrl {
    /**
     * 获取通讯状态
     */
    val callState: Int

    /**
     * 是否登录成功
     */
    fun isLogin(): Boolean

    /**
     * 创建呼叫
     * @param cameraId 摄像头id
     */
    fun create(context: Context, cameraId: Int? = null)

    /**
     * 登录
     * @param id 用户名
     * @param password 密码
     * @param userName 坐席名称
     */
    fun login(
        id: String,
        password: String = "123",
        userName: String = "客户",
        map: HashMap<String, String>?
    )

    /**
     * 退出
     */
    fun signOut()

    /**
     * 接听
     * @param param 自定义参数
     */
    fun answer(param: HashMap<String, String>?)

    /**
     * 结束呼叫
     * @param reason 原因
     * @param param 自定义参数
     */
    fun term(reason: Any, param: HashMap<String, String>?)

    /**
     * 开始采集本地视频
     * @return 成功或失败
     */
    fun startCamera(): Boolean

    /**
     * 停止采集本地视频
     * @return 成功或失败
     */
    fun stopCamera(): Boolean

    /**
     * 开始采集本地音频
     * @return 成功或失败
     */
    fun startAudio(): Boolean

    /**
     * 停止采集本地音频
     * @return 成功或失败
     */
    fun stopAudio(): Boolean

    /**
     * 切换摄像头
     * @param id 摄像头id
     */
    fun switchCamera(id: Int?)

    /**
     * 是否静音麦克风
     */
    fun muteMicrophone(enable: Boolean)

    /**
     * 是否静音扬声器
     */
    fun muteSpeaker(enable: Boolean)

    /**
     * 启用或禁用扬声器输出设备
     * @param enable 是否启用扬声器，true表示启用，false表示禁用
     */
    fun enableSpeaker(enable: Boolean)

    /**
     * 自动开启音频输入设备
     */
    fun autoStartAudioInputDevice(enable: Boolean)

    /**
     * 自动开启音频输出设备
     */
    fun autoStartAudioOutputDevice(enable: Boolean)

    /**
     * 录音
     * @param enable 是否开始
     * @param filePath 录制路径
     */
    fun audioRecord(enable: Boolean, filePath: String)

    /**
     * 录制本地或远端视频
     * @param enable 是否启动
     * @param remote 是否远端
     * @param width 宽
     * @param height 高
     * @param filePath 录制路径
     */
    fun videoRecord(
        enable: Boolean,
        remote: Boolean,
        width: Int,
        height: Int,
        filePath: String
    )

    /**
     * 销毁
     */
    fun destroy()

    /**
     * 重命名
     * @param name 新的名字
     */
    fun rename(name: String)


}
