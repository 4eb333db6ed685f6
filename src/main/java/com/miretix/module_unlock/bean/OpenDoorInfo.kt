/*
 * Holds one door-opening record: the recognized person's identity and contact details, health and
 * temperature readings, a danger flag with its tip, and the device, image and time of the event.
 */
package com.miretix.module_unlock.bean

/**
 * Only hasDanger and openDoor lack defaults, so every construction must pass them; the rest
 * default to empty strings, or 0 for communityType.
 */
data class OpenDoorInfo(
    /**
     * 危险提示
     */
    var dangerTip: String? = "",
    /**
     * 识别的设备名字
     */
    var deviceName: String? = "",
    /**
     * 是否有危险
     */
    var hasDanger:Boolean?,
    var healthHs: String? = "",
    var healthHsResult : String? = "",
    var healthType: String? = "",
    var healthYm: String? = "",
    /**
     * 身份证
     */
    var idcardno: String? = "",
    /**
     * 图片地址
     */
    var imagesUrl: String = "",
    /**
     * 姓名
     */
    var name: String? = "",
    /**
     * 是否开门
     */
    var openDoor: Int,
    /**
     * 开门时间
     */
    var openDoorTime: String? = "",
    var personnelType: String ="",
    /**
     * 电话
     */
    var phone: String? = "",
    var recognizeType: String? = "",
    /**
     * 人体温度
     */
    var temperature: String? = "",
    var communityType : Int? = 0
) {
}
